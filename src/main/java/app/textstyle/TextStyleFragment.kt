/*
 * Edits one text sticker of the current TextStickerItem through a tabbed panel that holds a font
 * list and three pickers for color, darkness and transparency. onResume takes the selected sticker
 * or creates and selects a default one, and applyData later swaps in whatever sticker the shared
 * data holds. Both feed the `text` field that every listener writes to. Each user change goes to
 * the sticker first and is then published with notifyDataChanged(currentData). The tab position
 * indexes `modes`, and showMode switches the visible views and loads the sticker's current values
 * into the control it shows. Clicking that same sticker again, or the edit button, opens a dialog
 * that replaces the sticker's text.
 */
package app.textstyle

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Layout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.SeekBar
import androidx.lifecycle.Observer
import app.adapter.EffectAdapter
import app.adapter.ItemActionListener
import app.adapter.ItemViewHolder
import app.binding.ColorPickerPanelBinding
import app.binding.ImageTextRowBinding
import app.binding.EditTextBinding
import app.edit.TextStickerItem
import app.font.ItemFont
import app.sticker.ColorStyle
import app.sticker.Sticker
import app.sticker.TextSticker
import app.state.EditState
import base.BaseDataEditFragment
import com.landeza.gifmaker.customize.views.ColorPickerSeekBar
import com.google.android.material.tabs.TabLayout
import util.showKeyboard
import w8.f_2

