package gpu

import android.opengl.GLES20

/** Shifts the picture toward magenta (positive) or green (negative). */
class TintFilter(private var tint: Float = 0.0f) : GpuFilter(
    NO_FILTER_VERTEX_SHADER,
    "precision mediump float;\nvarying vec2 textureCoordinate;\nuniform sampler2D inputImageTexture;\nuniform float tint;\nvoid main() {\n  vec4 c = texture2D(inputImageTexture, textureCoordinate);\n  gl_FragColor = vec4(c.r + tint * 0.05, c.g - tint * 0.1, c.b + tint * 0.05, c.a);\n}\n"
) {
    private var location = 0

    override fun onInit() {
        super.onInit()
        location = GLES20.glGetUniformLocation(program, "tint")
    }

    override fun onInitialized() {
        super.onInitialized()
        setAdjust(tint)
    }

    fun setAdjust(value: Float) {
        tint = value
        setFloat(location, value)
    }
}
