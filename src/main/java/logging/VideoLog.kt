package logging

import android.util.Log

/**
 * Simple logging utility that prefixes messages with a tag and caller information.
 */
class VideoLog {
    /**
     * Logger implementation wrapping Android's `Log` with debug, info, warn and error levels.
     */
    companion object logger {
        private const val TAG = "VideoEditor"

        /**
         * Index 4 is taken as the frame that called a logging method; adding another wrapper layer
         * shifts it.
         */
        private fun callerTag() = Thread.currentThread().let { t ->
            val clsName = t.stackTrace[4].className
            // lastIndexOf gives -1 for a class without a package, so the full name is kept.
            val shortCls = clsName.substring(clsName.lastIndexOf('.') + 1)
            "[$shortCls::${t.stackTrace[4].methodName}().${t.stackTrace[4].lineNumber}"
        }
        fun debug(msg: String) { Log.d(TAG, callerTag() + msg) }
        fun info(msg: String) { Log.i(TAG, callerTag() + msg) }
        fun warn(msg: String) { Log.w(TAG, callerTag() + msg) }
        fun error(msg: String) { Log.e(TAG, callerTag() + msg) }
        fun infoMessage(msg: String) { Log.i(TAG, callerTag() + msg) }
    }
}
