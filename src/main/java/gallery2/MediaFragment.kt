/*
 * Shows the currently selected media as a grid and edits that selection through the shared gallery
 * view model. A tap removes the item at that position, and a drag reports the old and new
 * positions to moveMedia. The grid changes only when the selectedMedia observer resubmits the
 * list, never directly from these callbacks.
 */
package gallery2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import album.MediaItem
import app.binding.RecyclerRowBinding
import adapter.ItemActionListener
import adapter.ItemViewHolder
import adapter.MediaGridAdapter

class MediaFragment : BaseGalleryFragment() {

    private lateinit var binding : RecyclerRowBinding
    private lateinit var mediaAdapter : MediaGridAdapter<MediaItem>
    /**
     * Both callbacks pass raw adapter positions, so they rely on the adapter holding the same
     * order as the model's selection when the event fires.
     */
    private val clickListener = object : ItemActionListener {
        override fun onItemClick(position: Int, view: View?, viewHolder: ItemViewHolder?) {
            galleryVM.removeMedia(position)
        }

        override fun onItemMove(oldPos: Int, newPos: Int) {
            galleryVM.moveMedia(oldPos, newPos)
        }
    }
    private fun submitMedia(mediaList: List<MediaItem>) {
        mediaAdapter.submitList(mediaList)
    }

    override fun initViews() {
        // Sets galleryVM first, since the observer below reads it and it is lateinit.
        super.initViews()
        // Takes binding.recyclerView, so binding must already be inflated here.
        mediaAdapter = MediaGridAdapter<MediaItem>(binding.recyclerView, 10).apply {
            setItemActionListener(clickListener)
        }
        binding.recyclerView.adapter = mediaAdapter
        // Each change resubmits the whole selection, which is how a removal or a move becomes
        // visible in the grid.
        galleryVM.selectedMedia.observe(viewLifecycleOwner) {
            submitMedia(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RecyclerRowBinding.inflate(inflater, container, false)
        return binding.root
    }
}
