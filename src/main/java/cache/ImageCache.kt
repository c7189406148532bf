/*
 * Minimal picture cache contract: look up, store with extras and size, remove, or clear.
 */
package cache

import media.Picture

interface ImageCache {
    fun get(key: Cache.Key): Cache.Value?
    fun put(
        key: Cache.Key,
        image: Picture,
        extras: Map<String, Any>,
        size: Long
    )
    fun remove(key: Cache.Key): Boolean
    fun clear()
}
