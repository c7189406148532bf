/*
 * Connects a GLSurfaceView to a PreviewRenderer. It registers itself as the view's renderer,
 * forwards the surface callbacks, and turns each edit setting into renderer state followed by a
 * render request. The view renders only on request, so every setter ends by asking for a frame.
 */
package glrender

import android.content.Context
import android.opengl.GLSurfaceView
import app.edit.ToneAdjust
import app.render.FrameRenderer
import app.state.EditState
import factory.FilterType
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

class GlSurfaceRenderer(
    private val context: Context,
    private val surfaceView: GLSurfaceView
) : FrameRenderer {

    private val renderer =
        PreviewRenderer(
            context = context,
            renderMode = PreviewRenderer.RenderMode.PREVIEW_MODE,
        )

    /** The chosen effect. */
    var filterType = FilterType.NONE
        private set
    private var tone = ToneAdjust.createDefault()
    private var effectEnabled = true

    /**
     * The client version must be set before setRenderer, as GLSurfaceView requires.
     */
    init {
        with(surfaceView) {
            setEGLContextClientVersion(2)
            setRenderer(this@GlSurfaceRenderer)
            renderMode = GLSurfaceView.RENDERMODE_WHEN_DIRTY
        }
    }

    private fun requestRender() {
        surfaceView.requestRender()
    }

    override fun setFlip(flipx: Boolean, flipy: Boolean) {
        renderer.setFlip(flipx, flipy)
        requestRender()
    }

    override fun setListener(filter: FilterType) {
        filterType = filter
        applyFilter()
    }

    /** The chosen filter, unless the effect is off, cleared or everything is reset. */
    private fun applyFilter() {
        val frames = EditState.history
        // Example: with the effect on and neither clear nor reset toggled, filterType is used;
        // turning on either toggle or switching the effect off shows FilterType.NONE.
        val filter = if (effectEnabled && !frames.isClearEnabled && !frames.isResetEnabled) filterType else FilterType.NONE
        // Reset swaps in a default tone without discarding the stored one, so toggling reset off
        // restores it.
        val tone = if (frames.isResetEnabled) ToneAdjust.createDefault() else tone
        // queueEvent runs these on the GL thread, where the renderer's GL state lives.
        surfaceView.queueEvent { renderer.setFilterType(filter); renderer.applyConfig(tone) }
        requestRender()
    }

    override fun toggleReset() {
        EditState.history.isResetEnabled = !EditState.history.isResetEnabled
        applyFilter()
    }

    override fun toggleClear() {
        EditState.history.isClearEnabled = !EditState.history.isClearEnabled
        applyFilter()
    }

    override fun setEffectEnabled(enabled: Boolean) {
        effectEnabled = enabled
        applyFilter()
    }

    override fun showFrame(frameIndex: Int) {
        renderer.setFrameIndex(frameIndex)
        surfaceView.requestRender()
    }

    override fun setTransform(pos: FloatArray?, size: FloatArray?) {
        renderer.setVertexTransform(pos!!, size!!)
        surfaceView.requestRender()
    }

    override fun setOverlay(value: ToneAdjust) {
        tone = value
        renderer.applyConfig(value)
        requestRender()
    }

    override fun setRotation(rotation: Int) {
        renderer.setRotation(rotation)
        requestRender()
    }

    /**
     * Errors while freeing GL resources are only printed, so destroy does not throw.
     */
    override fun onDestroy() {
        try {
            renderer.deleteTexture()
            renderer.onPrepare()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDrawFrame(gl: GL10) {
        renderer.drawFrame()
    }

    override fun onSurfaceChanged(gl: GL10, width: Int, height: Int) {
        renderer.resize(width, height)
    }

    override fun onSurfaceCreated(gl: GL10, eglConfig: EGLConfig) {
        renderer.initGl()
    }
}
