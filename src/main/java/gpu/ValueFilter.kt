/*
 * Adds one float uniform to a GpuFilter pass: onInit finds its location after the base links the
 * program, and onInitialized queues the stored value so the first draw applies it.
 */
package gpu

import android.opengl.GLES20

/** A pass whose fragment shader has one float uniform, [uniform], that [setAdjust] changes. */
open class ValueFilter(private val uniform: String, private var value: Float, fragmentShader: String) :
    GpuFilter(NO_FILTER_VERTEX_SHADER, fragmentShader) {
    private var location = 0

    override fun onInit() {
        super.onInit()
        location = GLES20.glGetUniformLocation(program, uniform)
    }

    override fun onInitialized() {
        super.onInitialized()
        setAdjust(value)
    }

    fun setAdjust(value: Float) {
        this.value = value
        setFloat(location, value)
    }
}
