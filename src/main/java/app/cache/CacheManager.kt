package app.cache

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import android.util.LruCache
import app.util2.BitmapUtils
import com.landeza.gifmaker.MvpApp
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import logging.VideoLog
import com.jakewharton.disklrucache.DiskLruCache

/**
 * The lock guards the disk cache fields and the initialized condition. Disk reads and writes wait
 * while initializing is true.
 */
object CacheManager {

    private val lock = ReentrantLock()
    private val initialized = lock.newCondition()

    @Volatile
    private var initializing = true
    @Volatile
    private var diskCache: DiskLruCache? = null
    @Volatile
    private var disabled = false // Flag to disable caching if init fails permanently

    /**
     * Entries are keyed by the SHA-256 hex key and hold JPEG bytes, not Bitmaps. It holds an eighth
     * of the heap at most: the least recently used entries go first and are read from disk again.
     * LruCache is safe to use from several threads.
     */
    private val memoryCache = object : LruCache<String, ByteArray>((Runtime.getRuntime().maxMemory() / 8).toInt()) {
        override fun sizeOf(key: String, value: ByteArray) = value.size
    }

    /**
     * SupervisorJob keeps one failed open from cancelling the scope, so later initialize() calls
     * can still launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Stores the bitmap in both RAM and Disk cache. Also stores a thumbnail. */
    fun put(
        key: String,
        bitmap: Bitmap,
    ) {
        // getThumbnail() looks up the same "_thumb" suffix, so both must change together.
        val thumbKey = key + "_thumb"
        val thumbnailBitmap: Bitmap? =
            try {
                BitmapUtils.scaleDown(bitmap, 100, 100)
            } catch (e: Exception) {
                VideoLog.logger.error("Failed to create thumbnail for key: $key")
                null
            }

        // This blocks while the disk cache is initializing. The caller's bitmap is not recycled
        // here.
        writeToDisk(key, bitmap)

        if (thumbnailBitmap != null) {
            writeToDisk(thumbKey, thumbnailBitmap)
            // The thumbnail is created here, so it is recycled only after its bytes have been
            // written.
            thumbnailBitmap.recycle()
        }
    }

    /**
     * Clears both the in-memory cache and the on-disk DiskLruCache,
     * then schedules re-initialization.
     */
    fun clear() {
        VideoLog.logger.warn("Clearing disk and memory cache requested.")
        // Deletion happens under the lock, so no read or write can use the cache halfway through
        // removal.
        lock.withLock {
            val currentDiskCache = diskCache
            if (currentDiskCache != null && !currentDiskCache.isClosed) {
                try {
                    VideoLog.logger.info("Deleting DiskLruCache contents.")
                    currentDiskCache.delete() // Deletes directory and its contents
                    diskCache = null
                } catch (e: IOException) {
                    VideoLog.logger.error("Error deleting disk cache")
                    try {
                        currentDiskCache.close()
                    } catch (closeEx: IOException) { /* Ignore secondary close error */
                    }
                    diskCache = null // Ensure it's null even on error
                }
            } else {
                VideoLog.logger.info("Disk cache was not initialized or already closed.")
            }

            // Reset state *within* the lock after potential deletion
            initializing = true
            disabled = false
            memoryCache.evictAll()
            VideoLog.logger.info("Memory cache cleared.")
        } // Lock released here

        // Re-initialize asynchronously after clearing is done
        VideoLog.logger.info("Scheduling cache re-initialization after clear.")
        // This is called outside the lock. The launched open takes the lock itself, and it finds
        // initializing true.
        initialize()
    }

    /** Closes and nulls the disk cache and clears memory cache. */
    fun close() {
        lock.withLock {
            if (diskCache == null) {
                VideoLog.logger.info("Disk cache already null, cannot close.")
                // Even with no cache, reads and writes now block until initialize() opens one
                // again.
                initializing = true
            } else {
                val currentDiskCache = diskCache // Capture reference
                if (currentDiskCache != null && !currentDiskCache.isClosed) {
                    try {
                        VideoLog.logger.info("Closing disk cache.")
                        currentDiskCache.close()
                    } catch (e: IOException) {
                        VideoLog.logger.error("Failed to close disk cache cleanly")
                    }
                } else {
                    VideoLog.logger.info("Disk cache already closed.")
                }
                diskCache = null
                initializing = true
                disabled = false
                memoryCache.evictAll()
                VideoLog.logger.info("Cache closed.")
            }
        } // Lock released here
    }

