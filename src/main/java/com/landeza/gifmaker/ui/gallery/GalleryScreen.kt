/*
 * Lets the user pick an album and then media items in a two-page pager, tracks how many items are
 * selected, and starts GIF creation through GalleryViewModel. setUpScreen copies intent extras
 * into the view model, builds a pager of album and picker fragments that cannot be swiped, wires
 * clicks and LiveData observers, then asks for storage permission before querying albums. Choosing
 * an album queries its media and moves to page 1, and back from page 1 returns to page 0. View
 * model states drive a progress dialog, and a finished state either returns RESULT_OK or opens
 * EditorScreen.
 */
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
import gallery2.AlbumFragment
import gallery2.BaseGalleryFragment
import gallery2.MediaFragment
import gallery2.MediaPickerFragment
import com.telriro.permissions.MultiPermissionRequester
import app.state.EditState
import app.util2.PermissionUtils
import app.util2.MediaUtils
import app.viewmodel.BaseActivity
import app.viewmodel.UiState
import album.ItemAlbum
import album.MediaItem
import com.landeza.gifmaker.R
import com.landeza.gifmaker.external.dialog.ProgressDialog2
import com.landeza.gifmaker.ui.editor.EditorScreen
import com.google.android.material.snackbar.Snackbar
import gallery.GalleryViewModel
import pager.PageFragmentAdapter
import prefs.AppPrefs
import java.util.concurrent.atomic.AtomicBoolean

