/*
 * Turns an okio Path into a file-scheme Uri2 built from the Path's string form; options are
 * unused.
 */
package app.loader.model

import uri.Uri2
import uri.UriUtils
import request.Options
import okio.Path

class BufferedSourceLoader : ModelLoader<Path, Uri2> {

    override fun resolve(data: Path, options: Options): Uri2 {
        return UriUtils.buildUri(scheme = "file", path = data.toString())
    }
}
