/*
 * Converts an Android resource id into an android.resource URI under the app's own package,
 * returning null when the id names no resource.
 */
package app.loader.model

import uri.Uri2
import uri.UriUtils
import android.content.Context
import android.content.res.Resources
import request.Options

class ResourceIdLoader : ModelLoader<Int, Uri2?> {

    /**
     * A failed lookup throws NotFoundException, which becomes false so resolve returns null
     * instead of throwing.
     */
    private fun Int.isValidResourceId(context: Context): Boolean {
        return try {
            context.resources.getResourceEntryName(this) != null
        } catch (e: Resources.NotFoundException) {
            false
        }
    }

    override fun resolve(data: Int, options: Options): Uri2? {
        if (!data.isValidResourceId(options.context)) return null
        val uri = "android.resource://${options.context.packageName}/$data"
        return UriUtils.parseUri(uri)
    }
}