    /** Reads a bitmap from cache only (checks memory first, then disk). */
    fun getBitmap(key: String): Bitmap? = readBitmap(key, memoryCacheOnly = false)

    /** Reads a bitmap from cache (checks memory first, then disk). */
    fun loadBitmap(key: String): Bitmap? = readBitmap(key, memoryCacheOnly = false)

    /** Retrieves a thumbnail bitmap from the cache. */
    fun getThumbnail(key: String): Bitmap? = getBitmap(key + "_thumb")

    /**
     * Schedules the initialization of the disk cache on an IO coroutine.
     * Does nothing if the disk cache is already open.
     */
    fun initialize() {
        // This is an unlocked fast path on volatile fields. Any other state, including disabled
        // after a failure, schedules a new attempt.
        if (!initializing && diskCache != null) {
            val currentDiskCache = diskCache
            if (currentDiskCache != null && !currentDiskCache.isClosed) {
                VideoLog.logger.info("Cache already initialized.")
                return
            }
        }

        VideoLog.logger.info("Scheduling cache initialization...")
        // Clearing disabled lets a previously failed open be retried.
        disabled = false
        initializing = true

        // Several calls may launch several opens. The check at the start of openDiskCache lets
        // only the first one open.
        scope.launch {
            openDiskCache()
        }
    }

    /** Closes the cache and cancels the coroutine scope. */
    fun terminate() {
        VideoLog.logger.info("Terminating CacheManager: Closing cache and cancelling scope.")
        close()
        // Launches on a cancelled scope don't run, so initialize() can no longer open the cache
        // after this.
        scope.cancel() // Cancel the coroutine scope
    }

    private fun getDiskCacheDir(
        context: Context,
        uniqueName: String,
    ): File {
        val cachePath =
            if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() || !Environment.isExternalStorageRemovable()) {
                context.externalCacheDir?.path
            } else {
                context.cacheDir.path
            } ?: context.cacheDir.path // Ensure not null

