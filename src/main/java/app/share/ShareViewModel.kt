/*
 * Holds share-screen state as LiveData: a URI, a loading flag and a decoded GIF. loadGIF decodes
 * the GIF on the IO dispatcher inside viewModelScope and posts the drawable, or null if decoding
 * throws. setUri posts the URI, and the getters expose each holder as LiveData.
 */
package app.share

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.droidsonroids.gif.GifDrawable

class ShareViewModel : BaseViewModel() {
    private val uriData: MutableLiveData<Uri> = MutableLiveData<Uri>()
    private var loadingData: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    private val gifData: MutableLiveData<GifDrawable> = MutableLiveData<GifDrawable>()

    private suspend fun doLoadGIF(context: Context, uri: Uri): GifDrawable? {
        return withContext(Dispatchers.IO) {
            try {
                return@withContext GifDrawable(context.contentResolver, uri)
            } catch (e: Exception) {
            }
            // Reached only when the constructor threw, giving a null result.
            null
        }
    }

    fun getLoadingData(): LiveData<Boolean> {
        return loadingData
    }

    fun getGifData(): LiveData<GifDrawable> {
        return gifData
    }

    fun getUriData(): LiveData<Uri> {
        return uriData
    }

    fun loadGIF(context: Context, uri: Uri) {

        viewModelScope.launch {
            val drawable: GifDrawable? = doLoadGIF(context, uri)
            // Observers receive null when decoding failed, because the nullable result is posted
            // as is.
            gifData.postValue(drawable)
        }
    }

    fun setUri(uri: Uri) {
        uriData.postValue(uri)
    }
}
