package frames

import android.graphics.Bitmap
import android.net.Uri
import app.cache.CacheManager
import app.export2.BitmapKey
import app.state.EditState
import com.bumptech.glide.Glide
import com.bumptech.glide.gifdecoder.StandardGifDecoder
import com.bumptech.glide.load.resource.gif.GifBitmapProvider
import com.landeza.gifmaker.MvpApp

/**
 * Decodes a GIF into frames of the shared frame history, at the GIF's own size and speed.
 */
class GifConverter(private val uri: Uri?, private val listener: ConvertListener?) {
    /** 0: frames only; 1: the frames are handed on as [savedFrames]; 2: the GIF as [resultFile]. */
    var outputType = 0
    private val frames = mutableListOf<BitmapKey>()
    val savedFrames: List<BitmapKey>
        get() = frames
    val resultFile: Uri?
        get() = uri

    fun start() {
        val context = MvpApp.instance
        val bytes = context.contentResolver.openInputStream(uri!!)!!.use { it.readBytes() }
        val decoder = StandardGifDecoder(GifBitmapProvider(Glide.get(context).bitmapPool))
        decoder.read(bytes)
        val session = EditState.history
        EditState.startImport()
        val total = decoder.frameCount
        var delay = 0
        for (i in 0 until total) {
            decoder.advance()
            if (i == 0) delay = decoder.nextDelay
            val frame = decoder.nextFrame ?: continue
            val key = "$uri#$i"
            CacheManager.put(key, frame.copy(Bitmap.Config.ARGB_8888, false))
            BitmapKey(key).also {
                session.addFrame(it)
                frames.add(it)
            }
            listener?.onProgress((i + 1) * 100 / total, i + 1, total)
        }
        EditState.setFrameSize(decoder.width, decoder.height)
        if (EditState.mode != EditState.Mode.ADD_MORE_FRAME) session.frameRate = if (delay > 0) 1000 / delay else 10
        listener?.onComplete()
    }
}
