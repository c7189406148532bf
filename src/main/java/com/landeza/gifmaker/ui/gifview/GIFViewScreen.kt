package com.landeza.gifmaker.ui.gifview

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import adapter.EffectAdapter
import adapter.ItemActionListener
import adapter.ItemViewHolder
import app.binding.GifBannerRecyclerBinding
import app.feature.FeatureItem
import app.viewmodel.UiState
import com.landeza.gifmaker.R
import com.landeza.gifmaker.ui.editor.EditorScreen
import gifview.viewmodel.GIFViewViewModel
import viewmodel.BaseScreen

/**
 * A saved GIF: it plays, and its actions edit it (its frames go to the editor) or share it.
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
                FeatureItem(ACTION_SHARE, R.drawable.ic_action_share, R.string.record_share)
            )
        )
        viewModel.gif.observe(this) { binding.gifView.setImageDrawable(it) }
        viewModel.getStateLiveData().observe(this) { it?.let { state -> handleState(state) } }
        viewModel.loadGIF(this, uri)
    }

    private fun handleState(state: UiState) {
        if (state.stateId == 2 && state.data == 2) {
            startActivity(Intent(this, EditorScreen::class.java))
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
            }
        }
    }

    companion object {
        private const val ACTION_EDIT = 0
        private const val ACTION_SHARE = 1
    }
}
