package com.landeza.gifmaker.gifcodec

import android.graphics.Bitmap
import java.io.FileNotFoundException
import java.nio.ByteBuffer

/**
 * Writes GIF frames to an open file descriptor. Call init before encoding frames and close when
 * finished.
 */
interface IGifEncoder {
    /**
     * Initializes the encoder.
     * @param width width of GIF frame to be encoded
     * @param height height of GIF frame to be encoded
     * @param fd file descriptor of GIF file to be written in
     * @return true if success, otherwise false
     */
    @Throws(FileNotFoundException::class)
    fun init(width: Int, height: Int, fd: Int): Boolean

    /**
     * @param bmp GIF frame
     * @param delayMs time delay
     * @return true if success, otherwise false
     */
    fun encodeFrame(bmp: Bitmap, delayMs: Int): Boolean

    /**
     * @param pixel frame pixels
     * @param delayMs time delay
     * @return true if success, otherwise false
     */
    fun encodeFrame(pixel: ByteBuffer, delayMs: Int): Boolean

    fun close()

}
