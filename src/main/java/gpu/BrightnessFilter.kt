package gpu

import android.opengl.GLES20

/** Adds [brightness] to each channel: -1 is black, 0 unchanged, 1 white. */
class BrightnessFilter(private var brightness: Float = 0.0f) : GpuFilter(
    NO_FILTER_VERTEX_SHADER,
    "precision mediump float;\nvarying vec2 textureCoordinate;\nuniform sampler2D inputImageTexture;\nuniform float brightness;\nvoid main() {\n  vec4 c = texture2D(inputImageTexture, textureCoordinate);\n  gl_FragColor = vec4(c.rgb + vec3(brightness), c.a);\n}\n"
) {
    private var location = 0

    override fun onInit() {
        super.onInit()
        location = GLES20.glGetUniformLocation(program, "brightness")
    }

    override fun onInitialized() {
        super.onInitialized()
        setAdjust(brightness)
    }

    fun setAdjust(value: Float) {
        brightness = value
        setFloat(location, value)
    }
}
