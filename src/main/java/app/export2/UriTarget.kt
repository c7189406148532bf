/*
 * Writes export output through a content Uri using the app's ContentResolver. It offers a stream,
 * a descriptor kept until close, or a detached int descriptor; getPath asks MediaStoreHelper for a
 * file path.
 */
package app.export2

import android.net.Uri
import android.os.ParcelFileDescriptor
import app.util2.MediaStoreHelper
import com.landeza.gifmaker.MvpApp
import java.io.FileDescriptor
import java.io.IOException
import java.io.OutputStream

class UriTarget(private val uri: Uri) : OutputTarget {

    private var descriptor: ParcelFileDescriptor? = null

    override fun getPath(): String {
        return MediaStoreHelper.getFilePath(MvpApp.app, uri).orEmpty()
    }

    override fun getUri(): Uri {
        return uri
    }

    override fun openFileDescriptor2(): FileDescriptor? {
        try {
            val resolver = MvpApp.app.contentResolver
            // The file is opened for read and write, and the ParcelFileDescriptor stays in the
            // field so close can release it. Failures print the trace and return null.
            descriptor = resolver.openFileDescriptor(uri, "rw")
            return descriptor!!.getFileDescriptor()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    override fun openOutputStream2(): OutputStream? {
        try {
            val resolver = MvpApp.app.contentResolver
            return resolver.openOutputStream(uri)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    override fun detachFd(readOnly: Boolean): Int {
        try {
            val resolver = MvpApp.app.contentResolver
            // Each call opens a new descriptor and detaches it at once, so the caller owns the int
            // and must close it. The result is -1 when the resolver returns null or throws.
            val pfd = resolver.openFileDescriptor(uri, if (readOnly) "r" else "rw")
            return pfd?.detachFd() ?: -1
        } catch (ignored: Exception) {
        }

        return -1
    }

    override fun close(): Int {
        if (descriptor != null) {
            try {
                descriptor!!.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            descriptor = null
        }
        return 0
    }
}
