/*
 * Declares an export destination that can be reached by path, Uri, stream or descriptor; close
 * releases what an implementation holds.
 */
package app.export2

import android.net.Uri
import java.io.FileDescriptor
import java.io.OutputStream

interface OutputTarget {

    fun getPath(): String

    fun getUri(): Uri?

    fun openFileDescriptor2(): FileDescriptor?

    fun openOutputStream2(): OutputStream?

    fun detachFd(readOnly: Boolean): Int

    fun close(): Int
}
