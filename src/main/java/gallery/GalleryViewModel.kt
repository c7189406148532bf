/*
 * Keeps the gallery screen's state, namely albums, the media of the chosen album, the user's
 * ordered selection and the select-mode flag, as LiveData for the UI to observe. Album and media
 * queries run on the IO dispatcher, and their results are assigned back on viewModelScope's main
 * dispatcher. The selection is one mutable list that is published as the same instance after each
 * add, remove or clear. setMaxFrames must be called before addMedia, or any non-empty batch is
 * refused. Export progress goes through setState: 0 at start, 1 with each progress value and 2 on
 * completion.
 */
package gallery

import android.content.Context
import android.widget.Toast
import album.ItemAlbum
import album.MediaItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.landeza.gifmaker.R
import app.export.GifExporter
import frames.ConvertListener
import frames.GifConverter
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import prefs.AppPrefs
import app.util2.MediaStoreHelper
import app.util2.MediaUtils
import app.viewmodel.BaseViewModel

class GalleryViewModel : BaseViewModel() {
    private val _selectedAlbum = MutableLiveData<ItemAlbum>()
    val selectedAlbum: LiveData<ItemAlbum> get() = _selectedAlbum
    private val _albumList = MutableLiveData<List<ItemAlbum>>()
    val albumList: LiveData<List<ItemAlbum>> get() = _albumList
    private val _mediaList = MutableLiveData<List<MediaItem>>()
    val mediaList: LiveData<List<MediaItem>> get() = _mediaList
    private val _selectedMedia = MutableLiveData<List<MediaItem>>()
    val selectedMedia: LiveData<List<MediaItem>> get() = _selectedMedia
    private val _selectMode = MutableLiveData<Boolean>()
    val selectMode: LiveData<Boolean> get() = _selectMode
    /**
     * Backing list for selectedMedia; moveMedia reorders it in place without assigning
     * _selectedMedia again.
     */
    private val selectedMediaList = ArrayList<MediaItem>()

    var mode = 0
    var action = 0
    /**
     * Starts at 0, so addMedia rejects every non-empty batch until setMaxFrames raises it.
     */
    private var maxFrames = 0

    fun setMaxFrames(maxFrames: Int) {
        this.maxFrames = maxFrames
    }

    private suspend fun queryAllAlbum(context: Context, albumType: Int): List<ItemAlbum> =
        withContext(Dispatchers.IO) {
            MediaStoreHelper.getAlbums(context, albumType)
        }

    private suspend fun queryMediaList(context: Context, album: ItemAlbum): List<MediaItem> =
        withContext(Dispatchers.IO) {
            MediaStoreHelper.getAlbumItems(context, album)
        }

    // Moves the item at oldPos to newPos by swapping neighbours one step at a time
    fun moveMedia(oldPos: Int, newPos: Int) {
        val size = selectedMediaList.size
        // Out-of-range positions are ignored, and equal positions fall through both branches
        // unchanged.
        if (0 <= oldPos && 0 <= newPos && oldPos < size && newPos < size) {
            if (oldPos < newPos) {
                // For oldPos 1 and newPos 3, this swaps (1,2) then (2,3), so the item lands at 3
                // and the items at 2 and 3 shift left.
                for (i in oldPos until newPos) {
                    Collections.swap(selectedMediaList, i, i + 1)
                }
            } else if (newPos + 1 <= oldPos) {
                // For oldPos 3 and newPos 1, this swaps (3,2) then (2,1), and the items at 1 and 2
                // shift right.
                for (i in oldPos downTo newPos + 1) {
                    Collections.swap(selectedMediaList, i, i - 1)
                }
            }
        }
    }

    fun queryAlbum(context: Context, albumType: Int) {
        // Because the coroutine resumes on the main dispatcher after the IO query, setting value
        // directly is allowed.
        viewModelScope.launch {
            _albumList.value = queryAllAlbum(context, albumType)
        }
    }

    fun queryMedia(context: Context, album: ItemAlbum) {
        viewModelScope.launch {
            _mediaList.value = queryMediaList(context, album)
        }
    }

    fun removeMedia(position: Int) {
        if (0 <= position && position < selectedMediaList.size) {
            selectedMediaList.removeAt(position)
        }
        // Republished even when the position was out of range.
        _selectedMedia.value = selectedMediaList
    }

    fun setSelectedAlbum(album: ItemAlbum) {
        _selectedAlbum.value = album
    }

    fun setSelectMode(select: Boolean) {
        _selectMode.value = select
    }

    fun addMedia(context: Context, media: List<MediaItem>) {
        // With 140 already selected, 20 new and maxFrames 150, the total is 160, so the whole
        // batch is refused and nothing is added.
        val selectedCount = media.size + (_selectedMedia.value?.size ?: 0)
        if (selectedCount > maxFrames) {
            // The toast shows the stored max-frames preference, defaulting to 150, not the
            // maxFrames field.
            Toast.makeText(context, context.getString(R.string.gif_frame_exceeded, AppPrefs.getInt(MediaUtils.getString(R.string.key_max_frames), 150)), Toast.LENGTH_SHORT).show()
            return
        }
        // Duplicates are not filtered, so the same item can appear more than once.
        selectedMediaList.addAll(media)
        _selectedMedia.value = selectedMediaList
    }

    fun clearSelection() {
        selectedMediaList.clear()
        _selectedMedia.value = selectedMediaList
    }

    fun createGif() {
        viewModelScope.launch {
            setState(0)
            val exporter = GifExporter(selectedMediaList)
            exporter.setProgressListener(object : ConvertListener {
                override fun onComplete() {
                    setState(2)
                }

                override fun onProgress(progress: Int, frameIndex: Int, totalFrames: Int) {
                    setState(1, progress)
                }
            })
            // start runs on IO so encoding does not block the main thread, and the coroutine waits
            // for it to return.
            withContext(Dispatchers.IO) {
                exporter.start()
            }
        }
    }

    /**
     * Converts the single given item's URI and ignores the selection, reporting through the same
     * state sequence as createGif.
     */
    fun mergeGif(media: MediaItem) {
        viewModelScope.launch {
            setState(0)
            withContext(Dispatchers.IO) {
                GifConverter(media.mediaUri, object : ConvertListener {
                    override fun onComplete() {
                        setState(2)
                    }

                    override fun onProgress(progress: Int, frameIndex: Int, totalFrames: Int) {
                        setState(1, progress)
                    }
                }).start()
            }
        }
    }
}
