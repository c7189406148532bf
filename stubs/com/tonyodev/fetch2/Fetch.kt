// Stand-in for the Fetch2 download library (com.tonyodev.fetch2), which is not served: the members
// the app calls, downloading for real over HTTP with OkHttp on a background thread and reporting
// to the listeners on the main thread, as the library does.
package com.tonyodev.fetch2

import android.os.Handler
import android.os.Looper
import com.tonyodev.fetch2core.DownloadBlock
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import okhttp3.OkHttpClient

class Fetch private constructor(configuration: FetchConfiguration) {
    private val client = OkHttpClient()
    private val executor: ExecutorService = Executors.newFixedThreadPool(configuration.concurrentLimit)
    private val main = Handler(Looper.getMainLooper())
    private val listeners = mutableListOf<FetchListener>()
    private var nextId = 1

    fun addListener(listener: FetchListener): Fetch = apply { listeners.add(listener) }

    fun removeListener(listener: FetchListener): Fetch = apply { listeners.remove(listener) }

    fun enqueue(request: Request): Fetch = apply {
        val download = Download(nextId++, request.url, request.file)
        notify { it.onQueued(download) }
        executor.execute { run(download) }
    }

    fun cancelAll() {
        // Fetch2's cancelAll reports onCancelled and keeps the instance usable; here the pool is
        // shut down, so no onCancelled comes and a later enqueue throws
        // RejectedExecutionException.
        executor.shutdownNow()
    }

    private fun run(download: Download) {
        try {
            client.newCall(okhttp3.Request.Builder().url(download.url).build()).execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) {
                    notify { it.onError(download, Error.REQUEST_NOT_SUCCESSFUL, null) }
                    return
                }
                notify { it.onStarted(download, emptyList(), 1) }
                val total = body.contentLength()
                File(download.file).outputStream().use { out ->
                    body.byteStream().use { input ->
                        val buffer = ByteArray(8192)
                        var read = 0L
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            out.write(buffer, 0, n)
                            read += n
                            if (total > 0) download.progress = (read * 100 / total).toInt()
                            // Fetch2 passes a real ETA and download speed here; this always passes
                            // -1 for both.
                            notify { it.onProgress(download, -1, -1) }
                        }
                    }
                }
                download.progress = 100
                notify { it.onCompleted(download) }
            }
        } catch (e: Exception) {
            notify { it.onError(download, Error.UNKNOWN, e) }
        }
    }

    private fun notify(event: (FetchListener) -> Unit) {
        main.post { listeners.toList().forEach(event) }
    }

    companion object {
        fun getInstance(configuration: FetchConfiguration) = Fetch(configuration)
    }
}

class FetchConfiguration private constructor(val concurrentLimit: Int) {
    class Builder(context: android.content.Context) {
        private var limit = 1
        fun setDownloadConcurrentLimit(limit: Int) = apply { this.limit = limit }
        fun build() = FetchConfiguration(limit)
    }
}

class Request(val url: String, val file: String) {
    /**
     * Fetch2 holds WIFI_ONLY downloads until Wi-Fi is up and starts higher priorities first; both
     * values are stored here and never read, so requests run on any network in the order they were
     * queued.
     */
    private var networkType = NetworkType.ALL
    private var priority = Priority.NORMAL

    fun setNetworkType(networkType: NetworkType) {
        this.networkType = networkType
    }

    fun setPriority(priority: Priority) {
        this.priority = priority
    }
}

enum class NetworkType { ALL, WIFI_ONLY }

enum class Priority { LOW, NORMAL, HIGH }

enum class Error { UNKNOWN, REQUEST_NOT_SUCCESSFUL }

class Download(val id: Int, val url: String, val file: String) {
    @Volatile
    var progress: Int = 0
}

interface FetchListener {
    fun onQueued(download: Download)
    fun onStarted(download: Download, downloadBlocks: List<DownloadBlock>, totalBlocks: Int)
    fun onProgress(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long)
    fun onCompleted(download: Download)
    fun onError(download: Download, error: Error, throwable: Throwable?)
    fun onDownloadBlockUpdated(download: Download, downloadBlock: DownloadBlock, totalBlocks: Int)
    fun onPaused(download: Download)
    fun onResumed(download: Download)
    fun onRemoved(download: Download)
    fun onCancelled(download: Download)
    fun onDeleted(download: Download)
    fun onWaitingNetwork(download: Download, waitingOnNetwork: Boolean)
}
