/*
 * Names a cached frame by its key and loads the frame's bitmap or thumbnail from CacheManager;
 * either may be null.
 */
package app.export2

import android.graphics.Bitmap
import app.cache.CacheManager

class BitmapKey(val key: String) {

    fun loadBitmap(): Bitmap? {
        return CacheManager.loadBitmap(key)
    }

    fun loadThumbnail(): Bitmap? {
        return CacheManager.getThumbnail(key)
    }
}
