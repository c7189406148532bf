/*
 * Lets the user review and edit the frame list kept in EditState.history: a grid shows the visible
 * frames, a click deletes one, a drag reorders, and a media-type dialog opens the gallery to
 * append more. Each change is applied to the history, mirrored into the adapter, recorded as a
 * FrameTask and finished with refreshState. Undo and redo LiveData from the view model hand those
 * tasks back, and undoTask or redoTask replays them backward or forward. A task's type, position
 * and frame list must therefore match the change that was actually made.
 */
package ui.mediapicker

import undo.FrameTask
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import app.binding.SubHeaderRecyclerBinding
import app.edit.EditItem
import app.edit.RangeItem
import app.edit.ResetItem
import app.export2.BitmapKey
import app.state.EditState
import app.util2.MediaUtils
import base.BaseDataEditFragment
import com.landeza.gifmaker.R
import com.landeza.gifmaker.ui.gallery.GalleryScreen
import adapter.ItemActionListener
import adapter.ItemViewHolder
import adapter.MediaGridAdapter
import kotlin.jvm.internal.FunctionAdapter
import logging.VideoLog
import prefs.AppPrefs

@SuppressLint("NotifyDataSetChanged")
class FrameManageFragment : BaseDataEditFragment<ResetItem>(), MediaTypeDialog.MediaTypeListener,
    FrameOptionsDialog.Listener {

    private lateinit var binding : SubHeaderRecyclerBinding
    private lateinit var mMediaTypeDialog : MediaTypeDialog
    private lateinit var mediaAdapter: MediaGridAdapter<BitmapKey>

    private var pickerLauncher : ActivityResultLauncher<Intent>? = null
    /**
     * Same shared history that the other methods reach through EditState.history directly; only
     * the frame-limit check reads it under this name.
     */
    private val frameStore = EditState.history
    /**
     * Snapshot of the grid taken just before the gallery opens; onMediaPicked uses its size to
     * tell the old frames from the newly appended ones.
     */
    private val selectedFrames = arrayListOf<BitmapKey>()

    private val itemListener = object : ItemActionListener {
        // The drag is applied to the history first and then recorded with both positions; undo
        // moves the frame from the second position back to the first.
        override fun onItemMoved(oldPos: Int, newPos: Int) {
            moveFrame(oldPos, newPos)
            editorViewModel.pushTask(FrameTask(oldPos, newPos))
        }

        override fun onItemClick(pos : Int, view : View?, sender : ItemViewHolder<*>?) {
            removeFrame(pos)
        }

        // Long press opens per-frame options; their delete choice comes back through onFrameDelete
        // into the same removeFrame that a plain click uses.
        override fun onItemLongClick(pos : Int, view : View?, sender : ItemViewHolder<*>?) {
            FrameOptionsDialog(requireContext(), pos).let {
                it.setListener(this@FrameManageFragment)
                it.show()
            }
        }
    }

    override fun onMediaTypeSelected(type : MediaTypeDialog.MediaType) {
        // The limit comes from preferences, falling back to 150. With 140 visible frames and a
        // limit of 150, the gallery may return at most 10; at 150 or more, only the toast shows
        // and the mode is left unchanged.
        val max = AppPrefs.getInt(MediaUtils.getString(R.string.max_frame_number), 150)
        val size = frameStore.visibleCount
        if (size >= max) {
            Toast.makeText(activity, getString(R.string.max_frames_allowed, max),
                Toast.LENGTH_SHORT).show()
            return
        }
        // The mode is switched before launching; onMediaPicked sets it back to CREATE_NEW whether
        // or not the pick succeeds.
        EditState.setMode(EditState.Mode.ADD_MORE_FRAME)
        selectedFrames.clear()
        selectedFrames.addAll(mediaAdapter.items)

        val inputType = when(type) {
            MediaTypeDialog.MediaType.PHOTO -> 2
            MediaTypeDialog.MediaType.VIDEO -> 1
            else -> 3

        }
        val numFramesToAdd = max - size
        pickerLauncher?.let {
            launcher ->
            Intent(requireContext(), GalleryScreen :: class.java).let {
                it.putExtra("fragment_arg_media_type", inputType)
                it.putExtra("fragment_arg_max_frames_to_select", numFramesToAdd)
                launcher.launch(it)
            }
        }
    }

    override fun applyData(data : ResetItem) {

    }

    override fun getDataId() : Int {
        return 16
    }

    override fun onCreateView(
        inflater : LayoutInflater,
        container : ViewGroup?,
        savedInstanceState : Bundle?
    ) : View? {
        binding = SubHeaderRecyclerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setUpScreen() {
        super.setUpScreen()
        pickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
            res -> onMediaPicked(res)
        }

        mediaAdapter = MediaGridAdapter<BitmapKey>(binding.rvManage, 23)
        mediaAdapter.setItemListener(itemListener)
        binding.rvManage.adapter = mediaAdapter
        binding.headerPanel.addButton.setText(R.string.add_photos)
        reloadMediaList()

        mMediaTypeDialog = MediaTypeDialog(requireContext())
        mMediaTypeDialog.setListener(this)
        binding.headerPanel.addButton.setOnClickListener {
            showMediaTypeDialog()
        }

        // FunctionObserver wraps each lambda as an Observer. All three are bound to the view
        // lifecycle, so they stop receiving values once the view is destroyed.
        editorViewModel.undoState.observe(viewLifecycleOwner, FunctionObserver<FrameTask> { undoTask(it) })
        editorViewModel.redoState.observe(viewLifecycleOwner, FunctionObserver<FrameTask> { redoTask(it) })
        editorViewModel.getEditDataLive(12).observe(
            viewLifecycleOwner, FunctionObserver<EditItem> { onFrameEdited(it) })
    }

    private fun showMediaTypeDialog(){
        mMediaTypeDialog.show()
    }

    override fun onPause() {
        super.onPause()
        if(mMediaTypeDialog.isShowing) mMediaTypeDialog.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // Rebinds every cell from the adapter's current list and recomputes the label from the
        // history count.
        mediaAdapter.notifyDataSetChanged()
        updateCountLabel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // With the launcher cleared, later onMediaTypeSelected calls skip opening the gallery.
        pickerLauncher = null
    }

    private fun onMediaPicked(res : ActivityResult?) {
        EditState.setMode(EditState.Mode.CREATE_NEW)
        // A cancelled pick ends here, with the mode already reset and nothing recorded for undo.
        if(res?.resultCode != Activity.RESULT_OK) return
        val items = mutableListOf<BitmapKey>().apply {
            addAll(EditState.history.getVisibleFrames())
        }
        mediaAdapter.updateItems(items)
        updateCountLabel()
        // Picked frames are taken to be appended after the old ones. With 5 frames before and 8
        // after, indices 5 to 7 form the added list and the task records position 5; undo removes
        // those frames and redo reinserts them there.
        val start = selectedFrames.size
        if(items.size > selectedFrames.size) {
            val addedFrames = mutableListOf<BitmapKey>()
            for (index in start until items.size) {
                addedFrames.add(items[index])
            }
            editorViewModel.pushTask(FrameTask(0, start, addedFrames))
        }
        refreshState()
    }

    private fun moveFrame(index1 : Int, index2 : Int) {
        EditState.history.moveFrame(index1, index2)
        refreshState()
    }

    private fun removeFrame(index : Int) {
        val items = mutableListOf<BitmapKey>()
        items.addAll(mediaAdapter.items)
        // The index is checked against the adapter's list, not against the history.
        if (index < 0 || index >= items.size) return
        val item = items.get(index)
        // With two or fewer visible frames the deletion is refused. For example, at exactly 2
        // frames a click only shows the toast.
        if (EditState.history.visibleCount <= 2) {
            Toast.makeText(activity, R.string.err_frames_less_than_two,
                Toast.LENGTH_SHORT).show()
            return
        }

        // A task is pushed only when the history reports that the frame was removed. Its position
        // is the grid index, so undo can reinsert the frame at the same spot.
        if(EditState.history.removeFrame(item)) {
            val removedContainer = mutableListOf<BitmapKey>()
            removedContainer.add(item)
            updateCountLabel()
            editorViewModel.pushTask(FrameTask(1, index, removedContainer))
        }

        items.removeAt(index)
        mediaAdapter.updateItems(items)
        refreshState()
    }

    private fun onFrameEdited(edit : EditItem?) {
        // A RangeItem that arrives with isEnabled set only has the flag cleared and skips the
        // reload. A later RangeItem with the flag off reloads the grid from the history. Other
        // EditItem kinds are ignored.
        if(edit is RangeItem) {
            if(edit.isEnabled) {
                edit.isEnabled = false
                return
            }
            VideoLog.log("Frame was updated")
            reloadMediaList()
        }
    }

    private fun saveInStorage(pos: Int, items : List<BitmapKey>) {
        val history = EditState.history
        // Inserting back to front at the same position keeps the frames in their order
        for (index in items.indices.reversed()) {
            // For items [a, b] and pos 3, b is inserted at 3, then a is inserted at 3 and pushes b
            // to 4, giving a, b.
            history.insertFrame(items[index], pos)
        }
        val updated = mutableListOf<BitmapKey>()
        updated.addAll(EditState.history.getVisibleFrames())
        mediaAdapter.updateItems(updated)
        refreshState()
    }

    // Task types: 0 = frames added, 1 = frames deleted, 2 = frame moved
    private fun undoTask(task : FrameTask) {
        // Each type is undone by its inverse: a move runs from the second position back to the
        // first, deleted frames are reinserted at their recorded position, and added frames are
        // removed again.
        when(task.type){
            2 -> {
                moveFrame(task.getAction2(), task.getAction1())
                // moveFrame only changes the history, so the grid is rebuilt from it afterward.
                mediaAdapter.updateItems(mutableListOf<BitmapKey>().apply {
                    addAll(EditState.history.getVisibleFrames())
                })
            }
            1 -> {
                task.getValue()?.let {list ->
                    saveInStorage(task.getPosition(), list)
                }
            }
            0 -> {
                task.getValue()?.let { list ->
                    removeFromStorage(list)
                }
            }
        }
        updateCountLabel()
    }

    fun refreshState() {
        // Every change path ends here, passing a fresh ResetItem to the base class's saveData with
        // false.
        saveData(ResetItem(), false)
    }

    private fun redoTask(task : FrameTask) {
        // Mirrors undoTask in the forward direction, applying each task the way it was first
        // recorded.
        when(task.type) {
            2 -> {
                moveFrame(task.getAction1(), task.getAction2())
                mediaAdapter.updateItems(mutableListOf<BitmapKey>().apply {
                    addAll(EditState.history.getVisibleFrames())
                })
            }
            1 -> {
                task.getValue()?.let {list ->
                    removeFromStorage(list)
                }
            }
            0 -> {
                task.getValue()?.let { list ->
                    saveInStorage(task.getPosition(), list)
                }
            }
        }
        updateCountLabel()
    }

    private fun removeFromStorage(items : List<BitmapKey>) {
        val history = EditState.history
        items.forEach{
            // Frames are removed by value rather than by index, so this does not depend on where
            // they currently sit.
            history.removeFrame(it)
        }
        val updated = mutableListOf<BitmapKey>()
        updated.addAll(EditState.history.getVisibleFrames())
        mediaAdapter.updateItems(updated)
        refreshState()
    }

    private fun updateCountLabel(){
        val count = EditState.history.visibleCount
        // The count is passed twice: once to choose the plural form and once as the format
        // argument.
        binding.headerPanel.title.text = MediaUtils.getQuantityText(R.plurals.lbl_frame_count, count, count)
    }

    private fun reloadMediaList(){
        updateCountLabel()
        val items = arrayListOf<BitmapKey>()
        items.addAll(EditState.history.getVisibleFrames())
        mediaAdapter.updateItems(items)
    }
    /**
     * Implementing FunctionAdapter lets two observers that wrap the same function compare equal
     * and share a hash code.
     */
    private class FunctionObserver<T>(val function : (T) -> Unit) : Observer<T>,
        FunctionAdapter {

        override fun onChanged(value : T) { function(value) }

        override fun equals(other : Any?) : Boolean {
            return other is  Observer<*> &&
                    other is FunctionAdapter &&
                    functionDelegate == other.functionDelegate
        }

        override fun getFunctionDelegate() = function

        override fun hashCode() : Int = functionDelegate.hashCode()
    }

    override fun onFrameDelete(position : Int) {
        removeFrame(position)
    }

}
