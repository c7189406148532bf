/*
 * Keys android.resource URIs as the URI, a colon, then a key built from the context's resource
 * configuration.
 */
package app.keys

import request.Options
import uri.Uri2
import util.ResourceUtils

class ResourceKeyer : Keyer<Uri2> {

    override fun key(data: Uri2, options: Options): String? {
        if (data.scheme == "android.resource") {
            return "$data:${ResourceUtils.configurationKey(options.context.resources.configuration)}"
        }
        // Any other scheme returns null, meaning this keyer cannot handle it.
        return null
    }
}
