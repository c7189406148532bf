/*
 * Samples a video at fixed time steps between two times and stores each frame, scaled, in the
 * cache and the edit history. The three setters must run before start. start runs synchronously on
 * the calling thread, and the listener hears from that same thread.
 */
package frames

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import app.cache.CacheManager
import app.export2.BitmapKey
import app.state.EditState
import com.landeza.gifmaker.MvpApp
import prefs.AppPrefs

/**
 * Takes the video's frames from the start time to the end time (milliseconds), one every frame
 * delay of the default frame rate, at the set size, into the shared frame history.
 */
class FrameExtractTask(private val uri: Uri, private val listener: ConvertListener?) {
    private var startTime = 0
    private var endTime = 0
    private var width = 0
    private var height = 0

    fun setStartTime(time: Int) {
        startTime = time
    }

    fun setEndTime(time: Int) {
        endTime = time
    }

    fun setSize(width: Int, height: Int) {
        this.width = width
        this.height = height
    }

    fun start() {
        val session = EditState.history
        EditState.startImport()
        val fps = AppPrefs.defaultFps
        val delay = 1000 / fps
        // Example: a default rate of 10 gives a 100 ms step, and 0 to 2500 ms gives 25 frames at
        // 0, 100 and so on up to 2400. A range shorter than one step still yields one frame at
        // startTime.
        val total = maxOf(1, (endTime - startTime) / delay)
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(MvpApp.instance, uri)
            for (i in 0 until total) {
                val time = startTime + i * delay
                // getFrameAtTime takes microseconds. A frame that can't be read is skipped, along
                // with its progress call.
                val frame = retriever.getFrameAtTime(time * 1000L, MediaMetadataRetriever.OPTION_CLOSEST) ?: continue
                val scaled = Bitmap.createScaledBitmap(frame, width, height, true)
                // The key ties the cache entry to this video and this time.
                val key = "$uri#$time"
                CacheManager.put(key, scaled)
                session.addFrame(BitmapKey(key))
                listener?.onProgress((i + 1) * 100 / total, i + 1, total)
            }
        } finally {
            retriever.release()
        }
        // Reached only when no exception left the loop; the release in finally runs either way.
        EditState.setFrameSize(width, height)
        session.frameRate = fps
        listener?.onComplete()
    }
}
