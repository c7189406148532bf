/*
 * Abstract editor fragment that shows sticker groups as tabs above a list of stickers.
 * loadStickers builds one tab per map entry, using the group's first sticker as the tab icon and
 * keeping the list on the tab, and selectTab swaps that list into the adapter. Tapping a sticker
 * pushes its path to stickerListener and reports the current item through updateData. onCreateView
 * must inflate binding and setupViews must create the adapter before loadStickers runs, since
 * loadStickers uses both.
 */
package app.sticker

import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.binding.ImageTabListBinding
import app.effect.EffectAdapter
import app.effect.ItemActionListener
import app.effect.ItemViewHolder
import app.util2.MediaUtils
import base.BaseDataEditFragment
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import decoration.SpacingItemDecoration
import model.Sticker

abstract class StickerTabFragment<T : app.edit.StickerItem<*>> : BaseDataEditFragment<T>(),
    TabLayout.d_2 {

    protected lateinit var binding: ImageTabListBinding
    private val metadataRetriever: MediaMetadataRetriever = MediaMetadataRetriever()
    private lateinit var stickerAdapter: EffectAdapter<model.sticker.StickerItem>
    /**
     * Unchecked cast of the base class's currentData, re-read on every access so it follows
     * whatever the base currently holds.
     */
    private val currentItem: T
        get() = currentData as T
    private var stickerGroups: Map<String, List<model.sticker.StickerItem>>? = null
    /**
     * Taken from the selected sticker in applyData; clicks send a path only while this is
     * non-null.
     */
    protected var stickerListener: Sticker? = null

    private val stickerClickListener: ItemActionListener = object : ItemActionListener {
        override fun onItemClick(position: Int, view: View, viewHolder: ItemViewHolder) {
            val item: model.sticker.StickerItem? = stickerAdapter.getItem(position)
            // If no listener is set the path is dropped, but updateData still runs for the current
            // item.
            stickerListener?.setPath(item!!.path)
            updateData(currentItem)
        }
    }

    override fun setupViews() {
        super.setupViews()
        stickerAdapter = EffectAdapter(clickListener = stickerClickListener)
        // Passes 4 dp, converted to pixels, as the first two spacing arguments and 0 for the last
        // two.
        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration(
                MediaUtils.dpToPx(4),
                MediaUtils.dpToPx(4), 0, 0
            )
        )
        binding.recyclerView.setAdapter(stickerAdapter)
    }

    // Each tab carries its sticker list as its tag.
    private fun selectTab(tab: TabLayout.Tab?) {
        // A null tab, such as getTabAt(0) on an empty tab layout, leaves the adapter unchanged.
        tab?.let {
            stickerAdapter.setItems(it.tag as List<model.sticker.StickerItem>)
        }
    }

    /**
     * Forwards the tab to selectTab so the adapter shows that tab's stickers.
     */
    override fun I(tab: TabLayout.Tab) {
        selectTab(tab)
    }

    override fun L(tab: TabLayout.Tab) {

    }

    protected fun loadStickers(stickers: Map<String, MutableList<model.sticker.StickerItem>>) {
        stickerGroups = stickers
        for (entry in stickers) {
            val sticker: List<model.sticker.StickerItem> = entry.value
            // Inflated without a parent because the tab takes it through setCustomView.
            val tabView: View = requireActivity().layoutInflater
                .inflate(R.layout.sticker_tab_layout, null)
            val imageView: ImageView = tabView.findViewById(R.id.image_view)
            // The group's first sticker supplies the tab icon, so every list must be non-empty or
            // sticker[0] throws.
            Glide.with(requireActivity()).load(sticker[0].getUri())
                .into(imageView)
            val tab = binding.tabLayout
                .newTab()
                .setCustomView(tabView)
                .setTag(sticker)
            binding.tabLayout.i(tab)
        }
        // The fragment is passed to h once, after every tab has been built.
        binding.tabLayout.h(this)
        // Fills the adapter with the first group right away, without waiting for I; an empty map
        // gives a null tab and no change.
        selectTab(binding.tabLayout.getTabAt(0))
    }

    /**
     * No-op, like L.
     */
    override fun U(tab: TabLayout.Tab) {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework attaches the returned root
        // itself.
        binding = ImageTabListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Has side effects on each call: the selection is cleared and reported through updateData,
     * then panel 4 is shown.
     */
    override fun isAutoSaveEnabled(): Boolean {
        val item = currentItem
        item.selectedSticker = null
        updateData(item)
        getEditorActivity().showPanel(4)
        return true
    }

    /**
     * Nothing is persisted here, so saving always reports success.
     */
    override fun saveCurrentData(): Boolean {
        return true
    }

    /**
     * The same value, 8, is used as data id and as both message ids.
     */
    override fun getDataId(): Int {
        return 8
    }

    override fun getSuccessMessageId(): Int {
        return 8
    }

    override fun getFailureMessageId(): Int {
        return 8
    }

    override fun applyData(data: T) {
        // Ignored unless the fragment is active; a null selection shows the failure message and
        // keeps the previous listener.
        if (isActive()) {
            if (data.selectedSticker == null) {
                getEditorActivity().showMessage(getFailureMessageId())
            } else {
                stickerListener = data.selectedSticker
            }
        }
    }
}
