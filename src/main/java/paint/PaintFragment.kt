/*
 * Provides the brush controls for the doodle editor: three tabs switch between a colour picker and
 * two size sliders, and one BrushState holding colour, sizes and erase flag is pushed to the
 * shared editor view model. Tab selection drives setMode, which swaps the visible panels, sets the
 * erase flag, loads the matching size into the preview dot and slider, then applies the brush.
 * Slider drags resize the preview live and apply on release. Undo and redo buttons send events to
 * the view model and are enabled from its undo/redo status.
 */
package paint

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import com.landeza.gifmaker.R
import com.landeza.gifmaker.customize.views.ColorPickerSeekBar
import com.google.android.material.tabs.TabLayout
import app.binding.EditorToolsBinding
import app.binding.ImageTextRowBinding
import app.edit.DoodleItem
import app.state.EditEvent
import app.util2.MediaUtils
import base.BaseDataEditFragment

class PaintFragment : BaseDataEditFragment<DoodleItem>() , TabLayout.OnTabSelectedListener,
    ColorPickerSeekBar.OnColorSeekBarChangeListener,
    SeekBar.OnSeekBarChangeListener {

    private lateinit var binding: EditorToolsBinding
    private var drawSize: Int = 0
    private var eraseSize: Int = 0
    private enum class PaintMode{
        MODE_COLOR, MODE_PAIN_SIZE, MODE_ERASE_SIZE
    }

    /**
     * Indexed by tab position, so its order must match the icon order in setupTabs: colour, paint
     * size, erase size.
     */
    private val modes = arrayOf(PaintMode.MODE_COLOR, PaintMode.MODE_PAIN_SIZE, PaintMode.MODE_ERASE_SIZE)
    private var mode = modes[0]
    /**
     * Single brush shared by every control; starts white, size 10 for drawing and erasing, not
     * erasing.
     */
    private val brushState = BrushState(Color.WHITE, 10, 10, false)

    companion object{
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = EditorToolsBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun applyBrush(){
        editorViewModel.setBrushState(brushState)
    }
    /**
     * Colour mode shows formLayout and hides the size container and bottom bar; the size modes do
     * the reverse. In a size mode the preview dot takes that mode's stored size and the slider is
     * set to size minus 10, e.g. eraseSize 35 gives a 35 px dot and progress 25.
     */
    private fun setMode(mode: PaintMode){
        this.mode = mode
        binding.formLayout.visibility = if(this.mode==PaintMode.MODE_COLOR) View.VISIBLE else View.GONE
        binding.container.visibility = if(this.mode==PaintMode.MODE_COLOR) View.GONE else View.VISIBLE
        binding.bottomBar.visibility = if(this.mode != PaintMode.MODE_COLOR) View.VISIBLE else View.GONE
        when(this.mode){
            PaintMode.MODE_COLOR -> {
                brushState.erase = false
            }
            PaintMode.MODE_PAIN_SIZE, PaintMode.MODE_ERASE_SIZE -> {
                brushState.erase = this.mode==PaintMode.MODE_ERASE_SIZE
                val size = if(this.mode==PaintMode.MODE_PAIN_SIZE) brushState.drawSize else brushState.eraseSize
                binding.divider.layoutParams.width = size
                binding.divider.layoutParams.height = size
                // This programmatic change reaches onProgressChanged with fromUser false, which is
                // ignored, so switching tabs never copies one size into the other.
                binding.seekBar.progress = size - 10
            }
        }
        // The layout params were changed in place, so the view must lay out again for the new size
        // to show.
        binding.divider.requestLayout()
        applyBrush()
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        setMode(modes[tab!!.position])
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    private fun setupTabs(){
        val resIds = intArrayOf(R.drawable.ic_tab_color, R.drawable.ic_eraser_orange, R.drawable.ic_eraser_purple)
        for(resId in resIds){
            val binding = ImageTextRowBinding.inflate(requireActivity().layoutInflater, null, false)
            binding.icon.setImageResource(resId)
            this.binding.tabs.addTab(this.binding.tabs.newTab().setCustomView(binding.root))
        }
    }
    /**
     * Disabled buttons are greyed and stop taking clicks; enabled ones are tinted white.
     */
    fun updateButtonTint(imageView: ImageView, isEnable:Boolean){
        if(isEnable){
            imageView.setColorFilter(Color.WHITE)
            imageView.isEnabled=true
        }else{
            imageView.setColorFilter(0xFF787878.toInt())
            imageView.isEnabled=false
        }
    }
    private fun updateUndoRedo(undo:Boolean, redo:Boolean){
        updateButtonTint(binding.btnUndo, undo)
        updateButtonTint(binding.btnRedo, redo)
    }
    override fun onInitialize() {
        super.onInitialize()
        // Tabs are added before the listener is registered, so TabLayout selecting the first added
        // tab fires no callback; the initial mode is set explicitly at the end.
        setupTabs()
        binding.colorPicker.setOnColorSeekbarChangeListener(this)
        binding.seekBar.setOnSeekBarChangeListener(this)
        binding.tabs.addOnTabSelectedListener(this)
        // Progress 0 to 100 maps to brush sizes 10 to 110.
        binding.seekBar.max = 100
        drawSize = 10
        eraseSize = 10
        // 110 matches the largest brush size, so the preview dot fits at any slider position.
        binding.squareContainer.layoutParams.width = 110
        binding.squareContainer.layoutParams.height = 110
        binding.squareContainer.requestLayout()
        binding.divider.background = MediaUtils.createDotDrawable(Color.WHITE)
        binding.btnUndo.setOnClickListener{
            editorViewModel.sendEvent(EditEvent.EVENT_UNDO_DRAW)
        }
        binding.btnRedo.setOnClickListener{
            editorViewModel.sendEvent(EditEvent.EVENT_REDO_DRAW)
        }
        // First flag enables undo, second enables redo.
        editorViewModel.undoRedoStatus.observe(viewLifecycleOwner) { status->
            updateUndoRedo(status.first, status.second)
        }

        setMode(PaintMode.MODE_COLOR)
    }
    override fun onColorChanged(seekBar: SeekBar?, color: Int, fromUser: Boolean) {
        // Assumes the panel background's current drawable is a GradientDrawable; it is recoloured
        // as a swatch with a 1 px black outline, and the colour is only stored in brushState here.
        val drawable = binding.panel.background.current as GradientDrawable
        drawable.setColor(color)
        drawable.setStroke(1, Color.BLACK)
        brushState.color = color
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if(fromUser) {
            // the seek bar starts at the minimum brush size of 10
            val size = progress + 10
            binding.divider.layoutParams.width = size
            binding.divider.layoutParams.height = size

            // Any mode other than erase size writes drawSize; the slider is only shown in the two
            // size modes.
            if(mode==PaintMode.MODE_ERASE_SIZE){
                brushState.eraseSize = size
            }else{
                brushState.drawSize = size
            }

            binding.divider.requestLayout()
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    /**
     * The brush is pushed once per drag, when the touch ends, not on each progress step.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        applyBrush()
    }

    override fun isAutoSaveEnabled(): Boolean {
        return true
    }

    override fun getDataId(): Int {
        return 10
    }

    override fun bindItem(data: DoodleItem) {
    }

    override fun getSuccessMessageId(): Int {
        return 10
    }

    override fun getFailureMessageId(): Int {
        return 10
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

}
