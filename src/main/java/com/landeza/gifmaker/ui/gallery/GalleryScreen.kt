package com.landeza.gifmaker.ui.gallery

import android.content.Intent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.fragment.app.FragmentManager
import app.animation.ExpandAnimation
import app.binding.ShimmerPagerBinding
import app.dialog.ProgressDialog
import gallery2.AlbumFragment
import gallery2.BaseGalleryFragment
import gallery2.MediaFragment
import gallery2.MediaPickerFragment
import app.permission.PermissionRequester
import app.state.EditState
import app.util2.PermissionUtils
import app.util2.ResourceUtils
import app.viewmodel.BaseActivity
import app.viewmodel.UiState
import album.ItemAlbum
import album.MediaItem
import com.landeza.gifmaker.R
import com.landeza.gifmaker.ui.editor.EditorScreen
import com.google.android.material.snackbar.Snackbar
import gallery.GalleryViewModel
import pager.PageFragmentAdapter
import prefs.AppPrefs
import java.util.concurrent.atomic.AtomicBoolean

class GalleryScreen : BaseActivity() {
    private var selectedAlbum: ItemAlbum? = null
    private lateinit var storagePermissionRequester: PermissionRequester
    private val animating = AtomicBoolean()
    private var currentTab: Int = 0
    private val viewModel: GalleryViewModel by viewModels()
    private lateinit var binding: ShimmerPagerBinding
    private var mediaCount = 0
    private val panelExpanded = AtomicBoolean()
    private lateinit var progressDlg: ProgressDialog

