/*
 * Runs a list of filters in sequence. Each filter but the last renders into its own offscreen
 * texture, and that texture feeds the next filter; the last filter draws to the current
 * framebuffer at view size. setFilters must be called before onInit, onDraw or
 * onOutputSizeChanged, since the list is lateinit. onOutputSizeChanged allocates one framebuffer
 * and texture per filter except the last, and until then onDraw draws nothing and returns -1.
 */
package glfilter

import android.opengl.GLES20.*
import gpu.GpuFilter
import java.nio.FloatBuffer

open class FilterGroup : GpuFilter() {

    protected lateinit var _filters: List<GpuFilter>
    private var lastWidth = -1
    private var lastHeight = -1
    // For ping-pong between framebuffers. It stores RGBA framebuffer ids
    // and framebuffer texture ids. Textures, returned by glGenTextures.
    // Each group has its own.
    private var framebufferIds: IntArray? = null
    private var framebufferTextures: IntArray? = null

    fun setFilters(filters: List<GpuFilter>) {
        _filters = filters
    }

    /**
     * Nulls both arrays after deleting them, so the next onOutputSizeChanged allocates fresh ones.
     */
    private fun releaseFramebuffers() {
        framebufferTextures?.let { glDeleteTextures(it.size, framebufferTextures, 0); framebufferTextures = null }
        framebufferIds?.let { glDeleteFramebuffers(it.size, framebufferIds, 0); framebufferIds = null }
    }

    override fun onInit() {
        _filters.forEach(GpuFilter::onInit)
    }

    override fun onDestroy() {
        _filters.forEach(GpuFilter::destroy)
        releaseFramebuffers()
    }

    /**
     * Example with three filters: filter 0 reads the input texture and writes texture 0, filter 1
     * reads texture 0 and writes texture 1, and filter 2 reads texture 1 and draws with the
     * caller's buffers. Intermediate passes use this group's own cubeVertices and textureVertices
     * at frameWidth by frameHeight.
     */
    override fun onDraw(textureId: Int, cubeBuffer: FloatBuffer, textureBuffer: FloatBuffer): Int {
        var textureId = textureId
        val framebuffers = framebufferIds
        val textures = framebufferTextures
        if (framebuffers != null && textures != null) {
            val size = _filters.size
            for (i in _filters.indices) {
                val filter = _filters[i]
                val isNotLast = i < size - 1
                if (isNotLast) {
                    glViewport(0, 0, frameWidth(), frameHeight())
                    glBindFramebuffer(GL_FRAMEBUFFER, framebuffers[i])
                    glClearColor(0F, 0F, 0F, 0F)
                }
                if (isNotLast) {
                    filter.onDraw(textureId, cubeVertices(), textureVertices())
                    // Unbinding before swapping textureId sends the next pass back to the default
                    // framebuffer unless it binds its own.
                    glBindFramebuffer(GL_FRAMEBUFFER, 0)
                    textureId = textures[i]
                } else {
                    glViewport(0, 0, viewWidth(), viewHeight())
                    filter.onDraw(textureId, cubeBuffer, textureBuffer)
                }
            }
            // 1 means the chain ran; the -1 below means no framebuffers existed yet.
            return 1
        }
        return -1
    }

    override fun onOutputSizeChanged(width: Int, height: Int) {
        super.onOutputSizeChanged(width, height)
        val filters: Int = this._filters.size
        for (i in 0 until filters) {
            this._filters[i].onOutputSizeChanged(width, height)
        }
        // Existing framebuffers are released when the size or the filter count has changed since
        // they were made, keeping one texture per intermediate pass at the current size.
        if (framebufferIds != null) {
            if (lastWidth != width || lastHeight != height) {
                releaseFramebuffers()
                lastWidth = width
                lastHeight = height
            } else if (framebufferIds!!.size != filters - 1) {
                releaseFramebuffers()
                lastWidth = width
                lastHeight = height
            }
        }
        if (framebufferIds == null) {
            framebufferIds = IntArray(filters - 1)
            framebufferTextures = IntArray(filters - 1)
            for (i in 0 until filters - 1) {
                glGenFramebuffers(1, framebufferIds, i)
                glGenTextures(1, framebufferTextures, i)
                glBindTexture(GL_TEXTURE_2D, framebufferTextures!![i])
                // Null data allocates an empty RGBA texture of width by height for the pass to
                // render into.
                glTexImage2D(GL_TEXTURE_2D, 0, GL_RGBA, width, height, 0, GL_RGBA, GL_UNSIGNED_BYTE, null)
                glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR.toFloat())
                glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR.toFloat())
                glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE.toFloat())
                glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE.toFloat())
                glBindFramebuffer(GL_FRAMEBUFFER, framebufferIds!![i])
                // Attaching the texture as color attachment 0 makes draws into this framebuffer
                // land in framebufferTextures[i].
                glFramebufferTexture2D(GL_FRAMEBUFFER, GL_COLOR_ATTACHMENT0, GL_TEXTURE_2D, framebufferTextures!![i], 0)
                glBindTexture(GL_TEXTURE_2D, 0)
                glBindFramebuffer(GL_FRAMEBUFFER, 0)
            }
        }
    }
}
