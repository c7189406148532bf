// Stand-in for the device's screen capture (MediaProjection) and its video encoder, which don't
// exist off a device: it records nothing. Stopping leaves an empty file where the device's
// recording would be, so the service, its notification and the screens after it run.
package recorder

import android.content.Context
import android.content.Intent
import java.io.File

class ScreenCapture(private val context: Context, private val resultCode: Int, private val data: Intent?) {
    var isPaused = false
        private set
    private var output: File? = null

    fun start(): File {
        val file = File(context.cacheDir, "record_${System.currentTimeMillis()}.mp4")
        file.createNewFile()
        output = file
        return file
    }

    fun pause() {
        isPaused = true
    }

    fun resume() {
        isPaused = false
    }

    /** The recording's file. */
    fun stop(): File? = output
}
