// Stand-in for Firebase Crashlytics (not served): reports go to the log.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {
    /**
     * Unlike the library, nothing is kept for upload as a non-fatal report.
     */
    fun recordException(throwable: Throwable) {
        Log.w("Crashlytics", throwable)
    }

    companion object {
        private val instance = FirebaseCrashlytics()
        @JvmStatic
        fun getInstance() = instance
    }
}