class GalleryScreen : BaseActivity() {
    /**
     * Kept so onResume can query the same album again while page 1 is showing.
     */
    private var selectedAlbum: ItemAlbum? = null
    private lateinit var storagePermissionRequester: MultiPermissionRequester
    /**
     * Set while the panel animation runs, so taps on the icon are ignored until onAnimationEnd
     * clears it.
     */
    private val animating = AtomicBoolean()
    /**
     * Page index in the pager: 0 is AlbumFragment and 1 is MediaPickerFragment, matching the order
     * in setUpScreen.
     */
    private var currentTab: Int = 0
    private val viewModel: GalleryViewModel by viewModels()
    private lateinit var binding: ShimmerPagerBinding
    /**
     * Set by updateCount from the selectedMedia observer and checked by onNextClicked.
     */
    private var mediaCount = 0
    private val panelExpanded = AtomicBoolean()
    private lateinit var progressDlg: ProgressDialog2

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
        // Jumps without a smooth scroll; with swiping disabled, this method is the only way pages
        // change here.
        binding.pager.setCurrentItem(currentTab, false)
        // The toolbar shows only on page 1 when mode is 2 and action is 0, so any other
        // combination hides it.
        binding.footerPanel.subTitleToolbar.visibility =
            if (index == 1 && viewModel.mode == 2 && viewModel.action == 0)
                View.VISIBLE
            else View.GONE
    }

    private fun onDialogDismissed() {
    }

    private fun clearSelection() = viewModel.clearSelection()

    private fun onNextClicked() {
        // In CREATE_NEW mode at least two items are needed; with one item a snackbar is shown,
        // while with two or more, or in any other mode, createGif runs.
        if (EditState.mode == EditState.Mode.CREATE_NEW && mediaCount < 2) {
            Snackbar.make(
                findViewById<View>(android.R.id.content)!!,
                getString(R.string.gif_creator_pick_two_msg, 2),
                Snackbar.LENGTH_LONG
            ).show()
        } else viewModel.createGif()
    }

    private fun togglePanel() {
        if (animating.get()) return
        animating.set(true)
        // getAndSet returns the old flag and stores its negation, so expanded is the new state; an
        // old value of false gives true and grows the container from 0 to four times its measured
        // height.
        val expanded = !panelExpanded.getAndSet(!panelExpanded.get())
        val anim = if (expanded)
            ExpandAnimation(binding.container, 0, binding.container.measuredHeight * 4)
        else ExpandAnimation(binding.container, binding.container.measuredHeight, 0)
        anim.interpolator = AccelerateInterpolator()
        anim.duration = 300
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                animating.set(false)
                // The icon is turned only once the animation ends, at 0 degrees when expanded and
                // 180 when collapsed.
                binding.headerPanel.iconView.rotation = if (expanded) 0f else 180f
            }
        })
        binding.container.animation = anim
        binding.container.startAnimation(anim)
    }

    private fun enterSelectMode() = viewModel.setSelectMode(true)

    private fun handleState(state: UiState) {
        // State ids: 0 opens the dialog, 1 reports progress, and 2 or 3 end the work.
        when (state.stateId) {
            0 -> progressDlg.show()

            // Progress is applied only when the data is an Int, so other payloads are ignored.
            1 -> if (state.data is Int)
                progressDlg.setProgress(state.data as Int)

            2,
            3 -> {
                progressDlg.dismiss()
                // Only when action is 0 does a finished state leave this screen; otherwise
                // the dialog is just dismissed.
                if (viewModel.action == 0) {
                    // In ADD_MORE_FRAME mode the result goes back to the caller and the screen
                    // closes, which skips EditorScreen.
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
        val key = MediaUtils.getString(R.string.key_max_frames)
        // The intent extra wins, and the stored preference, or 150 when no preference is set, is
        // only its default.
        val maxFrames = intent.getIntExtra(
            "fragment_arg_max_frames_to_select",
            AppPrefs.getInt(key, 150)
        )

        // Image picking shows the panel of selected frames
        if (mediaType == 2 && action != 3 && action != 5) {
            binding.container.visibility = View.VISIBLE
            supportFragmentManager.beginTransaction().replace(
                R.id.frame_container, MediaFragment()
            ).commit()
            binding.headerPanel.titleText.text = MediaUtils.getQuantityText(R.plurals.selected_items, 0, 0)
        }

        binding.headerPanel.subtitleText.setOnClickListener { onNextClicked() }
        binding.headerPanel.detailText.setOnClickListener { clearSelection() }
        binding.footerPanel.leftBtn.setOnClickListener { onBackPressed() }
        binding.headerPanel.iconView.setOnClickListener { togglePanel() }
        binding.footerPanel.subTitleToolbar.setOnClickListener { enterSelectMode() }

        val msg = getString(R.string.gif_editor_progress_dialog_msg)
        progressDlg = ProgressDialog2(this, msg, 100, 1)
        progressDlg.setOnCancelListener { onDialogDismissed() }

        // Mode and action must be set before the pager and observers are set up, because showTab
        // and handleState read them.
        viewModel.mode = mediaType
        viewModel.action = action
        val fragments = mutableListOf(AlbumFragment(), MediaPickerFragment())
        binding.pager.isUserInputEnabled = false
        binding.pager.adapter = GalleryPagerAdapter(supportFragmentManager, lifecycle, fragments)
        viewModel.selectedAlbum.observe(this) { selectAlbum(it) }
        viewModel.selectedMedia.observe(this) { updateCount(it) }
        // Null states are skipped, so handleState only gets a real UiState.
        viewModel.getStateLiveData().observe(this) { it?.let { state -> handleState(state) } }
        viewModel.setMaxFrames(maxFrames)
        storagePermissionRequester = PermissionUtils.createRequester(this, PermissionUtils.storagePermissions)
        // Albums are loaded and the permission panel is updated only in this callback, after the
        // request.
        PermissionUtils.request(storagePermissionRequester, this, {
            loadMedia()
            updatePermissionView()
        })
        // Lets the user ask for storage permission again from the permission panel.
        binding.actionButton.setOnClickListener { storagePermissionRequester.request() }
    }

    override fun onBackPressed() {
        // Back on the album page closes the screen, and on the media page it returns to the album
        // page.
        if (currentTab == 0) {
            // Only action 3 reports a cancelled result to the caller.
            if (viewModel.action == 3)
                setResult(RESULT_CANCELED)
            finish()
        } else showTab(0)
    }

    private fun selectAlbum(album: ItemAlbum) {
        selectedAlbum = album
        // Loading the album's media before switching to page 1 lets the picker fill in for the
        // chosen album.
        viewModel.queryMedia(this, album)
        showTab(1)
    }

    private fun loadMedia() = viewModel.queryAlbum(this, viewModel.mode)

    private fun updatePermissionView() {
        // The left panel, with the permission button, stays visible while storage permission is
        // missing.
        val hasPermission = PermissionUtils.hasPermission(this)
        if (hasPermission) binding.leftPanel.visibility = View.GONE
        else binding.leftPanel.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        updatePermissionView()
        // On return to the screen, page 1 reloads the media of the selected album so changes made
        // elsewhere show up.
        if (currentTab == 1) selectedAlbum?.let { viewModel.queryMedia(this, it) }
    }

    private fun updateCount(mediaList: List<MediaItem>) {
        mediaCount = mediaList.size
        // The count is passed both as the plural quantity and as the format argument, so the title
        // shows the number.
        binding.headerPanel.titleText.text = MediaUtils.getQuantityText(R.plurals.selected_items, mediaCount, mediaCount)
    }

    companion object
}
