// Stand-in for the GIF encoder's native library ("tuyen"), which is not here: the same object, with
// the members the app calls, hands the frames to Square's pure-Java gifencoder. It takes the place
// of src/main/java/com/landeza/gifmaker/gifcodec/port/GifEncoder.kt in the build. Besides a file
// descriptor it takes an output stream (OutputTarget.openOutputStream2()), which works off a device.
package com.landeza.gifmaker.gifcodec.port

import android.graphics.Bitmap
import android.os.ParcelFileDescriptor
import com.landeza.gifmaker.gifcodec.IGifEncoder
import com.squareup.gifencoder.FloydSteinbergDitherer
import com.squareup.gifencoder.ImageOptions
import com.squareup.gifencoder.NearestColorDitherer
import java.io.OutputStream
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit

object GifEncoder : IGifEncoder {
    private var encoder: com.squareup.gifencoder.GifEncoder? = null
    private var stream: OutputStream? = null
    private var width = 0
    private var height = 0
    private var repeat = 0
    private var quality = 100

    @Synchronized
    override fun init(width: Int, height: Int, fd: Int): Boolean {
        if (fd < 0) return false
        return init(width, height, ParcelFileDescriptor.AutoCloseOutputStream(ParcelFileDescriptor.adoptFd(fd)))
    }

    @Synchronized
    fun init(width: Int, height: Int, out: OutputStream): Boolean {
        this.width = width
        this.height = height
        stream = out
        encoder = com.squareup.gifencoder.GifEncoder(out, width, height, repeat)
        return true
    }

    @Synchronized
    override fun encodeFrame(bmp: Bitmap, delayMs: Int): Boolean {
        val pixels = IntArray(width * height)
        bmp.getPixels(pixels, 0, width, 0, 0, width, height)
        return addImage(pixels, delayMs)
    }

    @Synchronized
    override fun encodeFrame(pixel: ByteBuffer, delayMs: Int): Boolean {
        pixel.rewind()
        val pixels = IntArray(width * height) {
            val r = pixel.get().toInt() and 0xFF
            val g = pixel.get().toInt() and 0xFF
            val b = pixel.get().toInt() and 0xFF
            pixel.get()
            (r shl 16) or (g shl 8) or b
        }
        return addImage(pixels, delayMs)
    }

    private fun addImage(pixels: IntArray, delayMs: Int): Boolean {
        val options = ImageOptions().setDelay(delayMs.toLong(), TimeUnit.MILLISECONDS)
            .setDitherer(if (quality >= 70) FloydSteinbergDitherer.INSTANCE else NearestColorDitherer.INSTANCE)
        encoder?.addImage(pixels, width, options) ?: return false
        return true
    }

    @Synchronized
    override fun close() {
        encoder?.finishEncoding()
        stream?.close()
        encoder = null
        stream = null
    }

    @Synchronized
    fun setRepeat(repeat: Int) {
        this.repeat = repeat
    }

    @Synchronized
    fun setQuality(quality: Int) {
        this.quality = quality
    }
}
