/*
 * share is left to implementations; sendIntent is a default that both handlers shown build on,
 * then start directly or through a chooser.
 */
package sharing

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * Sends a file to another app: ACTION_SEND with the file as its stream, readable by the receiver.
 */
interface ShareHandler {
    fun share(activity: Activity, uri: Uri, mimeType: String)

    fun sendIntent(uri: Uri, mimeType: String): Intent = Intent(Intent.ACTION_SEND)
        .setType(mimeType)
        .putExtra(Intent.EXTRA_STREAM, uri)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
}
