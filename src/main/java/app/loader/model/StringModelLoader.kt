/*
 * Parses the string directly as a Uri2; the options argument is not consulted.
 */
package app.loader.model

import uri.Uri2
import uri.UriUtils
import request.Options

class StringModelLoader : ModelLoader<String, Uri2> {

    override fun resolve(
        data: String,
        options: Options,
    ): Uri2 = UriUtils.parseUri(data)
}