class TextStyleFragment : BaseDataEditFragment<TextStickerItem>(), TabLayout.OnTabSelectedListener,
    ColorPickerSeekBar.OnColorSeekbarChangeListener, SeekBar.OnSeekBarChangeListener {
    private enum class StyleMode {
        MODE_FONT,
        MODE_COLOR,
        MODE_DARK,
        MODE_TRANSPARENT
    }

    private lateinit var binding: ColorPickerPanelBinding
    /**
     * The order must match the tab icons added in setupTabs, because onTabSelected uses the tab
     * position as the index here: tab 2 maps to MODE_DARK.
     */
    private val modes = arrayOf(
        StyleMode.MODE_FONT,
        StyleMode.MODE_COLOR,
        StyleMode.MODE_DARK,
        StyleMode.MODE_TRANSPARENT
    )
    /**
     * Sticker being styled. It stays null until onResume or applyData sets it, and each listener
     * writes to it with ?. so the write is skipped while it is null.
     */
    private var text: TextSticker? = null
    /**
     * Last shown mode, kept so applyData can redraw the same panel with the new sticker's values.
     */
    private var mode = StyleMode.MODE_FONT
    private lateinit var fontAdapter: EffectAdapter<ItemFont?>

    /**
     * Loads the clicked font file from the app assets by its path, applies it to the sticker, then
     * republishes the shared data.
     */
    private val fontClickListener: ItemActionListener = object : ItemActionListener {
        override fun onItemClick(position: Int, view: View?, viewHolder: ItemViewHolder?) {
            val item = fontAdapter.getItem(position) as ItemFont
            text?.set(Typeface.createFromAsset(requireActivity().assets, item.path))
            notifyDataChanged(currentData)
        }
    }

    override fun getDataId(): Int {
        return 9
    }

    override fun getSuccessMessageId(): Int {
        return 9
    }

    override fun getFailureMessageId(): Int {
        return 9
    }

    /**
     * Besides answering true, this clears the sticker selection, publishes that, and sets edit
     * mode 4, the same mode onResume sets after creating a new sticker.
     */
    override fun isAutoSaveEnabled(): Boolean {
        val data = currentData
        data.selectedSticker = null
        notifyDataChanged(data)
        editorViewModel.setEditMode(4)
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ColorPickerPanelBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    /**
     * The order matters here. fontAdapter must exist before the font observer can call setFonts.
     * The tabs are added before this fragment is attached as the tab listener, so the automatic
     * selection of the first tab raises no callback, and the explicit showMode(MODE_FONT) at the
     * end sets the starting mode that matches tab 0.
     */
    override fun onInitialize() {
        super.onInitialize()
        fontAdapter = EffectAdapter<ItemFont?>(fontClickListener)
        editorViewModel.getFonts().observe(
            getViewLifecycleOwner(),
            Observer { fonts: MutableList<ItemFont?> -> this.setFonts(fonts) })
        editorViewModel.getClickedSticker().observe(
            getViewLifecycleOwner(),
            Observer { sticker: Sticker -> this.onStickerSelected(sticker) })
        editorViewModel.loadFonts()
        setupTabs()
        binding.tabLayout.addOnTabSelectedListener(this)
        binding.firstPicker.setOnColorSeekbarChangeListener(this)
        binding.thirdPicker.setOnSeekBarChangeListener(this)
        binding.secondPicker.setOnSeekBarChangeListener(this)
        showMode(StyleMode.MODE_FONT)
    }

    /**
     * Only runs while active. A data update with no selected sticker closes the tool with the
     * failure message id. Otherwise the selected sticker becomes the edited one and the current
     * mode's controls are reloaded from it.
     */
    override fun applyData(dataItem: TextStickerItem) {
        if (isActive()) {
            if (dataItem.selectedSticker == null) {
                editorViewModel.closeTool(getFailureMessageId())
            } else {
                text = dataItem.selectedSticker
                showMode(mode)
            }
        }
    }

    /**
     * Runs before super.onResume. If nothing is selected, a default sticker is built, added to the
     * data, made both selected and pending, published, and edit mode 4 is set. An existing
     * selection only sets edit mode 2.
     */
    override fun onResume() {
        val item = currentData
        this.text = item.selectedSticker
        if (this.text == null) {
            this.text = TextSticker(requireContext())
            text!!.set("Click to edit")
            text!!.set(ColorStyle(Color.WHITE, 0))
            text!!.set(
                Typeface.createFromAsset(
                    requireContext().assets,
                    "fonts/Roboto-Regular.ttf"
                )
            )
            text!!.setAlignment(Layout.Alignment.ALIGN_CENTER)
            // Called after the text, typeface and alignment are set, and before the stroke width
            // and z-index.
            text!!.updateBounds()
            text!!.setStrokeWidth(0)
            // The z-index is one below the history size: with 3 history entries it is 2, and an
            // empty history gives -1.
            text!!.setZIndex(EditState.Companion.history.size - 1)

            item.addSticker(text)
            item.selectedSticker = this.text
            item.setPendingSticker(this.text)
            notifyDataChanged(item)
            editorViewModel.setEditMode(4)
        } else {
            editorViewModel.setEditMode(2)
        }
        super.onResume()
    }

    /**
     * The dialog's field starts with the sticker's current text. Its show and cancel listeners
     * open and close the keyboard on that field, and its window also asks for a visible soft
     * keyboard. The typed text reaches the sticker only through saveTextInput.
     */
    private fun showTextInputDialog() {
        val binding = EditTextBinding.inflate(
            LayoutInflater.from(requireContext()),
            null,
            false
        )
        val editText: EditText = binding.etBubbleInput

        editText.setText(text?.getText())
        val dialog = f_2.d_2(requireContext())
            .f(binding.getRoot(), true)
            .o(android.R.string.ok)
            .n(2131099729)
            .i(2131099729)
            .j(android.R.string.cancel)
            .l { _, _ -> saveTextInput(binding) }
            .a()
        dialog.setOnShowListener(DialogInterface.OnShowListener { dialogInterface: DialogInterface? ->
            this.showKeyboardOnShow(
                binding
            )
        })
        dialog.setOnCancelListener(DialogInterface.OnCancelListener { dialogInterface: DialogInterface? ->
            this.hideKeyboardOnCancel(
                binding
            )
        })
        val window = dialog.window
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        dialog.show()
    }

    private fun showKeyboardOnShow(binding: EditTextBinding) {
        showKeyboard(binding.etBubbleInput)
    }

    private fun hideKeyboardOnCancel(binding: EditTextBinding) {
        hideKeyboard(binding.etBubbleInput, false)
    }

    /**
     * Replaces the sticker's text with the whole contents of the dialog field.
     */
    private fun saveTextInput(binding: EditTextBinding) {
        text?.set(binding.etBubbleInput.text.toString())
    }

    private fun setFonts(fonts: MutableList<ItemFont?>) {
        fontAdapter.submitList(fonts)
    }

    /**
     * The check is by identity: the dialog opens only when the clicked sticker is this same
     * instance, not an equal one.
     */
    private fun onStickerSelected(sticker: Sticker) {
        if (sticker === text) {
            showTextInputDialog()
        }
    }

    /**
     * Font mode shows panelLayout with the font list and hides contentLayout, and every other mode
     * does the reverse. All three pickers are hidden first, then the one for the mode is shown and
     * loaded from the sticker. firstPicker gets the color progress, while secondPicker and
     * thirdPicker get the style color plus the dark or transparent progress.
     */
    private fun showMode(mode: StyleMode) {
        this.mode = mode
        binding.panelLayout.setVisibility(if (mode == StyleMode.MODE_FONT) View.VISIBLE else View.GONE)
        binding.contentLayout.setVisibility(if (mode == StyleMode.MODE_FONT) View.GONE else View.VISIBLE)
        binding.firstPicker.setVisibility(View.GONE)
        binding.secondPicker.setVisibility(View.GONE)
        binding.thirdPicker.setVisibility(View.GONE)
        when (mode) {
            StyleMode.MODE_FONT -> {
                binding.recyclerView.setAdapter(fontAdapter)
                return
            }

            StyleMode.MODE_COLOR -> {
                binding.firstPicker.setVisibility(View.VISIBLE)
                text?.let {
                    binding.firstPicker.setProgress(it.getColorProgress())
                }
                return
            }

            StyleMode.MODE_DARK -> {
                binding.secondPicker.setVisibility(View.VISIBLE)
                text?.getColorStyle()?.let { binding.secondPicker.setColor(it.color) }
                text?.let { binding.secondPicker.setProgress(it.getDarkProgress()) }
                return
            }

            StyleMode.MODE_TRANSPARENT -> {
                binding.thirdPicker.setVisibility(View.VISIBLE)
                text?.getColorStyle()?.let { binding.thirdPicker.setColor(it.color) }
                text?.let { binding.thirdPicker.setProgress(it.getTransparentProgress()) }
                return
            }
        }
    }

    /**
     * Adds one custom tab per icon, four in all, in the order that `modes` relies on. The edit
     * button listener is set again on each pass, and the last one set stays.
     */
    private fun setupTabs() {
        val iconIds = intArrayOf(
            2131231277,
            2131231159,
            2131231150,
            2131231136
        )
        var i = 0
        val length: Int = iconIds.size
        while (i < length) {
            val tabBinding = ImageTextRowBinding
                .inflate(requireActivity().getLayoutInflater(), null, false)
            tabBinding.icon.setImageResource(iconIds[i])
            binding.tabLayout.addTab(
                binding.tabLayout
                    .newTab()
                    .setCustomView(tabBinding.getRoot())
            )
            binding.editButton.setOnClickListener { this.openTextDialog() }
            i++
        }
    }

    private fun openTextDialog() {
        showTextInputDialog()
    }

    /**
     * The tab position picks the mode from `modes`; for example, position 1 gives MODE_COLOR.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        showMode(modes[tab?.position!!])
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    /**
     * Only changes flagged as coming from the user alter the sticker. The new ColorStyle pairs the
     * picked color with the bar's current progress.
     */
    override fun onColorChanged(seekBar: SeekBar?, color: Int, fromUser: Boolean) {
        if (fromUser) {
            text?.set(ColorStyle(color, seekBar!!.progress))
            notifyDataChanged(currentData)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }

    /**
     * Routes by instance: thirdPicker sets transparency and secondPicker sets darkness. Any other
     * bar changes nothing on the sticker, but the data is still republished.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            if (seekBar === binding.thirdPicker) {
                text?.setTransparentProgress(progress)
            } else if (seekBar === binding.secondPicker) {
                text?.setDarkProgress(progress)
            }
            notifyDataChanged(currentData)
        }
    }
}
