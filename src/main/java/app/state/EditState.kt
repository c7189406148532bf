package app.state

import app.cache.CacheManager
import app.export2.FrameSequence

object EditState {
    val history: FrameSequence = FrameSequence()
    var mode: Mode? = null

    /**
     * Only the mode is reset; history is left untouched here.
     */
    fun reset() {
        mode = Mode.CREATE_NEW
    }

    /** Frames for a new GIF start from an empty history and cache; added frames keep them. */
    fun startImport() {
        if (mode == Mode.CREATE_NEW) {
            history.clear()
            CacheManager.clear()
        }
    }

    /** The size of imported frames, stored for every mode except ADD_MORE_FRAME. */
    fun setFrameSize(width: Int, height: Int) {
        if (mode != Mode.ADD_MORE_FRAME) {
            history.setFrameSize(width, height)
            history.endPadding = width
            history.startPadding = height
        }
    }

    enum class Mode {
        ADD_MORE_FRAME,
        CREATE_NEW,
    }
}
