/*
 * Compresses a GIF by passing a command-line style argument array to a native gifsicle library,
 * which writes the result to a new output file.
 */
package com.landeza.gifmaker.gifcodec.port

import app.util2.MediaUtils
import app.export2.OutputTarget

object GifSicle {

    private external fun nativeCompress(argv: Array<String>): Int

    init {
        System.loadLibrary("gifsicle")
    }


    fun compressGIF(input: OutputTarget, quality: Int): OutputTarget {
        val out = MediaUtils.createOutputFile("gif")
        val argv: ArrayList<String> = ArrayList()
        argv.add("gifsicle")
        // Lower quality gives a larger lossy level: quality 100 gives 30, 50 gives 115, and 0
        // gives 170.
        argv.add("--lossy=${((100 - quality) * 1.7f + 30).toInt()}")
        argv.add("-o")
        argv.add("" + out.detachFd(false))
        argv.add("" + input.detachFd(true))
        nativeCompress(argv.toTypedArray())
        out.close()
        input.close()
        return out
    }
}
