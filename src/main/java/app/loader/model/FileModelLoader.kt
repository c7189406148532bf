/*
 * Maps a java.io.File to a file-scheme Uri2 using the File's path exactly as stored.
 */
package app.loader.model

import uri.Uri2
import uri.UriUtils
import java.io.File
import request.Options

class FileModelLoader : ModelLoader<File, Uri2> {
    override fun resolve(data: File, options: Options): Uri2 {
        return UriUtils.buildUri(scheme = "file", path = data.path)
    }
}
