/*
 * Lists the current data's stickers under a titled header and deletes one when its item action
 * fires. The header action saves a copy of the data and switches to categoryId. The next onResume
 * then pushes that copy and a fresh copy as one AdjustChangeAction. onPause resets the editor mode
 * to 0, and onResume restores defaultPosition.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.TitledRecyclerBinding
import app.edit.EditItem
import app.edit.StickerItem
import app.util2.MediaUtils
import base.BaseDataEditFragment
import history.AdjustChangeAction
import recycler.EffectAdapter
import recycler.ItemActionListener
import recycler.ItemViewHolder
import sticker.Sticker

abstract class BaseGridFragment<T: StickerItem<*>>  : BaseDataEditFragment<T>() {
    /**
     * Set in onCreateView and read by setupViews, so reading it any earlier throws.
     */
    private lateinit var binding: TitledRecyclerBinding
    // plurals resource for the title text
    private var pluralRes: Int = 2131820552

    abstract val defaultPosition: Int
    abstract val categoryId: Int
    private val adapter = EffectAdapter<Sticker>(22)
    /**
     * Before-state copy taken by prepareAction and used once on the next onResume.
     */
    private var pendingAction: EditItem? = null
    override fun setupViews() {
        super.setupViews()
        binding.header.action.setText(2131951682)
        adapter.setListener(listener)
        binding.recyclerView.setAdapter(adapter)
        binding.header.action.setOnClickListener {
            prepareAction()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = TitledRecyclerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun applyData(data: T){
        val list = data.getStickers()
        adapter.setItems(list)
        // Switches to the category screen only when a sticker is selected and this fragment is
        // active.
        if (data.selectedSticker !==null) {
            if (isActive()) {
                editorViewModel.setFragmentId(categoryId)
            }
        }
        updateTitle(list.size)
    }
    override fun onPause() {
        super.onPause()
        editorViewModel.setMode(0)
    }
    override fun onResume() {
        super.onResume()
        if (pendingAction !=null) {
            // Pairs the stored before-state with the current state. Clearing it afterwards keeps
            // later resumes from pushing the same step again.
            val item = getCurrentData().copy()
            val action = AdjustChangeAction(pendingAction!!, item)
            editorViewModel.pushTask(action)
            pendingAction = null
        }
        editorViewModel.setMode(defaultPosition)
    }
    private val listener = object : ItemActionListener {
        override fun onItemAction(position: Int, view: View, viewHolder: ItemViewHolder) {
            val sticker = adapter.getItem(position) as Sticker
            val current = getCurrentData()
            // Removes the sticker in the tapped row, then saves the modified data.
            current.removeSticker(sticker)
            saveData(current)
        }
        override fun onItemClick(position: Int, view: View, viewHolder: ItemViewHolder) {
            editorViewModel.setCurrentPosition(position)
        }
    }
    private fun prepareAction() {
        pendingAction = getCurrentData().copy()
        editorViewModel.setFragmentId(this.categoryId)
    }
    private fun updateTitle(size: Int) {
        // Size is both the plural quantity and the format argument, so 3 selects the form for 3
        // and prints 3.
        binding.header.title.setText(MediaUtils.getQuantityText(pluralRes,size, size))
    }
    override val isAutoSaveEnabled: Boolean
        get() = true

}
