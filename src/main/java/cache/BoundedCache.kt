/*
 * Contract for a picture cache keyed by Cache.Key that reports entry count, size and maximum, and
 * can trim.
 */
package cache

import media.Picture

interface BoundedCache {
    fun put(key: Cache.Key, image: Picture, extras: Map<String, Any>, size: Long)
    fun remove(key: Cache.Key): Boolean
    fun get(key: Cache.Key): Cache.Value?
    fun clear()
    fun trim(amount:Long)
    val entryCount:Long
    val size:Long
    val maxSize:Long
    fun trimToSize(size:Long)
}
