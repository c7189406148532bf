package gpu

import android.opengl.GLES20

/** Stretches each channel away from mid-grey: 0 is flat grey, 1 unchanged. */
class ContrastFilter(private var contrast: Float = 1.0f) : GpuFilter(
    NO_FILTER_VERTEX_SHADER,
    "precision mediump float;\nvarying vec2 textureCoordinate;\nuniform sampler2D inputImageTexture;\nuniform float contrast;\nvoid main() {\n  vec4 c = texture2D(inputImageTexture, textureCoordinate);\n  gl_FragColor = vec4((c.rgb - vec3(0.5)) * contrast + vec3(0.5), c.a);\n}\n"
) {
    private var location = 0

    override fun onInit() {
        super.onInit()
        location = GLES20.glGetUniformLocation(program, "contrast")
    }

    override fun onInitialized() {
        super.onInitialized()
        setAdjust(contrast)
    }

    fun setAdjust(value: Float) {
        contrast = value
        setFloat(location, value)
    }
}
