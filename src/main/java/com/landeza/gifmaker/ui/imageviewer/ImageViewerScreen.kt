/*
 * Shows a list of image URIs passed in the launching intent as a thumbnail strip plus one large
 * preview, and lets the user delete or share the previewed image. setupViews wraps each URI in a
 * MediaItem, feeds the list to the adapter and previews the first item. Tapping a thumbnail calls
 * showImageAt, the only place currentIndex changes. Delete and share both act on
 * mediaItems[currentIndex], so that index must stay in step with the list.
 */
package com.landeza.gifmaker.ui.imageviewer

import android.net.Uri
import android.view.View
import album.MediaItem
import app.binding.RecyclerSectionBinding
import app.util2.MediaStoreHelper
import viewmodel.BaseScreen
import com.bumptech.glide.Glide
import com.landeza.gifmaker.R
import adapter.EffectAdapter
import adapter.ItemActionListener
import adapter.ItemViewHolder
import sharing.ChooserShareHandler

class ImageViewerScreen : BaseScreen() {
    companion object

    private val mediaItems = ArrayList<MediaItem>()
    private lateinit var mediaAdapter: EffectAdapter<MediaItem>

    private lateinit var binding: RecyclerSectionBinding

    private var currentIndex = 0

    /**
     * Removes the previewed item from storage and from the list, then always jumps back to the
     * first image. For example, with three items and currentIndex 1, two remain and index 0 is
     * shown. If the list ends up empty, the screen closes instead.
     */
    private fun deleteCurrent() {
        if (mediaItems.size > currentIndex) {
            val uri = mediaItems[currentIndex].mediaUri
            MediaStoreHelper.deleteMedia(this, uri)
            mediaItems.removeAt(currentIndex)
        }

        if (mediaItems.size == 0) {
            finish(); return
        }
        mediaAdapter.submitList(mediaItems)
        showImageAt(0)
    }

    private fun shareCurrent() {
        if (mediaItems.size > currentIndex) {
            val uri = mediaItems[currentIndex].mediaUri
            uri?.let {
                ChooserShareHandler().share(this, it, "image/png")
            }
        }
    }


    /**
     * currentIndex is updated only when the index is within the list size, so an index past the
     * end leaves both the preview and the index unchanged.
     */
    private fun showImageAt(index: Int) {
        if (mediaItems.size > index) {
            Glide.with(this)
                .load(mediaItems[index].mediaUri)
                .into(binding.iconView)
            currentIndex = index
        }
    }

    private val itemClickListener = object : ItemActionListener {
        override fun onItemClick(position: Int, view: View?, viewHolder: ItemViewHolder?) {
            showImageAt(position)
        }
    }


    override fun createRootView(): View {
        binding = RecyclerSectionBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun setupViews() {

        intent.getParcelableArrayListExtra<Uri>("images")?.let { uris ->
            for (uri in uris) mediaItems.add(MediaItem(-1, 2, uri, 0))
        }

        binding.footer.menuButton.setImageResource(R.drawable.ic_delete)
        binding.footer.shareButton.setImageResource(R.drawable.ic_share)
        binding.footer.menuButton.visibility = View.VISIBLE
        binding.footer.shareButton.visibility = View.VISIBLE

        binding.footer.menuButton.setOnClickListener { deleteCurrent() }
        binding.footer.shareButton.setOnClickListener { shareCurrent() }
        binding.footer.backButton.setOnClickListener { onBackPressed() }

        mediaAdapter = EffectAdapter<MediaItem>(3)
        mediaAdapter.setItemActionListener(itemClickListener)
        binding.recyclerView.adapter = mediaAdapter
        mediaAdapter.submitList(mediaItems)
        showImageAt(0)
    }
}
