/*
 * Wraps sendIntent in a system chooser with a null title, so each share asks which app receives
 * the file.
 */
package sharing

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Shares through the system chooser, to any app that takes the file. */
class ChooserShareHandler : ShareHandler {
    override fun share(activity: Activity, uri: Uri, mimeType: String) {
        activity.startActivity(Intent.createChooser(sendIntent(uri, mimeType), null))
    }
}
