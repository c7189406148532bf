/*
 * Process-wide GIF encoder that passes each call on to a native library. init sends the frame size
 * and a file descriptor to native code. Frames arrive as pixel buffers, the setters pass repeat,
 * delay, quality and frame-rate values through, and close ends the native session. Every public
 * method is synchronized on the object, so calls from different threads do not interleave.
 */
package com.landeza.gifmaker.gifcodec.port

import android.graphics.Bitmap
import com.landeza.gifmaker.gifcodec.IGifEncoder
import java.io.FileNotFoundException
import java.nio.ByteBuffer

object GifEncoder : IGifEncoder {
    @Synchronized
    @Throws(FileNotFoundException::class)
    override fun init(width: Int, height: Int, fd: Int): Boolean {
        return nativeInit(width, height, fd)
    }

    @Synchronized
    override fun encodeFrame(bitmap: Bitmap, delayMs: Int): Boolean {
        return true
    }

    @Synchronized
    override fun encodeFrame(pixel: ByteBuffer, delayMs: Int): Boolean {
        return nativeEncodePixelFrame(pixel, delayMs)
    }

    @Synchronized
    override fun close() {
        nativeClose()
    }

    @Synchronized
    fun setRepeat(repeat: Int) {
        nativeSetRepeat(repeat)
    }

    @Synchronized
    fun setDelay(delayMs: Int) {
        nativeSetDelay(delayMs)
    }

    @Synchronized
    fun setQuality(quality: Int) {
        nativeSetQuality(quality)
    }

    @Synchronized
    fun setFrameRate(fps: Int) {
        nativeSetFrameRate(fps)
    }

    private external fun nativeInit(width: Int, height: Int, fd: Int): Boolean

    private external fun nativeEncodePixelFrame(pixel: ByteBuffer, delayMs: Int): Boolean

    private external fun nativeClose()

    private external fun nativeSetRepeat(repeat: Int)

    private external fun nativeSetDelay(delayMs: Int)

    private external fun nativeSetQuality(quality: Int)

    private external fun nativeSetFrameRate(frameRate: Int)

    /**
     * Runs on first access to the object, so the library is loaded before any native method can be
     * called.
     */
    init {
        System.loadLibrary("tuyen")
    }
}