    /**
     * Returns the same fragment instances that were passed in rather than creating new ones.
     */
    private class GalleryPagerAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        private val fragments: List<BaseGalleryFragment>
    ) : PageFragmentAdapter(fragmentManager, lifecycle) {
        override fun getItemCount() = fragments.size

        override fun createFragment(position: Int): Fragment = fragments[position]
    }

    private fun showTab(index: Int) {
        currentTab = index
        // false jumps straight to the page without smooth scrolling.
        binding.viewPager.setCurrentItem(currentTab, false)
        binding.toolbar.btnPreview.visibility =
            if (index == 1 && viewModel.mode == 2 && viewModel.columnCount == 0)
                View.VISIBLE
            else View.GONE
    }

    private fun onDialogDismissed() {
    }

    private fun loadAlbums() = viewModel.clearSelection()

    private fun onNextClicked() {
        // Creating a new GIF needs at least two selected items; other modes proceed with any
        // count.
        if (EditState.mode == EditState.Mode.CREATE_NEW && mediaCount < 2) {
            Snackbar.make(
                findViewById(android.R.id.content),
                getString(R.string.gif_creator_pick_two_msg, 2),
                Snackbar.LENGTH_LONG
            ).show()
        } else viewModel.createGif()
    }

    private fun togglePanel() {
        // Taps are dropped while an animation runs; the flag is cleared only in onAnimationEnd.
        if (animating.get()) return
        animating.set(true)
        // getAndSet flips the flag and returns its old value, so expanded is true when the panel
        // was collapsed before this call (false becomes true, giving expanded = true).
        val expanded = !panelExpanded.getAndSet(!panelExpanded.get())
        val anim = if (expanded)
            // Expanding grows from 0 to four times the current measured height, so a 50px panel
            // animates to 200px; collapsing shrinks from the measured height to 0.
            ExpandAnimation(binding.selectedPanel, 0, binding.selectedPanel.measuredHeight * 4)
        else ExpandAnimation(binding.selectedPanel, binding.selectedPanel.measuredHeight, 0)
        anim.interpolator = AccelerateInterpolator()
        anim.duration = 300
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                animating.set(false)
                // The arrow is turned only after the animation ends, so it matches the final panel
                // state.
                binding.bottomBar.btnToggle.rotation = if (expanded) 0f else 180f
            }
        })
        binding.selectedPanel.animation = anim
        binding.selectedPanel.startAnimation(anim)
    }

    private fun showPreview() = viewModel.setSelectMode(true)

    private fun handleState(state: UiState) {
        when (state.stateId) {
            0 -> progressDlg.show()

            // Only Int payloads update the progress; any other data is ignored.
            1 -> if (state.data is Int)
                progressDlg.setProgress(state.data as Int)

            2,
            3 -> {
                progressDlg.dismiss()
                // Only when columnCount is 0 does a finished state leave this screen; otherwise
                // the dialog is just dismissed.
                if (viewModel.columnCount == 0) {
                    // When adding frames, the result goes back to the caller, and the return keeps
                    // the editor from being started after finish.
                    if (EditState.mode == EditState.Mode.ADD_MORE_FRAME) {
                        setResult(RESULT_OK)
                        finish()
                        return
                    }
                    startActivity(Intent(this, EditorScreen::class.java))
                }
            }
        }
    }

    override fun createContentView(): View {
        binding = ShimmerPagerBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun setUpScreen() {
        val mediaType = intent.getIntExtra("fragment_arg_media_type", 0)
        val action = intent.getIntExtra("fragment_arg_action", 0)
        val key = ResourceUtils.getStringFromResId(R.string.pref_num_frames_limit)
        // The intent extra wins; otherwise the stored preference is used, with 150 as its default.
        val maxFrames = intent.getIntExtra(
            "fragment_arg_max_frames_to_select",
            AppPrefs.getInt(key, 150)
        )

        // Image picking shows the panel of selected frames
        if (mediaType == 2 && action != 3 && action != 5) {
            binding.selectedPanel.visibility = View.VISIBLE
            supportFragmentManager.beginTransaction().replace(
                R.id.frame_container, MediaFragment()
            ).commit()
            binding.bottomBar.tvCount.text = ResourceUtils.getQuantityText(R.plurals.selected_items, 0, 0)
        }

        binding.bottomBar.btnNext.setOnClickListener { onNextClicked() }
        binding.bottomBar.btnClear.setOnClickListener { loadAlbums() }
        binding.toolbar.btnBack.setOnClickListener { onBackPressed() }
        binding.bottomBar.btnToggle.setOnClickListener { togglePanel() }
        binding.toolbar.btnPreview.setOnClickListener { showPreview() }

        val msg = getString(R.string.gif_editor_progress_dialog_msg)
        progressDlg = ProgressDialog(this, msg, 100, 1)
        progressDlg.setOnCancelListener { onDialogDismissed() }

        viewModel.setMode(mediaType)
        viewModel.setColumnCount(action)
        val fragments = mutableListOf(AlbumFragment(), MediaPickerFragment())
        // Swiping is off, so pages change only through showTab.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = GalleryPagerAdapter(supportFragmentManager, lifecycle, fragments)
        viewModel.selectedAlbum.observe(this) { selectAlbum(it) }
        viewModel.selectedMedia.observe(this) { updateCount(it) }
        viewModel.stateLiveData.observe(this) { handleState(it) }
        viewModel.setMaxFrames(maxFrames)
        storagePermissionRequester = PermissionUtils.createRequester(this, PermissionUtils.storagePermissions)
        // Albums are queried only from the callback handed to the permission request.
        PermissionUtils.request(storagePermissionRequester, this, {
            loadMedia()
            updatePermissionView()
        })
        binding.btnGrantPermission.setOnClickListener { storagePermissionRequester.request() }
    }

    override fun onBackPressed() {
        // On the album tab, back closes the screen; on the media tab it returns to the albums.
        if (currentTab == 0) {
            // Only columnCount 3 reports a cancelled result to the caller.
            if (viewModel.columnCount == 3)
                setResult(RESULT_CANCELED)
            finish()
        } else showTab(0)
    }

    private fun selectAlbum(album: ItemAlbum) {
        selectedAlbum = album
        viewModel.queryMedia(this, album)
        showTab(1)
    }

    private fun loadMedia() = viewModel.queryAlbum(this, viewModel.mode)

    private fun updatePermissionView() {
        val hasPermission = PermissionUtils.hasPermission(this)
        if (hasPermission) binding.permissionLayout.visibility = View.VISIBLE
        else binding.permissionLayout.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        updatePermissionView()
        // Re-queries the open album so the list reflects changes made while the screen was away.
        if (currentTab == 1) selectedAlbum?.let { viewModel.queryMedia(this, it) }
    }

    private fun updateCount(mediaList: List<MediaItem>) {
        mediaCount = mediaList.size
        binding.bottomBar.tvCount.text = ResourceUtils.getQuantityText(R.plurals.selected_items, mediaCount, mediaCount)
    }

    companion object
}
