package gpu

import android.opengl.GLES20

/** Multiplies each channel by 2^[exposure], as photographic stops. */
class ExposureFilter(private var exposure: Float = 0.0f) : GpuFilter(
    NO_FILTER_VERTEX_SHADER,
    "precision mediump float;\nvarying vec2 textureCoordinate;\nuniform sampler2D inputImageTexture;\nuniform float exposure;\nvoid main() {\n  vec4 c = texture2D(inputImageTexture, textureCoordinate);\n  gl_FragColor = vec4(c.rgb * pow(2.0, exposure), c.a);\n}\n"
) {
    private var location = 0

    override fun onInit() {
        super.onInit()
        location = GLES20.glGetUniformLocation(program, "exposure")
    }

    override fun onInitialized() {
        super.onInitialized()
        setAdjust(exposure)
    }

    fun setAdjust(value: Float) {
        exposure = value
        setFloat(location, value)
    }
}
