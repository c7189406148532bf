package com.landeza.gifmaker.ui.gifview

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.viewModels
import adapter.EffectAdapter
import adapter.ItemActionListener
import adapter.ItemViewHolder
import app.binding.GifBannerRecyclerBinding
import app.export2.OutputTarget
import app.export2.UriTarget
import app.feature.FeatureItem
import app.viewmodel.UiState
import com.landeza.gifmaker.R
import com.landeza.gifmaker.ui.editor.EditorScreen
import com.landeza.gifmaker.ui.imageviewer.ImageViewerScreen
import gif.sheet.GifInfoBottomSheet
import gif.sheet.MediaInfoBottomSheet
import gif.sheet.ProgressBottomSheet
import gifview.viewmodel.GIFViewViewModel
import viewmodel.BaseScreen

/**
 * A saved GIF: it plays, and its actions edit it (its frames go to the editor), share it, show its
 * details, compress it or save its frames as pictures.
 */
class GIFViewScreen : BaseScreen() {
    private lateinit var binding: GifBannerRecyclerBinding
    private val viewModel: GIFViewViewModel by viewModels()
    private val actionAdapter = EffectAdapter<FeatureItem>()

    override fun createRootView(): View {
        binding = GifBannerRecyclerBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun setupViews() {
        val uri = intent.data ?: return finish()
        binding.loadingState.progressBar1.setOnClickListener { onBackPressed() }
        actionAdapter.setItemActionListener(actionListener)
        binding.recyclerView.adapter = actionAdapter
        actionAdapter.submitList(
            listOf(
                FeatureItem(ACTION_EDIT, R.drawable.ic_action_edit, R.string.gif_edit),
                FeatureItem(ACTION_SHARE, R.drawable.ic_action_share, R.string.record_share),
                FeatureItem(ACTION_INFO, R.drawable.ic_action_info, R.string.gif_info),
                FeatureItem(ACTION_COMPRESS, R.drawable.ic_action_compress, R.string.compress),
                FeatureItem(ACTION_PICTURES, R.drawable.ic_action_pictures, R.string.gif_to_pictures)
            )
        )
        viewModel.gif.observe(this) {
            binding.gifView.setImageDrawable(it)
            it?.start()
        }
        viewModel.quality.observe(this) { viewModel.compressGIF(this, it) }
        viewModel.getStateLiveData().observe(this) { it?.let { state -> handleState(state) } }
        viewModel.loadGIF(this, uri)
    }

    /**
     * Saved frames open in the picture viewer; a full decode opens the editor; a compression shows
     * both files' sizes.
     */
    @Suppress("UNCHECKED_CAST")
    private fun handleState(state: UiState) {
        if (state.stateId != 2) return
        when (state.data) {
            1 -> startActivity(
                Intent(this, ImageViewerScreen::class.java)
                    .putParcelableArrayListExtra("images", state.data2 as ArrayList<Uri>)
            )
            2 -> startActivity(Intent(this, EditorScreen::class.java))
            4 -> MediaInfoBottomSheet().apply {
                setMedia(state.data2 as OutputTarget?, UriTarget(intent.data!!))
            }.show(supportFragmentManager, "media")
        }
    }

    private val actionListener = object : ItemActionListener {
        override fun onItemClick(position: Int, view: View?, viewHolder: ItemViewHolder?) {
            when (actionAdapter.getItem(position).featureId) {
                ACTION_EDIT -> viewModel.decodeGifFull()
                ACTION_SHARE -> startActivity(
                    Intent.createChooser(
                        Intent(Intent.ACTION_SEND).setType("image/gif")
                            .putExtra(Intent.EXTRA_STREAM, intent.data)
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION), null
                    )
                )
                ACTION_INFO -> GifInfoBottomSheet().show(supportFragmentManager, "info")
                ACTION_COMPRESS -> ProgressBottomSheet().show(supportFragmentManager, "quality")
                ACTION_PICTURES -> viewModel.decodeGifPreview()
            }
        }
    }

    companion object {
        private const val ACTION_EDIT = 0
        private const val ACTION_SHARE = 1
        private const val ACTION_INFO = 2
        private const val ACTION_COMPRESS = 3
        private const val ACTION_PICTURES = 4
    }
}
