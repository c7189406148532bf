/*
 * Lists the available filter effects in a RecyclerView and keeps the selection in step with the
 * editor's FilterItem. A row click submits a new FilterItem through the editor view model.
 * applyData then marks the matching rows selected and redraws the list. On view creation the list
 * is filled from FilterResources and the filter is reset to NONE.
 */
package app.effects

import adapter.EffectAdapter
import adapter.ItemActionListener
import adapter.ItemViewHolder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.RecyclerListBinding
import app.edit.FilterItem
import app.filter2.FilterResources
import app.filter2.ItemEffect
import base.BaseDataEditFragment
import factory.FilterType

class EffectsFragment : BaseDataEditFragment<FilterItem>() {

    private lateinit var binding: RecyclerListBinding

    private lateinit var effectAdapter: EffectAdapter<ItemEffect>

    override fun getDataId() = 2

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment's container adds the returned root view
        // itself.
        binding = RecyclerListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated() {
        super.onViewCreated()

        effectAdapter = EffectAdapter<ItemEffect>().apply { setItemActionListener(effectClickListener) }

        binding.recyclerView.adapter = effectAdapter
        effectAdapter.setItems(FilterResources.getAllFilters())

        // Only submits when the current filter is not already NONE.
        applyFilter(FilterType.NONE)
    }

    override fun applyData(data: FilterItem) {
        // Each row's flag is recomputed, so the old selection is cleared and every row whose type
        // matches is selected.
        effectAdapter.getItems().forEach { it.setSelected(it.getFilterType() == data.getFilter()) }
        effectAdapter.notifyDataSetChanged()
    }

    private fun applyFilter(filterType: FilterType) {
        // A click on the already active filter submits nothing.
        if (getCurrentData().getFilter() != filterType) {
            getEditorViewModel().submitData(FilterItem(filterType))
        }
    }

    private fun onEffectSelected(item: ItemEffect) {
        applyFilter(item.getFilterType())
    }

    /**
     * This is initialised at construction, so it already exists when onViewCreated attaches it.
     * effectAdapter is read only once a click arrives.
     */
    private val effectClickListener = object : ItemActionListener {
        override fun onItemClick(position: Int, view: View, holder: ItemViewHolder) {
            // Assumes every adapter item is an ItemEffect; any other type throws
            // ClassCastException.
            val item = effectAdapter.getItem(position) as ItemEffect
            onEffectSelected(item)
        }
    }
}
