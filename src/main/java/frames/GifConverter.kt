/*
 * Reads a whole GIF into memory, decodes it frame by frame with Glide's decoder, and either adds
 * each frame to the edit history through the cache or writes it out as a PNG. outputType must be
 * set before start. Type 1 leaves the history untouched. Other types start an import and set the
 * frame size, and outside add-more mode the frame rate.
 */
package frames

import android.graphics.Bitmap
import android.net.Uri
import app.cache.CacheManager
import app.export2.BitmapKey
import app.state.EditState
import app.util2.MediaUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.gifdecoder.StandardGifDecoder
import com.bumptech.glide.load.resource.gif.GifBitmapProvider
import com.landeza.gifmaker.MvpApp

/**
 * Decodes a GIF into frames of the shared frame history, at the GIF's own size and speed.
 */
class GifConverter(private val uri: Uri?, private val listener: ConvertListener?) {
    /**
     * 0: frames only; 1: the frames are saved as pictures instead, handed on as [savedFrames];
     * 2: the GIF as [resultFile].
     */
    var outputType = 0
    private val pictures = ArrayList<Uri>()
    val savedFrames: ArrayList<Uri>
        get() = pictures
    val resultFile: Uri?
        get() = uri

    fun start() {
        val context = MvpApp.instance
        // A null Uri or null stream throws here, before any state changes.
        val bytes = context.contentResolver.openInputStream(uri!!)!!.use { it.readBytes() }
        val decoder = StandardGifDecoder(GifBitmapProvider(Glide.get(context).bitmapPool))
        decoder.read(bytes)
        val session = EditState.history
        if (outputType != 1) EditState.startImport()
        val total = decoder.frameCount
        var delay = 0
        for (i in 0 until total) {
            // advance moves to the next frame, and its delay and pixels are read after it.
            decoder.advance()
            // Only the first frame's delay sets the speed: 50 ms gives 1000/50 = 20 fps, and 0
            // falls back to 10.
            if (i == 0) delay = decoder.nextDelay
            val frame = decoder.nextFrame ?: continue
            if (outputType == 1) {
                savePicture(frame, i + 1)
            } else {
                val key = "$uri#$i"
                // The cache keeps an immutable ARGB_8888 copy, not the decoder's own bitmap.
                CacheManager.put(key, frame.copy(Bitmap.Config.ARGB_8888, false))
                session.addFrame(BitmapKey(key))
            }
            // total is at least 1 inside the loop, so the division is safe; a GIF with no frames
            // goes straight to completion.
            listener?.onProgress((i + 1) * 100 / total, i + 1, total)
        }
        if (outputType != 1) {
            EditState.setFrameSize(decoder.width, decoder.height)
            // When frames are added to an existing edit, its frame rate stays.
            if (EditState.mode != EditState.Mode.ADD_MORE_FRAME) session.frameRate = if (delay > 0) 1000 / delay else 10
        }
        listener?.onComplete()
    }

    /** The frame as a PNG picture, named and placed as the app's other saves are. */
    private fun savePicture(frame: Bitmap, number: Int) {
        val target = MediaUtils.createMediaFile("png", number)
        target.openOutputStream2()?.use { frame.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Only pictures that got a Uri are listed.
        target.getUri()?.let { pictures.add(it) }
    }
}
