/*
 * Stores cache entries on disk through an LRU cache, hashing each caller key before lookup and
 * exposing each entry as two file paths, one for metadata and one for data. Editor and Snapshot
 * wrap the LRU cache's own editor and snapshot, so callers only ever see Cache types.
 */
package diskcache

import kotlin.coroutines.CoroutineContext
import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import okio.Path

internal class DiskCache(
    val maxSize: Long,
    val directory: Path,
    override val fileSystem: FileSystem,
    cleanupCoroutineContext: CoroutineContext,
) : Cache {
    private val lruCache =
        LruCache(
            fileSystem = fileSystem,
            directory = directory,
            cleanupContext = cleanupCoroutineContext,
            maxSize = maxSize,
            appVersion = 3,
            valueCount = 2,
        )

    /**
     * Returns null when the LRU cache gives no editor for the hashed key; otherwise it wraps that
     * editor.
     */
    override fun edit(key: String): Cache.Editor? = lruCache.edit(hashKey(key))?.let { Editor(it) }

    override fun openSnapshot(key: String): Cache.Snapshot? = lruCache.get(hashKey(key))?.let { Snapshot(it) }

    /**
     * SHA-256 hex turns any key, whatever its length or characters, into a fixed 64-character
     * name.
     */
    private fun hashKey(key: String): String = key.encodeUtf8().sha256().hex()

    private class Editor(
        private val editor: LruCache.Editor,
    ) : Cache.Editor {
        override val metadata: Path get() = editor.path(ENTRY_METADATA)
        override val data: Path get() = editor.path(ENTRY_DATA)

        override fun abort() {
            editor.abort()
        }

        override fun commitAndGet(): Cache.Snapshot? = editor.commitAndGet()?.let(::Snapshot)
    }

    private class Snapshot(
        private val snapshot: LruCache.Snapshot,
    ) : Cache.Snapshot {
        override val metadata: Path get() = snapshot.path(ENTRY_METADATA)
        override val data: Path get() = snapshot.path(ENTRY_DATA)

        override fun openEditor(): Cache.Editor? = snapshot.openEditor()?.let(::Editor)

        override fun close() {
            snapshot.close()
        }
    }

    companion object {
        /**
         * Value indices inside each entry; the valueCount of 2 above matches these two slots.
         */
        private const val ENTRY_METADATA = 0
        private const val ENTRY_DATA = 1
    }
}
