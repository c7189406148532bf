// Stand-in for gifsicle's native library, which is not here: the same object re-encodes the GIF
// with Glide's pure-Java decoder and the pure-Java encoder behind GifEncoder, at the asked
// quality. It takes the place of src/main/java/com/landeza/gifmaker/gifcodec/port/GifSicle.kt.
package com.landeza.gifmaker.gifcodec.port

import app.export2.OutputTarget
import app.util2.MediaUtils
import com.bumptech.glide.gifdecoder.StandardGifDecoder
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter
import com.bumptech.glide.load.resource.gif.GifBitmapProvider
import com.landeza.gifmaker.MvpApp

object GifSicle {
    fun compressGIF(input: OutputTarget, quality: Int): OutputTarget {
        val out = MediaUtils.createOutputFile("gif")
        val bytes = MvpApp.instance.contentResolver.openInputStream(input.getUri()!!)!!.use { it.readBytes() }
        val decoder = StandardGifDecoder(GifBitmapProvider(BitmapPoolAdapter()))
        decoder.read(bytes)
        GifEncoder.setQuality(quality)
        GifEncoder.init(decoder.width, decoder.height, out.openOutputStream2()!!)
        repeat(decoder.frameCount) {
            decoder.advance()
            val delay = decoder.nextDelay
            decoder.nextFrame?.let { GifEncoder.encodeFrame(it, delay) }
        }
        GifEncoder.close()
        return out
    }
}
