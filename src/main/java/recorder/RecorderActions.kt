/*
 * Each function returns its matching constant, so a call and the field give the same action
 * string.
 */
package recorder

/**
 * The commands the recording service takes, as intent actions.
 */
object RecorderActions {
    const val START = "recorder.action.START"
    const val PAUSE = "recorder.action.PAUSE"
    const val RESUME = "recorder.action.RESUME"
    const val STOP = "recorder.action.STOP"

    fun startAction() = START
    fun pauseAction() = PAUSE
    fun resumeAction() = RESUME
    fun stopAction() = STOP
}
