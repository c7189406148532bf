/*
 * Gives view models shared LiveData for UI state, deleted media URIs and permission intent
 * senders. delete starts a coroutine in viewModelScope and runs the MediaStore removal on the IO
 * dispatcher. A URI is posted to uriLiveData only when the delete succeeds. On Android Q and
 * newer, a RecoverableSecurityException posts its IntentSender for the UI to launch and stores the
 * URI in pendingUri. Any other SecurityException is thrown again.
 */
package app.viewmodel

import android.app.RecoverableSecurityException
import android.content.IntentSender
import android.net.Uri
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util2.MediaStoreHelper
import com.landeza.gifmaker.MvpApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseViewModel : ViewModel() {
    /**
     * Set only when the user must grant permission before the delete can finish.
     */
    private var pendingUri: Uri? = null

    private val stateLiveData = MutableLiveData<UiState?>()
    private val intentSenderLiveData = MutableLiveData<IntentSender>()
    private val uriLiveData = MutableLiveData<Uri?>()

    fun getIntentSenderLiveData(): LiveData<IntentSender> = intentSenderLiveData
    fun getStateLiveData(): LiveData<UiState?> = stateLiveData
    fun getUriLiveData(): LiveData<Uri?> = uriLiveData

    fun delete(uri: Uri) {
        viewModelScope.launch {
            // The call suspends while IO work runs, so uriLiveData gets the URI only after the
            // delete has completed.
            val isSuccess = performDeleteImage(uri)
            if (isSuccess) {
                uriLiveData.postValue(uri)
            }
        }
    }

    fun setState(stateId: Int, data: Any? = null, data2: Any? = null) {
        viewModelScope.launch(Dispatchers.Main) {
            stateLiveData.postValue(UiState(stateId, data, data2))
        }
    }

    private suspend fun performDeleteImage(uri: Uri): Boolean {
        var isSuccess = false
        withContext(Dispatchers.IO) {
            try {
                MediaStoreHelper.deleteMedia(MvpApp.instance, uri)
                isSuccess = true
            } catch (securityException: SecurityException) {
                // RecoverableSecurityException exists only from API 29. Older releases have no
                // recovery path and rethrow at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val recoverableSecurityException: RecoverableSecurityException? = if (securityException is RecoverableSecurityException) {
                        securityException
                    } else {
                        null
                    }
                    recoverableSecurityException?.let {
                        pendingUri = uri
                        // postValue is used because this block runs on the IO dispatcher, not on
                        // the main thread.
                        intentSenderLiveData.postValue(it.userAction.actionIntent.intentSender)
                        isSuccess = false
                    } ?: throw securityException // Nếu không phải RecoverableSecurityException, ném lại
                } else {
                    throw securityException
                }
            }
        }
        return isSuccess // Trả về trạng thái thành công của việc xóa file hoàn chỉnh
    }
}
