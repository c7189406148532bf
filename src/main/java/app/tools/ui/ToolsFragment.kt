/*
 * Shows the list of editing tools and applies the quick ones directly. A click looks the tool up
 * by adapter position and dispatches on its id. Rotate, mute and invert each build a new edit item
 * from the current one and save it, while every other tool opens its own editor. Observers on edit
 * data ids 14 and 15 show a toast, update the selected flag of the matching remembered tool, and
 * refresh the list.
 */
package app.tools.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.binding.RecyclerFrameBinding
import app.decoration.ItemSpacingDecoration
import app.edit.EditItem
import app.edit.InvertItem
import app.edit.LevelItem
import app.edit.MuteItem
import app.edit.PassItem
import app.list.EffectAdapter
import app.list.ItemActionListener
import app.list.ItemViewHolder
import app.tools.ItemTool
import app.tools.ToolRegistry
import base.BaseDataEditFragment
import com.landeza.gifmaker.MvpApp
import com.landeza.gifmaker.R

class ToolsFragment : BaseDataEditFragment<PassItem>() {

    private lateinit var binding: RecyclerFrameBinding
    private lateinit var toolAdapter: EffectAdapter<ItemTool>

    /**
     * Tool with id 107, the mute toggle in handleTool; it is kept so its selected state can follow
     * mute changes.
     */
    private var primaryTool: ItemTool? = null
    /**
     * Tool with id 120, the invert toggle; its selected flag mirrors the invert state.
     */
    private var secondaryTool: ItemTool? = null

    override val dataId: Int
        get() = 11

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = RecyclerFrameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupViews() {
        super.setupViews()

        // Setup RecyclerView adapter
        toolAdapter = EffectAdapter()
        toolAdapter.setItemActionListener(toolClickListener)
        binding.recyclerView.adapter = toolAdapter
        binding.recyclerView.addItemDecoration(ItemSpacingDecoration())

        // Setup tool list
        val tools = ToolRegistry.allTools
        // Remembers the two toggle tools before the list goes to the adapter. If an id is absent,
        // its field stays null and later selection updates skip it.
        for (tool in tools) {
            if (tool.toolId == 107) {
                primaryTool = tool
            } else if (tool.toolId == 120) {
                secondaryTool = tool
            }
        }
        toolAdapter.setItems(tools)

        // Listen for edit data changes
        val listenIds: MutableList<Int> = ArrayList(2)
        listenIds.add(14)
        listenIds.add(15)
        // Only ids 14 and 15 are observed, so a rotation change (id 13) triggers no toast and no
        // selection update.
        for (id in listenIds) {
            editorViewModel.liveDataFor(id).observe(viewLifecycleOwner) { data: EditItem ->
                onEditDataChanged(data)
            }
        }
    }

    override fun bindData(data: PassItem) {
    }

    /**
     * - - - - - - - - - - DATA & EVENT LISTENERS - - - - - - - - - -
     */
    private val toolClickListener: ItemActionListener =
        object : ItemActionListener {
            override fun onItemClick(position: Int, view: View, viewHolder: ItemViewHolder) {

                // Locate tool data
                val adapter = toolAdapter
                // The adapter holds the registry's tools, so the item at the clicked position is
                // cast to ItemTool.
                val `object` = adapter.getItem(position)
                val tool = `object` as ItemTool
                handleTool(tool)
            }
        }

    /*
     * Toggles between full mute and unmute
     */
    private fun toggleMute() {
        val temp = getDataById(14)
        if (temp is MuteItem) {
            // A fresh item carrying the flipped flag is saved rather than the stored one being
            // changed. If the stored data is not a MuteItem, nothing happens.
            val newData = MuteItem()
            newData.isEnabled = !temp.isEnabled
            saveEdit(newData)
        }
    }

    /*
     * Toggles between full invert and normal
     */
    private fun toggleFilter() {
        val temp = getDataById(15)
        if (temp is InvertItem) {
            val newData = InvertItem()
            newData.isEnabled = !temp.isEnabled
            saveEdit(newData)
        }
    }

    /*
     * Rotates by +90 degrees
     */
    private fun rotate() {
        val temp = getDataById(13)
        if (temp is LevelItem) {
            val newData = LevelItem()
            // Wraps at a full turn: for example, 270 + 90 = 360 becomes 0, which keeps the level
            // in 0..359 for non-negative inputs.
            newData.level = (temp.level + 90) % 360
            saveEdit(newData)
        }
    }

    private fun handleTool(tool: ItemTool) {
        when (tool.toolId) {
            105 -> rotate()
            107 -> toggleMute()
            120 -> toggleFilter()
            else ->
                editorViewModel.openEditor(tool.fragmentId)
        }
    }


    private fun showEditResult(editData: EditItem) {
        if (editData is MuteItem) {
            if (editData.isEnabled) {
                Toast.makeText(MvpApp.getInstance(), R.string.msg_mute_on, Toast.LENGTH_SHORT)
                    .show()
            } else {
                Toast.makeText(MvpApp.getInstance(), R.string.msg_mute_off, Toast.LENGTH_SHORT)
                    .show()
            }
            // Marks the mute tool selected when mute is on. notifyDataSetChanged then rebinds
            // every row, so the holder repaints its background.
            primaryTool?.isSelected = editData.isEnabled
            toolAdapter.notifyDataSetChanged()
        } else if (editData is InvertItem) {
            if (editData.isEnabled) {
                Toast.makeText(MvpApp.getInstance(), R.string.msg_effect_on, Toast.LENGTH_SHORT)
                    .show()
            } else {
                Toast.makeText(MvpApp.getInstance(), R.string.msg_effect_off, Toast.LENGTH_SHORT)
                    .show()
            }
            secondaryTool?.isSelected = editData.isEnabled
            toolAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Handle editor events from edit data changed
     */
    private fun onEditDataChanged(editData: EditItem) {
        showEditResult(editData)
    }
}
