package app.ui.trim

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import app.binding.RangeSliderBinding
import app.edit.RangeItem
import base.BaseDataEditFragment
import com.landeza.gifmaker.ui.trim.customize.RangeSlider
import history.StateHistory

class TrimFragment : BaseDataEditFragment<RangeItem>(), RangeSlider.RangeChangeListener {
    private lateinit var binding: RangeSliderBinding

    override fun getDataId() = RANGE_ID

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = RangeSliderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupViews() {
        super.setupViews()
        binding.trimSlider.setRangeChangeListener(this)
        binding.trimSlider.getViewTreeObserver()
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed first so the callback runs once, on the first layout pass.
                    binding.trimSlider.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                    configureSlider()
                }
            })
        // Observe trim frames to populate the range slider background once they are loaded.
        editorViewModel.frames.observe(
            getViewLifecycleOwner(),
            { frames: List<Bitmap> -> this.handleFrames(frames) })
        // Observe availability of edit data to initialize the trim range.
        val trimReady = editorViewModel.getEditDataLive(16)
        // The emitted value is ignored; every emission re-reads the stored range.
        trimReady.observe(getViewLifecycleOwner(), { ready: Any? -> this.initTrimRange() })
    }

    override fun applyData(data: RangeItem) {
        updateRangeLabels(data.start, data.end)
        binding.trimSlider.setRange(data.start, data.end)
        binding.trimSlider.postInvalidate()
    }

    override fun onHidden() {}

    override fun onRangeChanged(view: RangeSlider, start: Int, end: Int) {
        val currentData = currentData
        val newRange = RangeItem()
        // The position goes to the moved handle's frame: the end when the end handle moved,
        // otherwise the start.
        val time = if (currentData.end != end) end else start

        newRange.start = start
        newRange.end = end
        updateData(newRange, false)
        editorViewModel.setCurrentPosition(time)
    }

    override fun onProgressChanged(view: RangeSlider, progress: Long) {
    }

    /**
     * Updates the labels showing the start, end and length of the selected range.
     *
     * @param start start index of the range.
     * @param end end index of the range.
     */
    private fun updateRangeLabels(start: Int, end: Int) {
        binding.labelStart.text = start.toString()
        binding.valueLabel.text = end.toString()
        // The length counts both ends, so start 2, end 7 shows 6.
        binding.labelEnd.text = (end - start + 1).toString()
    }

    /**
     * Shows the frames delivered by the view model on the range slider.
     *
     * @param frames list of frames for the background timeline.
     */
    private fun handleFrames(frames: List<Bitmap>) {
        binding.trimSlider.setFrames(frames)
    }

    /**
     * Restores the stored trim range on the slider and forwards it to the view model.
     */
    private fun initTrimRange() {
        val start = StateHistory.getInstance().getTrimStart()
        val end = StateHistory.getInstance().getTrimEnd()
        // Layout and edit data can arrive in either order; configureSlider does nothing until the
        // slider is measured.
        configureSlider()
        binding.trimSlider.setRange(start, end)
        val range = RangeItem()
        range.start = start
        range.end = end
        range.isInitial = true
        editorViewModel.updateEditData(range, false)
    }

    /**
     * Requests the timeline frames for the slider and restores the stored progress.
     * Does nothing until the slider has been measured.
     */
    private fun configureSlider() {
        val slider = binding.trimSlider
        // The slider is unmeasured before layout, and zero sizes would request zero-sized frames.
        if (slider.getMeasuredWidth() != 0 && slider.getMeasuredHeight() != 0) {
            val frameCount = 10
            // Integer division, so a 1005 px slider gives 100 px per frame and the leftover pixels
            // are dropped.
            val individualWidth = slider.getMeasuredWidth() / frameCount
            editorViewModel.loadTrimFrames(frameCount, individualWidth, slider.getMeasuredHeight())
            // Update the progress indicator to the stored value.
            slider.setProgress(StateHistory.getInstance().getCurrentFrame())
        }
    }

    companion object {
        private const val RANGE_ID = 12
    }
}
