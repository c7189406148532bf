/*
 * Shows the albums in a recycler list and records a tapped album as the selected album on the
 * shared gallery view model. The list arrives through the model's albumList, so onCreateView must
 * inflate the binding before initViews attaches the adapter and observer.
 */
package gallery2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import album.ItemAlbum
import app.binding.RecyclerListBinding2
import adapter.EffectAdapter
import adapter.ItemActionListener
import adapter.ItemViewHolder
import logging.VideoLog

class AlbumFragment : BaseGalleryFragment() {

    private lateinit var binding : RecyclerListBinding2
    private lateinit var albumAdapter: EffectAdapter<ItemAlbum>
    /**
     * Looks the tapped row up by adapter position, so the position must match the list last given
     * to submitAlbums.
     */
    private val clickListener = object : ItemActionListener {
        override fun onItemClick(position: Int, view: View?, viewHolder: ItemViewHolder?) {
            val item = albumAdapter.getItem(position)
            selectAlbum(item)
        }
    }
    private fun submitAlbums(albums: List<ItemAlbum>) {
        VideoLog.logger.info("Querry album done, ${albums.size}")
        albumAdapter.submitList(albums)
    }
    private fun selectAlbum(album: ItemAlbum) {
        galleryVM.setSelectedAlbum(album)
    }

    override fun initViews() {
        super.initViews()
        albumAdapter = EffectAdapter<ItemAlbum>(2).apply {
            setItemActionListener(clickListener)
        }
        binding.recyclerView.adapter = albumAdapter
        // Tied to viewLifecycleOwner, so the observer is dropped with the view and a recreated
        // view registers a new one.
        galleryVM.albumList.observe(viewLifecycleOwner) {
            submitAlbums(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RecyclerListBinding2.inflate(inflater, container, false)
        return binding.root
    }
}
