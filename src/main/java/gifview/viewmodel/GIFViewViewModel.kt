/*
 * Holds the chosen GIF's URI, its decoded drawable and a quality value as LiveData for the UI.
 * loadGIF must run first, because decodeGIF and compressGIF read the stored URI and do nothing
 * while it is unset. Converting and compressing run on the IO dispatcher. Both report through
 * setState from BaseViewModel, passing an output type so one observer can tell results apart.
 */
package gifview.viewmodel

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.export2.UriTarget
import app.viewmodel.BaseViewModel
import com.landeza.gifmaker.gifcodec.port.GifSicle
import frames.ConvertListener
import frames.GifConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.droidsonroids.gif.GifDrawable

class GIFViewViewModel : BaseViewModel() {
    private val gifData = MutableLiveData<GifDrawable?>()
    private val uriData = MutableLiveData<Uri>()
    private val qualityData = MutableLiveData<Int>()

    val gif: LiveData<GifDrawable?>
        get() = gifData

    val uri: LiveData<Uri>
        get() = uriData

    val quality: LiveData<Int>
        get() = qualityData

    // outputType: 0 = none, 1 = saved frames, 2 = result file
    private fun decodeGIF(outputType: Int) {
        viewModelScope.launch {
            uriData.value?.also {uri ->
                setState(0)
                // lateinit is needed because onComplete refers to converter, which is not yet
                // assigned while its own constructor argument is being built.
                lateinit var converter: GifConverter
                converter = GifConverter(uri, object: ConvertListener {
                    override fun onProgress(progress: Int, frame: Int, totalFrame: Int) {
                        setState(1, progress)
                    }

                    override fun onComplete() {
                        // Picks the payload by output type: 1 passes savedFrames, 2 passes
                        // resultFile, and 0 passes null.
                        val data = when(outputType) {
                            1 ->    converter.savedFrames
                            2 ->    converter.resultFile
                            else -> null
                        }
                        setState(2, outputType, data)
                    }
                })
                // Assigned before start() runs on the IO dispatcher below.
                converter.outputType = outputType

                withContext(Dispatchers.IO) {
                    converter.start()
                }
            }
        }
    }


    fun decodeGifPreview() {
        decodeGIF(1)
    }

    fun decodeGifFull() {
        decodeGIF(2)
    }

    fun decodeGifDefault() {
        decodeGIF(0)
    }

    fun loadGIF(context: Context, uri: Uri) {
        viewModelScope.launch {
            // The URI is stored before decoding finishes, so a decode or compress started
            // meanwhile uses the new URI while gif still holds the old drawable.
            uriData.value = uri
            val data = doLoadGIF(context, uri)
            gifData.value = data
        }
    }

    /**
     * Any exception while decoding becomes null, so gif observers receive null for unreadable
     * input.
     */
    private suspend fun doLoadGIF(context: Context, uri: Uri) : GifDrawable? {
        return withContext(Dispatchers.IO) {
            try {
                GifDrawable(context.contentResolver, uri)
            } catch (e: Exception) {
                null
            }
        }
    }

    fun compressGIF(context:Context, quality: Int) {
        viewModelScope.launch {
            uriData.value?.also { uri ->
                val data = withContext(Dispatchers.IO) {
                    GifSicle.compressGIF(UriTarget(uri), quality)
                }
                // output type 4: compressed result
                setState(2, 4, data)
            }
        }
    }
    fun setQuality(quality: Int) {
        qualityData.value = quality
    }
}
