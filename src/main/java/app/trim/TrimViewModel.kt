/*
 * Holds the trim screen's selected range, duration and thumbnail list as LiveData, and runs the
 * trim export. trim reads the range stored by setRange, so setRange must be called first or trim
 * does nothing. trim passes that range and a fitted size to a FrameExtractTask started on the IO
 * dispatcher, and the task's listener reports progress through setState. extractFrames decodes
 * thumbnails off the main thread and publishes them once decoding is done.
 */
package app.trim

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util2.MediaUtils
import app.viewmodel.BaseViewModel
import frames.ConvertListener
import frames.FrameExtractTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TrimViewModel : BaseViewModel() {

    private val _frames = MutableLiveData<List<Bitmap>>()
    private val _range = MutableLiveData<Pair<Int, Int>>()
    private val _duration = MutableLiveData<Int>()

    val frames: LiveData<List<Bitmap>>
        get() = _frames

    val range: LiveData<Pair<Int, Int>>
        get() = _range

    val duration: LiveData<Int>
        get() = _duration

    fun setDuration(duration: Int) {
        _duration.value = duration
    }

    fun trim(inputUri: Uri, width: Int, height: Int) {
        viewModelScope.launch {
            // With no range selected, the export is skipped and no state is reported.
            val range = _range.value ?: return@launch
            // State 0 is set before the task starts, and the listener then reports 1 with each
            // progress value and 2 on completion.
            setState(0)
            val size = MediaUtils.fitSize(width, height)
            val task = FrameExtractTask(inputUri, TrimProgressListener())
            task.setStartTime(range.first)
            task.setEndTime(range.second)
            task.setSize(size.first, size.second)
            // task.start is called on the IO dispatcher, so it stays off the main thread, and the
            // coroutine continues only after it returns.
            withContext(Dispatchers.IO) {
                task.start()
            }
        }

    }

    fun setRange(left: Int, right: Int) {
        _range.value = Pair(left, right)
    }

    fun extractFrames(context: Context, inputUri: Uri, count: Int, duration: Int, width: Int, height: Int) {
        viewModelScope.launch {
            val list = performExtractFrames(context, inputUri, count, duration, width, height)
            // This runs after withContext returns, back on viewModelScope's main dispatcher, where
            // setting value is allowed. A failed extraction publishes a shorter or empty list.
            _frames.value = list
        }
    }

    // Samples ten evenly spaced frames, each scaled to cover width x height and centered.
    private suspend fun performExtractFrames(
            context: Context,
            inputUri: Uri,
            count: Int,
            duration: Int,
            width: Int,
            height: Int
    ): List<Bitmap> {
        val list = mutableListOf<Bitmap>()
        withContext(Dispatchers.IO) {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(context, inputUri)
                for (i in 0 until 10) {
                    // getFrameAtTime takes microseconds, so this millisecond offset is multiplied
                    // by 1000. For example, duration 5000 with i = 3 gives 1500 ms, which becomes
                    // 1,500,000 µs.
                    val fraction = (duration * i / 10).toLong()
                    retriever.getFrameAtTime(fraction * 1000)?.also {
                        val bitmap = Bitmap.createBitmap(width, height, it.config ?: Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(bitmap)
                        var ratios = width.toFloat() / it.width
                        val ratio2 = height.toFloat() / it.height
                        // The larger factor is kept so the frame covers both sides. For example, a
                        // 1920x1080 frame into 100x100 gives factors of about 0.052 and 0.093, so
                        // it is scaled to about 177x100 with left = -38, cropping the sides.
                        if (!(ratios > ratio2)) {
                            ratios = ratio2
                        }
                        val scaledWidth = (it.width * ratios).toInt()
                        val scaledHeight = (it.height * ratios).toInt()
                        val left = (width - scaledWidth) / 2
                        val top = (height - scaledHeight) / 2
                        canvas.drawBitmap(it, Rect(0, 0, it.width, it.height),
                                Rect(left, top, left + scaledWidth, top + scaledHeight), null)
                        // The decoded frame is recycled once it has been drawn, and only the new
                        // bitmap is kept.
                        it.recycle()
                        list.add(bitmap)
                    }
                }
            } catch (e: Exception) {

            } finally {
                // Released in finally, so the retriever is freed whether sampling completes or
                // throws.
                retriever.release()
            }
        }
        return list
    }

    /**
     * This is an inner class so it can call the view model's setState, and a new one is created
     * for each trim call.
     */
    private inner class TrimProgressListener : ConvertListener {
        override fun onComplete() {
            setState(2)
        }

        override fun onProgress(progress: Int, frame: Int, totalFrame: Int) {
            setState(1, progress)
        }

    }


}
