package diskcache

import okio.FileSystem

// Disk cache instance, created lazily on first access
private val cacheLazy: Lazy<Cache> = lazy { createCache() }

/**
 * Kotlin's default lazy is synchronized, so concurrent first callers all get one instance.
 */
private fun getInstance(): Cache = cacheLazy.value

/**
 * Creates a new disk cache instance in the "coil3_disk_cache" folder of the system temporary directory.
 */
private fun createCache(): Cache {
    return Cache.Builder().directory(FileSystem.SYSTEM_TEMPORARY_DIRECTORY / "coil3_disk_cache").build()
}

fun getDiskCache(): Cache = getInstance()
