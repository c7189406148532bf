/*
 * install ignores its Application; it has no effect whenever it is called.
 */
package services

import android.app.Application

/**
 * Start step for the app's services. The recorder and push services are declared in the manifest
 * and started by their callers, so nothing runs here at start.
 */
object ServiceHooks {
    fun install(application: Application) {}
}
