/*
 * Keeps pictures in memory by key through weak references, so the cache itself never keeps a
 * picture alive. Each key maps to a list of entries sorted by descending size, and get returns the
 * largest one whose picture is still alive. Hits from get and every put share one counter, which
 * periodically triggers removeCollected to drop cleared entries and empty keys.
 */
package cache

import media.Picture
import java.lang.ref.WeakReference

class MemoryCache : ImageCache {
    private val entries = LinkedHashMap<Cache.Key, ArrayList<Entry>>()
    private var putCount = 0

    private fun countAndTrim() {
        // Post-increment compares the old value: from zero, calls one to ten only count, the
        // eleventh sweeps, and removeCollected resets the counter to zero.
        if (putCount++ >= 10) {
            removeCollected()
        }
    }

    override fun get(key: Cache.Key): Cache.Value? {
        entries[key]?.let { entryList ->
            var ce: Cache.Value? = null
            for (entry in entryList) {
                val image = entry.imageRef.get()
                if (image != null) {
                    ce = Cache.Value(image, entry.extras)
                    break
                }
            }
            countAndTrim()
            return ce
        }
        return null
    }

    fun removeCollected() {
        putCount = 0
        val it = entries.values.iterator()
        while (it.hasNext()) {
            val list = it.next()

            if (list.size <= 1) {
                // An empty list has no first entry, so it is dropped too.
                if (list.firstOrNull()?.imageRef?.get() == null) {
                    it.remove()
                }
            } else {
                // each removal shifts the remaining entries one slot to the left
                var removed = 0
                // Example: for [dead A, B, dead C], idx 0 removes A, idx 1 reads slot 1 - 1 = 0
                // (B), idx 2 removes slot 2 - 1 = 1 (C).
                repeat(list.size) { idx ->
                    val entry = list[idx - removed]
                    if (entry.imageRef.get() == null) {
                        list.removeAt(idx - removed)
                        removed += 1
                    }
                }
                if (list.isEmpty()) {
                    it.remove()
                }
            }
        }
    }

    override fun clear() {
        putCount = 0
        entries.clear()
    }

    override fun remove(key: Cache.Key): Boolean {
        return entries.remove(key) != null
    }

    override fun put(key: Cache.Key, image: Picture, extras: Map<String, Any>, size: Long) {
        var entryList = entries.get(key)
        if (entryList == null) {
            entryList = ArrayList<Entry>()
            entries.put(key, entryList)
        }

        var entry = Entry(WeakReference(image), extras, size)
        if (entryList.isNotEmpty()) {
            var placed = false
            // entries are ordered by descending size
            for (idx in 0 until entryList.size) {
                val existing = entryList[idx]
                // The first entry no larger than the new one marks its slot; sizes [100, 50] plus
                // 70 give [100, 70, 50], and an equal size goes before the existing entry.
                if (size >= existing.size) {
                    // The same picture instance in that slot is replaced, updating its extras and
                    // size instead of adding a second entry.
                    if (existing.imageRef.get() === image) {
                        entryList[idx] = entry
                    } else {
                        entryList.add(idx, entry)
                    }
                    placed = true
                    break
                }
            }
            // Smaller than every entry: it goes last.
            if (!placed) entryList.add(entry)
        } else {
            entryList.add(entry)
        }
        countAndTrim()
    }

    class Entry(
        val imageRef: WeakReference<Picture>,
        val extras: Map<String, Any>,
        val size: Long
    )

    companion object {
    }
}
