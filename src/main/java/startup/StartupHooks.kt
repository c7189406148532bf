/*
 * Each install call wraps whatever handler was set before it, so calling it twice records every
 * error twice before the earlier handler runs.
 */
package startup

import android.app.Application
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * First step of the start: uncaught errors are reported before the default handler runs.
 */
object StartupHooks {
    fun install(application: Application) {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            FirebaseCrashlytics.getInstance().recordException(error)
            // With no earlier handler, the error is only recorded.
            previous?.uncaughtException(thread, error)
        }
    }
}
