package app.state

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

    enum class Mode {
        ADD_MORE_FRAME,
        CREATE_NEW,
    }
}
