/*
 * Edits a ToneAdjust through one seek bar shared by several tabs. The selected tab decides which
 * int field the bar reads and writes. Tab selection and applyData both go through updateUi, which
 * reloads the bar's progress, the formatted factor label and the icon from getCurrentData. Each
 * user drag step is written into the data via setTabValue and saveData. The start and end of a
 * drag bracket two copies that become one AdjustChangeAction for editorViewModel.
 */
package lorralor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.action.AdjustChangeAction
import app.binding.TabbedSeekBinding
import app.edit.ToneAdjust
import base.BaseDataEditFragment
import com.landeza.gifmaker.R
import com.google.android.material.tabs.TabLayout

class AdjustFragment : BaseDataEditFragment<ToneAdjust>(), TabLayout.d_2,
    SeekBar.OnSeekBarChangeListener {
    /**
     * Set in onCreateView. setupViews, applyData or any listener running before that would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: TabbedSeekBinding
    /**
     * Copy taken when a drag starts. It stays null until the first drag, so a stop with no earlier
     * start records nothing.
     */
    private var pendingAdjust: ToneAdjust? = null

    private class TabSpec(
        @StringRes val titleRes: Int,
        val minValue: Float,
        val maxValue: Float,
        @DrawableRes val iconRes: Int,
    )

    /**
     * Code elsewhere looks up this array by the selected tab position. Tab positions must
     * therefore line up with these indexes, and the first entry is the tab shown first.
     */
    private val tabSpecs = arrayOf(
        TabSpec(R.string.adjust_tab_brightness, -0.5f, 0.5f, R.drawable.ic_sun),
        TabSpec(R.string.adjust_tab_saturation, 0f, 4f, R.drawable.ic_drop),
        TabSpec(R.string.adjust_tab_highlights, 0f, 2f, R.drawable.ic_highlights),
        TabSpec(R.string.adjust_tab_shadows, 0f, 2f, R.drawable.ic_shadows),
        TabSpec(R.string.adjust_tab_temperature, -1f, 1f, R.drawable.ic_temperature),
        TabSpec(R.string.adjust_tab_tint, 0f, 2f, R.drawable.ic_tint)
    )

    override fun getDataId() = 0

    /**
     * Dispatches on the spec's title resource rather than on the index, so reordering tabSpecs
     * needs no change here. A title not matched here throws.
     */
    private fun getTabIntValue(position: Int) = getCurrentData().let { adjust ->
        when (tabSpecs[position].titleRes) {
            R.string.adjust_tab_brightness -> adjust.brightness
            R.string.adjust_tab_saturation -> adjust.saturation
            R.string.adjust_tab_highlights -> adjust.highlights
            R.string.adjust_tab_shadows -> adjust.shadows
            R.string.adjust_tab_temperature -> adjust.temperature
            R.string.adjust_tab_tint -> adjust.tint
            else -> throw IllegalArgumentException("Unknown tab position $position")
        }
    }

    /**
     * The float factor feeds only the label, while the int value drives the seek bar.
     */
    private fun getTabFloatValue(position: Int) = getCurrentData().let { adjust ->
        when (tabSpecs[position].titleRes) {
            R.string.adjust_tab_brightness -> adjust.brightnessFactor
            R.string.adjust_tab_saturation -> adjust.saturationFactor
            R.string.adjust_tab_highlights -> adjust.highlightsFactor
            R.string.adjust_tab_shadows -> adjust.shadowsFactor
            R.string.adjust_tab_temperature -> adjust.temperatureFactor
            R.string.adjust_tab_tint -> adjust.tintFactor
            else -> throw IllegalArgumentException("Unknown tab position $position")
        }
    }

    private fun setTabValue(tabPosition: Int, value: Int) {
        // Assigns the field on the object getCurrentData returns, then hands that same object to
        // saveData.
        getCurrentData().let { adjust ->
            when (tabSpecs[tabPosition].titleRes) {
                R.string.adjust_tab_brightness -> adjust.brightness = value
                R.string.adjust_tab_saturation -> adjust.saturation = value
                R.string.adjust_tab_shadows -> adjust.shadows = value
                R.string.adjust_tab_highlights -> adjust.highlights = value
                R.string.adjust_tab_tint -> adjust.tint = value
                R.string.adjust_tab_temperature -> adjust.temperature = value
                else -> throw IllegalArgumentException("Unknown tab position $tabPosition")
            }
            saveData(adjust, false)
        }
    }

    private fun updateUi() {
        val tabPosition = binding.tabs.selectedTabPosition
        val floatValue = getTabFloatValue(tabPosition)
        val intValue = getTabIntValue(tabPosition)
        binding.seekBar.progress = intValue
        // Formats in the default locale, for example 0.5 shows as "0.50", or "0,50" where the
        // comma is the decimal mark.
        binding.label.text = String.format("%.2f", floatValue)
        binding.icon.setImageResource(tabSpecs[tabPosition].iconRes)
    }

    override fun setupViews() {
        super.setupViews()

        for (spec in tabSpecs) {
            binding.tabs.i(
                binding.tabs.E().t(spec.titleRes).s(spec.titleRes)
            )
        }

        val tabBrightness = binding.tabs.B(0)
        this.I(tabBrightness)
        binding.tabs.h(this)
        binding.seekBar.setOnSeekBarChangeListener(this)
    }

    override fun applyData(data: ToneAdjust) {
        // The data argument is ignored; updateUi re-reads through getCurrentData.
        updateUi()
    }

    override fun I(tab: TabLayout.g_2) {
        updateUi()
    }

    override fun L(tab: TabLayout.g_2) {}

    override fun U(tab: TabLayout.g_2) {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TabbedSeekBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches both listeners so no callback reaches this fragment after its view is torn
        // down.
        binding.seekBar.setOnSeekBarChangeListener(null)
        binding.tabs.J(this)
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // updateUi sets progress from code, which also fires this callback. Without this check,
        // refreshing the UI would write values back into the data.
        if (fromUser) {
            setTabValue(binding.tabs.selectedTabPosition, progress)
        }
    }

    // Snapshot taken before dragging, paired with the final state when the drag ends.
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // The cast assumes copy returns a ToneAdjust; any other type throws ClassCastException.
        pendingAdjust = getCurrentData().copy() as ToneAdjust
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // This end state pairs with the start snapshot, so a whole drag becomes a single action,
        // however many progress steps it wrote.
        val newAdjust = getCurrentData().copy() as ToneAdjust
        pendingAdjust?.let { oldAdjust ->
            editorViewModel.addAction(
                AdjustChangeAction(
                    oldAdjust = oldAdjust,
                    newAdjust = newAdjust,
                )
            )
        }
    }
}
