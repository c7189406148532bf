package gpu

import android.opengl.GLES20

/** Warms (positive) or cools (negative) the picture. */
class TemperatureFilter(private var temperature: Float = 0.0f) : GpuFilter(
    NO_FILTER_VERTEX_SHADER,
    "precision mediump float;\nvarying vec2 textureCoordinate;\nuniform sampler2D inputImageTexture;\nuniform float temperature;\nvoid main() {\n  vec4 c = texture2D(inputImageTexture, textureCoordinate);\n  gl_FragColor = vec4(c.r + temperature * 0.1, c.g, c.b - temperature * 0.1, c.a);\n}\n"
) {
    private var location = 0

    override fun onInit() {
        super.onInit()
        location = GLES20.glGetUniformLocation(program, "temperature")
    }

    override fun onInitialized() {
        super.onInitialized()
        setAdjust(temperature)
    }

    fun setAdjust(value: Float) {
        temperature = value
        setFloat(location, value)
    }
}
