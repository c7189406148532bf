/*
 * Downloads a GIF from a URL into a cache file with Fetch, then either converts it with
 * GifConverter or copies it into a new output file, reporting each step through setState.
 * downloadUrl enqueues the request and adds a listener that stores the file path and calls
 * handleDownloadComplete when the download ends. Later calls reuse that stored path instead of
 * downloading again, and a saved output URI is likewise reused. Clearing the view model cancels
 * all downloads while the state is started or in progress.
 */
package app.tenor

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.export2.FileTarget
import app.util2.MediaUtils
import app.viewmodel.BaseViewModel
import com.landeza.gifmaker.MvpApp
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchConfiguration
import com.tonyodev.fetch2.FetchListener
import com.tonyodev.fetch2.NetworkType
import com.tonyodev.fetch2.Priority
import com.tonyodev.fetch2.Request
import com.tonyodev.fetch2core.DownloadBlock
import frames.ConvertListener
import frames.GifConverter
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * State ids: 0 means started, 1 progress, 2 finished, 3 failed.
 */
class TenorDetailViewModel : BaseViewModel() {
    private var filePath: String? = null
    private var outputUri: Uri? = null

    /**
     * One Fetch instance per view model, running at most three downloads at once.
     */
    private val downloader: Fetch = Fetch.getInstance(
        FetchConfiguration
            .Builder(MvpApp.getInstance())
            .setDownloadConcurrentLimit(3)
            .build()
    )

    /**
     * Converter progress is reported as state 1 with its percentage, and completion as state 2
     * with true.
     */
    private fun convertFile(path: String) {
        GifConverter(Uri.fromFile(File(path)), object : ConvertListener {
            override fun onComplete() {
                setState(2, true)
            }

            override fun onProgress(progress: Int, idx: Int, total: Int) {
                setState(1, progress)
            }
        }).start()
    }

    /**
     * Returns the URI of an earlier successful save without copying again. Otherwise it copies on
     * the IO dispatcher and returns null if either stream can't be opened or the copy throws.
     */
    private suspend fun performSaveFile(path: String): Uri? {
        if (outputUri != null) return outputUri
        var result: Uri? = null
        withContext(Dispatchers.IO) {
            val targetFile = MediaUtils.createOutputFile("gif")
            val output = targetFile.openOutputStream2()
            val input = FileTarget(path).openInputStream()
            if (output == null || input == null) return@withContext

            var size: Int
            // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
            val buffer = ByteArray(1024)
            try {
                do {
                    size = input.read(buffer)
                    if (size != -1) {
                        output.write(buffer, 0, size)
                    }
                } while (size != -1)
                // Only a whole copy is reported as saved.
                result = targetFile.getUri()
            } catch (ignored: Exception) {
            } finally {
                try {
                    input.close()
                    output.close()
                } catch (ignored: Exception) {
                }
            }
        }
        return result
    }

    /**
     * true converts the file. false saves a copy and reports state 2 with the flag and the saved
     * URI, which may be null.
     */
    fun handleDownloadComplete(path: String, edit: Boolean) {
        viewModelScope.launch {
            if (edit) {
                convertFile(path)
            } else {
                outputUri = performSaveFile(path)
                setState(2, edit, outputUri)
            }
        }
    }

    fun downloadUrl(url: String, downloadOnly: Boolean = false) {
        setState(0)
        // A finished download is reused for later calls, so no new request is made.
        val cachedPath = this.filePath
        if (cachedPath != null) {
            handleDownloadComplete(cachedPath, downloadOnly)
            return
        }
        val file: FileTarget = MediaUtils.createCacheFile("gif")
        val request = Request(url, file.getPath())
        request.setNetworkType(NetworkType.ALL)
        request.setPriority(Priority.HIGH)
        downloader.enqueue(request)
        // A new listener is added after each enqueue, and removed when its download ends.
        downloader.addListener(object : FetchListener {
            override fun onCompleted(download: Download) {
                downloader.removeListener(this)
                // The path is stored before handling, so the next downloadUrl call takes the reuse
                // branch.
                filePath = download.file
                handleDownloadComplete(download.file, downloadOnly)
            }

            override fun onProgress(
                download: Download,
                etaInMilliSeconds: Long,
                downloadedBytesPerSecond: Long
            ) {
                setState(1, download.progress)
            }

            override fun onStarted(
                download: Download,
                downloadBlocks: List<DownloadBlock>,
                totalBlocks: Int
            ) {
            }

            // An error also removes this listener and reports state 3.
            override fun onError(download: Download, error: Error, throwable: Throwable?) {
                downloader.removeListener(this)
                setState(3)
            }

            override fun onDownloadBlockUpdated(
                download: Download,
                downloadBlock: DownloadBlock,
                totalBlocks: Int
            ) {
            }

            override fun onQueued(download: Download) {
            }

            override fun onPaused(download: Download) {
            }

            override fun onResumed(download: Download) {
            }

            override fun onRemoved(download: Download) {
            }

            override fun onCancelled(download: Download) {
            }

            override fun onDeleted(download: Download) {
            }

            override fun onWaitingNetwork(download: Download, waitingOnNetwork: Boolean) {
            }
        })
    }

    fun download(url: String) {
        // Passes true, which handleDownloadComplete receives as its edit flag, so the file is
        // converted.
        downloadUrl(url, true)
    }

    override fun onCleared() {
        // States 0 and 1 mean a download may still be running; with a null state nothing is
        // cancelled.
        if (getStateLiveData().value != null && getStateLiveData().value!!.stateId == 0) {
            downloader.cancelAll()
        } else if (getStateLiveData().value?.stateId == 1) {
            downloader.cancelAll()
        }
        super.onCleared()
    }
}