        return File(cachePath, uniqueName)
    }

    /** Handles the actual opening/recovery logic. Runs on a background thread. */
    private fun openDiskCache() {
        lock.withLock {
            // Double check inside lock
            if (!initializing) {
                VideoLog.logger.warn("Initialization already completed or aborted by another thread.")
                return
            }

            val cacheDir = getDiskCacheDir(MvpApp.instance, "welbenor_cache")
            if (!cacheDir.exists() && !cacheDir.mkdirs()) {
                VideoLog.logger.error("Failed to create cache directory: ${cacheDir.absolutePath}")
                // Every exit sets initializing false and signals. Otherwise threads waiting in
                // readBitmap or writeToDisk would block forever.
                initializing = false
                disabled = true
                initialized.signalAll()
                return
            }

            try {
                VideoLog.logger.info("Opening DiskLruCache at: ${cacheDir.absolutePath}")
                // The size limit is 50 * 1024 * 1024 = 52,428,800 bytes.
                diskCache = DiskLruCache.open(cacheDir, 1, 1, 50 * 1024 * 1024L)
                initializing = false
                disabled = false
                initialized.signalAll()
                VideoLog.logger.info("DiskLruCache opened successfully.")
            } catch (e: IOException) {
                VideoLog.logger.error("IOException during DiskLruCache.open, attempting recovery.")
                try {
                    // Attempt to delete contents for recovery
                    VideoLog.logger.warn("Attempting to delete cache contents for recovery...")
                    // For recovery, the directory is deleted, recreated and opened once more. A
                    // second failure disables the cache.
                    if (cacheDir.exists() && !cacheDir.deleteRecursively()) {
                        VideoLog.logger.error("Failed to delete cache directory contents for recovery.")
                    } else {
                        VideoLog.logger.info("Cache directory contents deleted (or did not exist).")
                    }
                    // Ensure directory still exists (deletion may remove the dir itself)
                    if (!cacheDir.exists() && !cacheDir.mkdirs()) {
                        VideoLog.logger.error("Failed to recreate cache directory after deletion: ${cacheDir.absolutePath}")
                        // Thrown so the recovery catch below marks the cache disabled.
                        throw IOException("Failed to recreate cache directory after recovery attempt")
                    }
                    // Retry
                    VideoLog.logger.info("Retrying DiskLruCache.open after cleaning directory.")
                    diskCache = DiskLruCache.open(cacheDir, 1, 1, 50 * 1024 * 1024L)
                    initializing = false
                    disabled = false
                    initialized.signalAll()
                    VideoLog.logger.info("DiskLruCache recovery successful.")
                } catch (recoveryEx: Exception) {
                    VideoLog.logger.error("Failed to recover DiskLruCache.")
                    diskCache = null
                    initializing = false
                    disabled = true
                    initialized.signalAll()
                }
            } catch (e: Exception) {
                VideoLog.logger.error("Unexpected error during DiskLruCache.open.")
                diskCache = null
                initializing = false
                disabled = true
                initialized.signalAll()
            }
        } // Lock released here
    }

    // Helper to check ready state, called *within* the lock
    private fun isDiskCacheReady(): Boolean {
        val currentDiskCache = diskCache // Capture reference
        // Because disabled is checked, a failed open makes reads and writes skip the disk rather
        // than wait.
        return currentDiskCache != null && !currentDiskCache.isClosed && !disabled
    }

    /** Reads bitmap from memory or disk. Waits if disk cache is initializing. */
    private fun readBitmap(
        key: String,
        memoryCacheOnly: Boolean,
    ): Bitmap? {
        // Memory and disk share the hashed key: 64 lowercase hex characters.
        val hashedKey = KeyHasher.sha256Key(key)

        // 1. Check Memory
        memoryCache[hashedKey]?.let { byteArray ->
            return try {
                // A null decode result is returned as is. Only an exception removes the entry.
                BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
            } catch (e: Exception) {
                VideoLog.logger.error("Error decoding bitmap from memory cache for key: $key")
                memoryCache.remove(hashedKey) // Remove potentially corrupted entry
                null
            }
        }

        if (memoryCacheOnly) return null

        // 2. Check Disk (Wait for Init if necessary)
        return lock.withLock {
            // This loops because await can wake spuriously, and clear() may set initializing again
            // before this thread runs.
            while (initializing) {
                try {
                    VideoLog.logger.debug("Waiting for disk cache initialization to complete before reading key: $key")
                    initialized.await() // Releases lock and waits, re-acquires on wakeup
                } catch (e: InterruptedException) {
                    // The interrupt flag is restored so callers can still see it.
                    Thread.currentThread().interrupt()
                    VideoLog.logger.warn("Thread interrupted while waiting for cache init. Aborting read for key: $key")
                    return null
                }
            }

            // Check if disk cache is ready *after* initialization
            if (!isDiskCacheReady()) {
                VideoLog.logger.warn("Disk cache not ready. Cannot read key: $key")
                return null
            }

            val currentDiskCache = diskCache ?: return null

            var snapshot: DiskLruCache.Snapshot? = null
            try {
                snapshot = currentDiskCache.get(hashedKey)
                if (snapshot == null) {
                    VideoLog.logger.infoMessage("Key $key not found in disk cache.")
                    return null
                }
                VideoLog.logger.infoMessage("Found key $key in disk cache.")

                // A disk hit is re-encoded as JPEG quality 90 into memory, so the memory copy can
                // differ from the disk bytes.
                snapshot.getInputStream(0)?.use { stream ->
                    BitmapFactory.decodeStream(stream)
                }?.also { bitmap ->
                    // Add back to memory cache
                    val baos = ByteArrayOutputStream()
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos)
                    putMemory(hashedKey, baos.toByteArray())
                } ?: run {
                    VideoLog.logger.warn("Failed to decode bitmap from disk cache stream for key: $key")
                    // Remove the corrupted entry
                    try {
                        currentDiskCache.remove(hashedKey)
                    } catch (removeEx: IOException) {
                        VideoLog.logger.error("Failed to remove corrupted cache entry for key: $key")
                    }
                    null
                }
            } catch (e: Exception) {
                VideoLog.logger.error("Error reading from disk cache for key: $key")
                null
            } finally {
                // Runs on every path, including the early returns inside withLock.
                snapshot?.close()
            }
        } // Lock released here
    }

    /** Writes bitmap to memory and disk. Waits if disk cache is initializing. */
    private fun writeToDisk(
        key: String,
        bitmap: Bitmap,
    ) {
        // A recycled bitmap cannot be compressed.
        if (bitmap.isRecycled) {
            VideoLog.logger.warn("Attempting to cache recycled bitmap for key: $key")
            return
        }
        val hashedKey = KeyHasher.sha256Key(key)
        val byteArray =
            try {
                // Compression runs outside the lock, so slow encoding doesn't block other readers.
                // The memory entry exists even if the disk write fails.
                ByteArrayOutputStream().use { baos ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos)
                    baos.toByteArray().also { putMemory(hashedKey, it) } // Add to memory
                }
            } catch (e: Exception) {
                VideoLog.logger.error("Failed to compress bitmap or add to memory cache for key: $key")
                return // Can't proceed with disk write
            }

        lock.withLock {
            while (initializing) {
                try {
                    VideoLog.logger.debug("Waiting for disk cache initialization to complete before writing key: $key")
                    initialized.await()
                } catch (e: InterruptedException) {
                    Thread.currentThread().interrupt()
                    VideoLog.logger.warn("Thread interrupted while waiting for cache init. Aborting write for key: $key")
                    return
                }
            }

            // Check if disk cache is ready
            if (!isDiskCacheReady()) {
                VideoLog.logger.warn("Disk cache not ready. Bitmap for key $key only saved to memory cache.")
                return
            }

            val currentDiskCache = diskCache ?: return

            try {
                // Check if already exists using Snapshot to avoid unnecessary edit
                var snapshot: DiskLruCache.Snapshot? = null
                var exists = false
                try {
                    snapshot = currentDiskCache.get(hashedKey)
                    if (snapshot != null) {
                        exists = true
                        VideoLog.logger.infoMessage("Bitmap for key $key already exists in disk cache.")
                    }
                } finally {
                    snapshot?.close()
                }

                // The first disk write under a key stays. A later put keeps the older disk bytes,
                // though memory holds the new ones.
                if (exists) return@withLock // Already cached

                // Edit
                val editor = currentDiskCache.edit(hashedKey)
                // With a null editor the bytes remain in memory only.
                if (editor == null) {
                    VideoLog.logger.warn("Disk cache editor is null for key $key. Already being edited?")
                    return@withLock
                }

                editor.newOutputStream(0)?.use { outputStream ->
                    outputStream.write(byteArray) // Write the already compressed byteArray
                    editor.commit() // Commit
                    VideoLog.logger.infoMessage("Bitmap for key $key saved to disk cache.")
                } ?: run {
                    VideoLog.logger.warn("Failed to get output stream for key $key. Aborting edit.")
                    // Aborting here keeps the entry from staying open for editing.
                    editor.abort() // Abort edit
                }
            } catch (e: Exception) {
                VideoLog.logger.error("Error writing to disk cache for key: $key. Kept in memory cache.")
            }
        } // Lock released here
    }

    /** Puts byte array into the memory cache. */
    private fun putMemory(
        key: String,
        byteArray: ByteArray,
    ) {
        memoryCache.put(key, byteArray)
    }

    /** Helper object for generating consistent SHA-256 keys. */
    object KeyHasher {
        private fun toHex(byte: Byte): CharSequence {
            // Each byte becomes two characters, for example 0x0a becomes "0a", so 32 digest bytes
            // give 64 characters.
            return String.format("%02x", byte) // Use %02x for lowercase hex
        }

        fun sha256Key(key: String): String {
            return try {
                val digest = MessageDigest.getInstance("SHA-256")
                digest.digest(key.toByteArray(Charsets.UTF_8))
                    .joinToString("") { toHex(it) }
            } catch (e: Exception) {
                // The fallback is a decimal hashCode such as "-12345". Distinct keys can collide
                // here.
                VideoLog.logger.error("CacheUtil Failed to generate SHA-256 hash for key: $key.")
                // Fallback to simple hashCode string representation
                key.hashCode().toString()
            }
        }
    }
}
