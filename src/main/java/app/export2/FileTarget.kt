/*
 * Writes export output to a file path and offers it as a stream, a file descriptor or a raw int
 * descriptor. One ParcelFileDescriptor is held between calls: openFileDescriptor2 and detachFd
 * open it, detachFd hands it off and clears the field, and close releases whatever is still held.
 * getUri registers the file with the media store, starts a media scan, and caches the Uri it gets
 * back.
 */
package app.export2

import android.media.MediaScannerConnection
import android.net.Uri
import android.os.ParcelFileDescriptor
import app.util.DebugLog
import app.util2.MediaStoreHelper
import com.landeza.gifmaker.MvpApp
import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class FileTarget(private val outputPath: String) : OutputTarget {

    private var descriptor: ParcelFileDescriptor? = null
    private var cachedUri: Uri? = null

    private fun scanAndGetUri(): Uri? {
        // The returned Uri comes from insertMediaFile. The scan runs asynchronously, and its
        // callback only logs the path and content Uri.
        val uri = MediaStoreHelper.insertMediaFile(
            MvpApp.app, File(outputPath)
        )
        // Scan file right away
        MediaScannerConnection.scanFile(
            MvpApp.app,
            arrayOf(outputPath),
            null
        ) { path, contentUri -> logScan(path, contentUri) }
        return uri
    }

    override fun getPath(): String {
        return outputPath
    }

    override fun getUri(): Uri? {
        // A null result or an exception leaves the cache null, so the next call registers and
        // scans again.
        if (cachedUri == null) {
            try {
                cachedUri = scanAndGetUri()
            } catch (ignored: Exception) {
            }
        }
        return cachedUri
    }

    override fun openFileDescriptor2(): FileDescriptor? {
        return try {
            val fileOutputPath = File(outputPath)
            // MODE_CREATE creates a missing file. Kept in descriptor so that close() releases it.
            descriptor = ParcelFileDescriptor.open(
                fileOutputPath, ParcelFileDescriptor.MODE_READ_WRITE or ParcelFileDescriptor.MODE_CREATE
            )
            descriptor!!.getFileDescriptor()
        } catch (e: Exception) {
            e.printStackTrace()
            // A failure to open, such as a missing directory, gives null instead of throwing.
            null
        }
    }

    override fun openOutputStream2(): OutputStream? {
        val fileOutputPath = File(outputPath)
        try {
            // FileOutputStream truncates an existing file and creates a missing one. This target
            // does not track the stream, so the caller must close it.
            return FileOutputStream(fileOutputPath)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return null
        }

    }

    fun openInputStream(): InputStream? {
        val fileOutputPath = File(outputPath)
        try {
            return FileInputStream(fileOutputPath)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return null
        }

    }

    override fun detachFd(readOnly: Boolean): Int {
        try {
            // Opened unless a descriptor is already open; readOnly sets the mode.
            if (descriptor == null) {
                descriptor = ParcelFileDescriptor.open(
                    File(outputPath),
                    if (readOnly) ParcelFileDescriptor.MODE_READ_ONLY else (ParcelFileDescriptor.MODE_READ_WRITE or ParcelFileDescriptor.MODE_CREATE)
                )
            }
            var id: Int = -1
            if (descriptor != null) {
                // After detaching, the caller owns the returned int fd and must close it itself,
                // and the next call opens the file again.
                id = descriptor!!.detachFd()
                descriptor = null
            }
            DebugLog.logDebug("jsmith, get fd for $outputPath fd = $id")
            return id
        } catch (e: Exception) {
            // Any failure to open or detach returns -1, which is also the result when nothing was
            // detached.
            return -1
        }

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
        // Returns 0 every time, even when nothing was open or when close threw.
        return 0
    }

    companion object {

        private fun logScan(path: String, uri: Uri) {
            DebugLog.logDebug("Scan: $path, Uri: $uri")
        }
    }
}
