/*
 * Saves a bitmap as a PNG file off the main thread and publishes the resulting output target, or
 * null on failure, through result.
 */
package app.meme

import android.graphics.Bitmap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.export2.OutputTarget
import app.util2.MediaUtils
import app.viewmodel.BaseViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MemeViewModel : BaseViewModel() {
    private val resultLiveData = MutableLiveData<OutputTarget?>()

    val result: LiveData<OutputTarget?>
        get() = resultLiveData

    /**
     * The bitmap is recycled after the save, so the caller must not use it again. The result is
     * posted, so observers receive it on the main thread.
     */
    fun saveBitmap(bmp: Bitmap) {
        viewModelScope.launch {
            val output = doSaveBitmap(bmp)
            resultLiveData.postValue(output)
            bmp.recycle()
        }
    }

    // Writes the bitmap as PNG to a new output file; null if writing failed
    private suspend fun doSaveBitmap(bmp: Bitmap): OutputTarget? {
        // The output file is created before the switch to the IO dispatcher. If it is null, the !!
        // inside the try throws, and the method returns null.
        var result: OutputTarget? = MediaUtils.createOutputFile("png")
        withContext(Dispatchers.IO) {
            try {
                val os = result!!.openOutputStream2()!!
                // PNG is lossless, so Android ignores the quality value of 90 for this format.
                bmp.compress(Bitmap.CompressFormat.PNG, 90, os)
                os.flush()
                os.close()
            } catch (e: Exception) {
                e.printStackTrace()
                result = null
            }
        }
        return result
    }
}
