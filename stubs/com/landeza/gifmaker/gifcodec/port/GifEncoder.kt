// Stand-in for the GIF encoder's native library ("tuyen"), which is not here: the same object, with
// the members the app calls, hands the frames to Square's pure-Java gifencoder. It takes the place
// of src/main/java/com/landeza/gifmaker/gifcodec/port/GifEncoder.kt in the build. Besides a file
// descriptor it takes an output stream (OutputTarget.openOutputStream2()), which works off a device.
// A frame with transparent pixels (erased ones) gets them in a colour no other pixel has, which its
// graphics control block then marks as the frame's transparent colour.
package com.landeza.gifmaker.gifcodec.port

import android.graphics.Bitmap
import android.os.ParcelFileDescriptor
import com.landeza.gifmaker.gifcodec.IGifEncoder
import com.squareup.gifencoder.DisposalMethod
import com.squareup.gifencoder.FloydSteinbergDitherer
import com.squareup.gifencoder.ImageOptions
import com.squareup.gifencoder.NearestColorDitherer
import java.io.ByteArrayOutputStream
import java.io.FilterOutputStream
import java.io.OutputStream
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit

object GifEncoder : IGifEncoder {
    private var encoder: com.squareup.gifencoder.GifEncoder? = null
    private var stream: OutputStream? = null
    private var sink: FrameSink? = null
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
        val sink = FrameSink(out)
        this.sink = sink
        encoder = com.squareup.gifencoder.GifEncoder(sink, width, height, repeat)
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
            val a = pixel.get().toInt() and 0xFF
            (a shl 24) or (r shl 16) or (g shl 8) or b
        }
        return addImage(pixels, delayMs)
    }

    private fun addImage(pixels: IntArray, delayMs: Int): Boolean {
        val encoder = encoder ?: return false
        val options = ImageOptions().setDelay(delayMs.toLong(), TimeUnit.MILLISECONDS)
        val clear = pixels.indices.filter { pixels[it] ushr 24 < 0x80 }
        if (clear.isEmpty()) {
            options.setDitherer(if (quality >= 70) FloydSteinbergDitherer.INSTANCE else NearestColorDitherer.INSTANCE)
            encoder.addImage(pixels, width, options)
            return true
        }
        // The key colour takes the transparent pixels' place; dithering would spread it.
        val opaque = pixels.filter { it ushr 24 >= 0x80 }.map { it and 0xFFFFFF }.toHashSet()
        var key = 0xFF00FF
        while (key in opaque) key--
        for (i in clear) pixels[i] = key
        options.setDitherer(NearestColorDitherer.INSTANCE).setDisposalMethod(DisposalMethod.RESTORE_TO_BACKGROUND)
        val frame = ByteArrayOutputStream()
        sink!!.frame = frame
        encoder.addImage(pixels, width, options)
        sink!!.frame = null
        // The frame starts with its graphics control block (8 bytes), then its image descriptor
        // (10 bytes) and local colour table; the table's entry nearest the key becomes transparent.
        val bytes = frame.toByteArray()
        val entries = 2 shl (bytes[17].toInt() and 7)
        val index = (0 until entries).minBy { entry ->
            (0 until 3).sumOf { c -> Math.abs((bytes[18 + 3 * entry + c].toInt() and 0xFF) - (key shr (16 - 8 * c) and 0xFF)) }
        }
        bytes[3] = (bytes[3].toInt() or 1).toByte()
        bytes[6] = index.toByte()
        stream!!.write(bytes)
        return true
    }

    /** Passes the encoder's bytes on, or keeps one frame's bytes aside while it is set. */
    private class FrameSink(out: OutputStream) : FilterOutputStream(out) {
        var frame: ByteArrayOutputStream? = null

        override fun write(b: Int) {
            frame?.write(b) ?: out.write(b)
        }

        override fun write(b: ByteArray, off: Int, len: Int) {
            frame?.write(b, off, len) ?: out.write(b, off, len)
        }
    }

    @Synchronized
    override fun close() {
        encoder?.finishEncoding()
        stream?.close()
        encoder = null
        stream = null
        sink = null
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
