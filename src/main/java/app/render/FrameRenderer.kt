package app.render

import android.opengl.GLSurfaceView
import app.edit.ToneAdjust
import factory.FilterType

/**
 * Renderer interface for frame rendering operations.
 */
interface FrameRenderer : GLSurfaceView.Renderer {

    /**
     * Render a specific frame by index.
     */
    fun showFrame(frameIndex: Int)

    /**
     * Set position and size transform.
     */
    fun setTransform(pos: FloatArray?, size: FloatArray?)

    /**
     * Set color/tone adjustments.
     */
    fun setOverlay(tone: ToneAdjust)

    /**
     * Set rotation.
     */
    fun setRotation(rotation: Int)

    /**
     * Set flip state.
     */
    fun setFlip(flipx: Boolean, flipy: Boolean)

    /**
     * Set filter effect type.
     */
    fun setListener(filterType: FilterType)

    /**
     * Turn showing the frames without effect and adjustments on or off.
     */
    fun toggleReset()

    /**
     * Turn showing the frames without effect on or off.
     */
    fun toggleClear()

    /**
     * Show the chosen effect, or none.
     */
    fun setEffectEnabled(enabled: Boolean)

    /**
     * Clean up resources.
     */
    fun onDestroy()
}
