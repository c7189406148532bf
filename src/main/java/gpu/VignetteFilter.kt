package gpu

import android.opengl.GLES20

/** Darkens the corners by [vignette]. */
class VignetteFilter(private var vignette: Float = 0.0f) : GpuFilter(
    NO_FILTER_VERTEX_SHADER,
    "precision mediump float;\nvarying vec2 textureCoordinate;\nuniform sampler2D inputImageTexture;\nuniform float vignette;\nvoid main() {\n  vec4 c = texture2D(inputImageTexture, textureCoordinate);\n  float d = distance(textureCoordinate, vec2(0.5));\n  gl_FragColor = vec4(c.rgb * (1.0 - vignette * smoothstep(0.3, 0.75, d)), c.a);\n}\n"
) {
    private var location = 0

    override fun onInit() {
        super.onInit()
        location = GLES20.glGetUniformLocation(program, "vignette")
    }

    override fun onInitialized() {
        super.onInitialized()
        setAdjust(vignette)
    }

    fun setAdjust(value: Float) {
        vignette = value
        setFloat(location, value)
    }
}
