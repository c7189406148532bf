/*
 * Lets the user pick a brush size with a seek bar and sends undo and redo events for erasing
 * through the shared editor view model. setUpViews wires the seek bar, sizes the preview views,
 * hooks the two buttons to undo and redo events, and observes undo and redo availability to tint
 * and enable those buttons. The binding is set in onCreateView and every other method reads it, so
 * they can only run after it.
 */
package app.brush

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar

import androidx.lifecycle.Observer

import app.binding.CoordinatorEditorBinding
import app.edit.StubItem
import app.state.EditEvent
import app.util2.MediaUtils

import base.BaseDataEditFragment

class BrushSizeFragment :
    BaseDataEditFragment<StubItem>(), SeekBar.OnSeekBarChangeListener {

    private lateinit var binding: CoordinatorEditorBinding

    override fun setUpViews() {
        super.setUpViews()

        (binding).seekBar.setOnSeekBarChangeListener(this)
        (binding).seekBar.setMax(100)
        (binding).divider.background = MediaUtils.createDotDrawable(Color.WHITE)
        (binding).squareContainer.layoutParams.width = 110
        (binding).squareContainer.layoutParams.height = 110
        (binding).squareContainer.requestLayout()
        (binding).btnUndo.setOnClickListener(View.OnClickListener({ v: View? ->
            getEditorViewModel().sendEvent(EditEvent.EVENT_UNDO_ERASE)
        }))
        (binding).btnRedo.setOnClickListener(View.OnClickListener({ v: View? ->
            getEditorViewModel().sendEvent(
                EditEvent.EVENT_REDO_ERASE
            )
        }))
        // The observed pair holds undo availability first and redo availability second, and
        // applyUndoRedo maps them to the buttons in that order.
        getEditorViewModel().undoRedoState().observe(
            this,
            Observer { status: Pair<Boolean, Boolean> ->
                this.onUndoRedoState(
                    status
                )
            })

        // Starts the view model at size 10, the same size onProgressChanged gives for progress 0.
        getEditorViewModel().setBrushSize(10)
    }

    private fun onUndoRedoState(status: Pair<Boolean, Boolean>) {
        applyUndoRedo(status.first, status.second)
    }

    private fun applyUndoRedo(undo: Boolean, redo: Boolean) {
        applyTint(binding.btnUndo, undo)
        applyTint(binding.btnRedo, redo)
    }

    /**
     * An enabled button gets a white tint and takes clicks; a disabled one gets a different fixed
     * tint and is turned off so it ignores clicks.
     */
    fun applyTint(imageView: ImageView, isEnable: Boolean) {
        if (isEnable) {
            imageView.setColorFilter(Color.WHITE)
            imageView.isEnabled = true
        } else {
            imageView.setColorFilter(-0x878788)
            imageView.isEnabled = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = CoordinatorEditorBinding.inflate(inflater, container, false)
        return (binding).root
    }

    /**
     * This screen shows no item data, so the bound item is ignored.
     */
    override fun bindData(data: StubItem) {
    }

    public override val dataId: Int
        get() = 19

    /**
     * fromUser is not checked, so programmatic progress changes also resize the preview and update
     * the view model.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // The offset keeps the size at 10 or more. With max 100 the range is 10 to 110, matching
        // the 110 set on squareContainer, and progress 25 gives 35.
        val size = progress + 10
        (binding).divider.layoutParams.width = size
        (binding).divider.layoutParams.height = size
        (binding).divider.requestLayout()
        getEditorViewModel().setBrushSize(size)
    }


    /**
     * Only progress changes matter, so the start and end of touches need no handling.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }

    companion object
}
