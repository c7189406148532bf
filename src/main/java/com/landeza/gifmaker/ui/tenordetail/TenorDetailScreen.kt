/*
 * Plays a looping preview of one web GIF and turns two action buttons into view-model download
 * calls. setupViews reads both URLs from the intent, builds the player and the action list, and
 * observes the view model's state. A click picks the download call by the item's feature id. Each
 * state update then drives the progress bar, a failure toast or the next screen. The player lives
 * from setupViews until onDestroy releases it.
 */
package com.landeza.gifmaker.ui.tenordetail

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import adapter.EffectAdapter
import adapter.ItemActionListener
import adapter.ItemViewHolder
import app.binding.PlayerListBinding
import app.feature.FeatureItem
import app.tenor.TenorDetailViewModel
import app.viewmodel.UiState
import com.landeza.gifmaker.R
import com.landeza.gifmaker.ui.editor.EditorScreen
import com.landeza.gifmaker.ui.share.ShareScreen
import viewmodel.BaseScreen

/**
 * One web GIF: its preview plays; save downloads it into the media store and shares it, edit
 * downloads it and turns it into frames for the editor.
 */
class TenorDetailScreen : BaseScreen() {
    private lateinit var binding: PlayerListBinding
    private val viewModel: TenorDetailViewModel by viewModels()
    private val actionAdapter = EffectAdapter<FeatureItem>()
    private var player: ExoPlayer? = null
    private var gifUrl = ""

    override fun createRootView(): View {
        binding = PlayerListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun setupViews() {
        // The GIF's own URL is kept for the downloads, while the preview URL below only feeds the
        // player; a missing extra becomes an empty string.
        gifUrl = intent.getStringExtra("EXTRA_GIF_URL").orEmpty()
        binding.contentBinding.leftBtn.setOnClickListener { onBackPressed() }
        binding.contentBinding.dot.visibility = View.INVISIBLE
        // Loops forever and begins playing once prepare completes, because playWhenReady is set
        // before it; nothing calls play.
        player = ExoPlayer.Builder(this).build().also {
            binding.playerView.player = it
            it.setMediaItem(MediaItem.fromUri(intent.getStringExtra("EXTRA_PREVIEW_URL").orEmpty()))
            it.repeatMode = ExoPlayer.REPEAT_MODE_ALL
            it.playWhenReady = true
            it.prepare()
        }
        actionAdapter.setItemActionListener(actionListener)
        binding.recyclerView.adapter = actionAdapter
        actionAdapter.submitList(
            listOf(
                FeatureItem(ACTION_SAVE, R.drawable.ic_action_share, R.string.download),
                FeatureItem(ACTION_EDIT, R.drawable.ic_action_edit, R.string.gif_edit)
            )
        )
        // Null states are dropped, so handleState always gets a value.
        viewModel.getStateLiveData().observe(this) { it?.let { state -> handleState(state) } }
    }

    /** 0 and 1 show the progress; 2 opens the editor (edit) or shares the saved GIF; 3 says it failed. */
    private fun handleState(state: UiState) {
        binding.progressBar.visibility = if (state.stateId >= 2) View.GONE else View.VISIBLE
        if (state.stateId == 3) Toast.makeText(this, R.string.download_failed, Toast.LENGTH_SHORT).show()
        if (state.stateId != 2) return
        // A data value of true marks the edit download; anything else is taken as a save, whose
        // saved Uri is carried in data2.
        if (state.data == true) {
            startActivity(Intent(this, EditorScreen::class.java))
        } else {
            // Without a Uri the save just ends here and no screen opens.
            val saved = state.data2 as Uri? ?: return
            startActivity(Intent(this, ShareScreen::class.java).setData(saved))
        }
    }

    private val actionListener = object : ItemActionListener {
        override fun onItemClick(position: Int, view: View?, viewHolder: ItemViewHolder?) {
            // Actions are told apart by featureId rather than by position, so reordering the list
            // keeps each click on its action.
            when (actionAdapter.getItem(position).featureId) {
                ACTION_SAVE -> viewModel.downloadUrl(gifUrl)
                ACTION_EDIT -> viewModel.download(gifUrl)
            }
        }
    }

    override fun onDestroy() {
        // Release happens before super.onDestroy; if setupViews never ran, player is null and the
        // safe call does nothing.
        player?.release()
        super.onDestroy()
    }

    companion object {
        private const val ACTION_SAVE = 0
        private const val ACTION_EDIT = 1
    }
}
