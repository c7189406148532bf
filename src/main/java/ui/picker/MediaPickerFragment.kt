/*
 * Adds a gallery pick button to the sticker tab and makes sure a sticker is selected for editing.
 * If no sticker is selected on resume, a default sticker layer is created, added to the edit data,
 * selected and marked pending; otherwise the existing selection is reused. An image picked in the
 * gallery passes its URI to the current sticker listener. The sticker list reloads each time the
 * view model's state changes.
 */
package ui.picker

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.landeza.gifmaker.ui.gallery.GalleryScreen
import edit.StickerEditData
import layer.StickerLayerView
import app.state.EditState
import app.sticker.StickerTabFragment

/**
 * A sticker tab that can also pick a sticker image from the gallery.
 */
class MediaPickerFragment : StickerTabFragment<StickerEditData?>() {
    /** Launcher for the gallery screen. */
    private var galleryLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Launches gallery.
     */
    private fun launchGalleryPicker() {
        galleryLauncher?.launch(
            Intent(requireContext(), GalleryScreen::class.java)
                .putExtra(
                    "fragment_arg_media_type",
                    2,
                ).putExtra("fragment_arg_action", 3),
        )
    }

    /** Handles gallery selection results. */
    private fun onGalleryResult(result: ActivityResult?) {
        if (result != null) {
            if (result.resultCode == Activity.RESULT_OK) {
                // Only a successful result that carries a non-null URI reaches the sticker
                // listener; cancelled or empty results are ignored.
                if (result.data != null && result.data?.data != null) {
                    result.data?.data?.let {
                        stickerListener?.setUri(it)
                    }
                }
            }
        }
    }

    override fun setupObservers() {
        super.setupObservers()

        // The launcher is registered here and cleared in onDestroy, and launchGalleryPicker does
        // nothing while it is null.
        galleryLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
            ) {
                onGalleryResult(it)
            }
        binding.pickButton.setOnClickListener {
            launchGalleryPicker()
        }

        viewModel.stateLiveData.observe(viewLifecycleOwner) {
            loadStickers(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        galleryLauncher = null
    }

    override fun onResume() {
        // This cast throws if currentData is null or is not StickerEditData.
        val model = currentData as StickerEditData
        stickerListener = model.selectedSticker
        if (stickerListener == null) {
            val sticker = StickerLayerView(activity)
            sticker.path = "stickers/1/1.webp"
            sticker.layer = 0
            // The new sticker takes the last position of the shared edit state, so a size of 5
            // gives index 4.
            sticker.index = EditState.getInstance().size - 1
            model.addSticker(sticker)
            stickerListener = sticker
            model.selectedSticker = sticker
            model.pendingSticker = sticker
            applyData(model)
            viewModel.setPageState(4)
        } else {
            viewModel.setPageState(1)
        }

        super.onResume()
    }

    override fun getDataId(): Int = 8

    override fun getSuccessMessageId(): Int = 8

    override fun getFailureMessageId(): Int = 8
}
