package app.util

// Logging hooks; both calls do nothing.
object DebugLog {
    /**
     * Callers still build the vararg array and evaluate arguments on every call.
     */
    @JvmStatic
    fun logDebug(s: String, vararg objects: Any?) {
    }

    @JvmStatic
    fun logWarning(s: String, vararg objects: Any?) {
    }
}
