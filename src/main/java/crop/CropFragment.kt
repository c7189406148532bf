/*
 * Screen for editing a CropItem, with a list of crop options and two flip toggles. Clicking an
 * option moves the selected flag, writes its cropId into currentData and saves it. Each toggle
 * flips the item, saves it and mirrors the resulting flip state on its button. saveCurrentData
 * clears the crop before saving.
 */
package crop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.CropBinding
import app.crop.CropOption
import app.edit.CropItem
import app.factory.IndexListFactory
import util.dpToPx
import base.BaseDataEditFragment
import decoration.SpacingItemDecoration
import adapter.EffectAdapter
import adapter.ItemActionListener
import adapter.ItemViewHolder

class CropFragment : BaseDataEditFragment<CropItem>() {

    private lateinit var binding: CropBinding

    private lateinit var cropAdapter: EffectAdapter<CropOption>
    private var selectedCrop: CropOption? = null

    private val itemClickListener = object : ItemActionListener {
        override fun onItemClick(position: Int, view: View?, viewHolder: ItemViewHolder?) {
            val item = cropAdapter.getItem(position) as CropOption
            // Clears the previous option's flag before marking the clicked one, so only one shows
            // selected; notifyDataSetChanged then redraws both.
            selectedCrop?.isSelected = false
            selectedCrop = item
            item.isSelected = true

            val cropItem = currentData
            cropItem.cropId = item.cropId
            saveData(cropItem, false)
            cropAdapter.notifyDataSetChanged()
        }
    }

    override val dataId: Int
        get() = 1

    /**
     * The stored binding is used by onViewCreated and the toggle handlers, so it must be inflated
     * here first.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        CropBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated() {
        super.onViewCreated()
        // The adapter must exist before loadOptions, which submits the list to it.
        cropAdapter = EffectAdapter<CropOption>()
        cropAdapter.setItemActionListener(itemClickListener)
        loadOptions()

        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration(0, 6.dpToPx(), 0, 0)
        )
        binding.recyclerView.adapter = cropAdapter

        binding.firstToggle.setOnClickListener { toggleFirstOption() }
        binding.secondToggle.setOnClickListener { toggleSecondOption() }
    }

    override fun saveCurrentData(): Boolean {
        val cropItem = currentData
        cropItem.clearCrop()
        saveData(cropItem)
        return true
    }

    private fun loadOptions() {
        val cropMap = IndexListFactory.createIndexList()
        for (cr in cropMap) {
            // Preselects the first option with cropId 2 and keeps it in selectedCrop so the first
            // click can clear its flag; if none matches, nothing starts selected.
            if (cr.cropId == 2) {
                selectedCrop = cr
                cr.isSelected = true
                break
            }
        }

        cropAdapter.submitList(cropMap)
    }

    private fun toggleFirstOption() {
        val cropItem = currentData
        cropItem.flipHorizontal()
        saveData(cropItem)
        // Shows the item's resulting flip state rather than just inverting the button.
        binding.firstToggle.isSelected = cropItem.isFlippedHorizontal
    }

    private fun toggleSecondOption() {
        val cropItem = currentData
        cropItem.flipVertical()
        saveData(cropItem)
        binding.secondToggle.isSelected = cropItem.isFlippedVertical
    }

    override fun applyData(data: CropItem) {

    }
}
