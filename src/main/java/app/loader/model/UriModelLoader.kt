/*
 * Converts an Android Uri into the Uri2 type through AndroidUriUtils; options are ignored.
 */
package app.loader.model

import uri.Uri2
import uri.AndroidUriUtils
import android.net.Uri
import request.Options

class UriModelLoader : ModelLoader<Uri, Uri2> {
    override fun resolve(data: Uri, options: Options): Uri2 {
        return AndroidUriUtils.fromAndroidUri(data)
    }
}
