package gpu

import android.content.Context
import android.opengl.GLES20
import app.edit.ToneAdjust
import app.filter.FilterGroup
import factory.FilterFactory
import factory.FilterType
import glrender.PreviewRenderer
import gl.AppContext
import gl.TexCoords
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/**
 * Base OpenGL renderer holding a filter pipeline.
 */
abstract class FilterRenderer(context: Context, private val renderMode: PreviewRenderer.RenderMode) {

    @JvmField protected var textureId = -1
    @JvmField protected var pipeline: FilterGroup
    private var filterType: FilterType = FilterType.NONE

    @JvmField protected var frameWidth = 0
    @JvmField protected var frameHeight = 0
    @JvmField protected var viewWidth = 0
    @JvmField protected var viewHeight = 0
    companion object {
        /**
         * Shared by all instances and set only by non-export renderers; reading them before one is
         * constructed throws.
         */
        lateinit var mGLCubeBuffer: FloatBuffer
        lateinit var mGLTextureBuffer: FloatBuffer
    }
    init {
        AppContext.context = context
        pipeline = FilterGroup()
        if (renderMode != PreviewRenderer.RenderMode.EXPORT_MODE) {
            // Four bytes per float; GL needs direct buffers in native byte order.
            mGLCubeBuffer =
                ByteBuffer.allocateDirect(TexCoords.vertexCoords.size * 4)
                    .order(ByteOrder.nativeOrder()).asFloatBuffer()
            mGLTextureBuffer =
                ByteBuffer.allocateDirect(TexCoords.normalCoords.size * 4)
                    .order(ByteOrder.nativeOrder()).asFloatBuffer()
            // Rewinding to 0 after put lets GL read the coordinates from the start.
            mGLCubeBuffer.put(TexCoords.vertexCoords).position(0)
            mGLTextureBuffer.put(TexCoords.normalCoords).position(0)
        }
    }
    @Synchronized
    open fun setFilterType(filterType: FilterType) {
        // Reselecting the current type returns early, so the existing filter is not rebuilt.
        if (this.filterType == filterType) return
        this.filterType = filterType
        val next = FilterFactory.createFilter(filterType)
        // The new filter is initialised before it enters the pipeline and then receives the stored
        // sizes.
        next.initialize()
        pipeline.replaceCurrentFilter(next)
        applySizes()
    }

    /**
     * Applies stored frame and view dimensions to the internal pipeline.
     */
    protected fun applySizes() {
        // Setters only store sizes; they reach the pipeline here or on a filter type change.
        pipeline.setFrameSize(frameWidth, frameHeight)
        pipeline.setViewSize(viewWidth, viewHeight)
    }

    /**
     * Deletes the GL texture associated with this renderer.
     */
    @Synchronized
    fun deleteTexture() {
        // -1 means no texture; resetting it stops a repeat call from deleting a name GL may reuse.
        if (textureId != -1) {
            GLES20.glDeleteTextures(1, intArrayOf(textureId), 0)
            textureId = -1
        }
    }

    /**
     * Returns the stored GL texture id.
     *
     * @return GL texture name
     */
    fun getTextureId(): Int = textureId

    /**
     * Forwards tone adjustments to the underlying filter pipeline.
     *
     * @param value adjustment parameters
     */
    fun applyConfig(value: ToneAdjust) {
        pipeline.applyAdjustments(value)
    }

    /**
     * Sets the height of the render target view.
     *
     * @param viewHeight view height in pixels
     */
    fun setViewHeight(viewHeight: Int) {
        this.viewHeight = viewHeight
    }
    /**
     * Sets the width of the render target view.
     *
     * @param viewWidth view width in pixels
     */
    fun setViewWidth(viewWidth: Int) {
        this.viewWidth = viewWidth
    }

    fun setFrameHeight(frameHeight: Int) {
        this.frameHeight = frameHeight
    }

    fun setFrameWidth(frameWidth: Int) {
        this.frameWidth = frameWidth
    }

    /**
     * Returns the filter pipeline used for rendering.
     *
     * @return [FilterGroup] instance
     */
    fun getPipeline(): FilterGroup = pipeline

    /**
     * Sets the texture id handled by this renderer.
     *
     * @param textureId GL texture name
     */
    fun setTextureId(textureId: Int) {
        this.textureId = textureId
    }

    /**
     * Prepares the filter pipeline.
     */
    fun onPrepare() {
        pipeline.prepare()
    }


}
