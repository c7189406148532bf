package app.dialog

import android.content.Context

/**
 * A progress dialog with a message, a maximum and a progress style (1: a horizontal bar).
 */
class ProgressDialog(context: Context, message: String, max: Int, style: Int) :
    android.app.ProgressDialog(context) {
    init {
        setMessage(message)
        setProgressStyle(style)
        this.max = max
    }
}
