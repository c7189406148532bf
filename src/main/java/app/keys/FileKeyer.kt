package app.keys

import okio.Path.Companion.toPath
import request.Options
import request.OptionsUtils
import uri.Uri2
import uri.UriUtils
import util.DataUtils

/**
 * If the data is a file and the options allow it,
 * adds the file's last-modified time to the key.
 * Otherwise returns `null`.
 */
class FileKeyer : Keyer<Uri2> {
    override fun key(
        data: Uri2,
        options: Options,
    ): String? =
        if (DataUtils.isFileUri(data) && OptionsUtils.addLastModifiedToKey(options)) {
            val filePath = UriUtils.filePath(data)
            if (filePath != null) {
                val key =
                    filePath.toPath()
                        .let(options.fileSystem::metadata)
                        .lastModifiedAtMillis
                "$data-$key"
            } else {
                null
            }
        } else {
            null
        }
}
