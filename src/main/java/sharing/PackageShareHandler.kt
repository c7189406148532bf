/*
 * Aims sendIntent at one package; if that package has no matching activity, startActivity throws
 * ActivityNotFoundException.
 */
package sharing

import android.app.Activity
import android.net.Uri

/** Shares straight to one app, named by its package. */
class PackageShareHandler(private val packageName: String) : ShareHandler {
    override fun share(activity: Activity, uri: Uri, mimeType: String) {
        activity.startActivity(sendIntent(uri, mimeType).setPackage(packageName))
    }
}
