/*
 * Builds an ad service through a caller-supplied factory, returning null instead of failing when
 * its classes are missing.
 */
package app.ads

import android.content.Context
import android.util.Log

object AdServiceLoader {
    fun <T> loadService(context: Context, tag: String, manager: (Context) -> T): T? {
        return try {
            manager(context)
        } catch (e: NoClassDefFoundError) {
            // Only NoClassDefFoundError is caught; other exceptions propagate.
            Log.d(tag, "Unable to find adservices code, " +
                    "check manifest for uses-library tag, " +
                    "versionS=" + AdServicesInfo.versionS())
            null
        }
    }
}
