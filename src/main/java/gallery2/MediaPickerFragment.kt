/*
 * Lists media and sends a tapped item down one of three paths chosen by its mediaType: trimming,
 * picking or opening. EditState.mode decides whether trimming and opening start a fresh screen or
 * feed into the current edit. Picking depends on the model's action, and can finish the host
 * activity with the item's URI or open the meme editor. A trim launched for a result finishes this
 * activity too when it returns RESULT_OK. The selectMode observer turns select-all on and off.
 */
package gallery2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import album.MediaItem
import app.binding.RecyclerRowPlainBinding
import app.state.EditState
import com.landeza.gifmaker.ui.gifview.GIFViewScreen
import com.landeza.gifmaker.ui.meme.MemeScreen
import com.landeza.gifmaker.ui.trim.TrimScreen
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import adapter.EffectAdapter
import adapter.ItemActionListener
import adapter.ItemViewHolder

class MediaPickerFragment : BaseGalleryFragment() {

    private lateinit var binding : RecyclerRowPlainBinding
    private lateinit var mediaAdapter: EffectAdapter<MediaItem>
    /**
     * A mediaType outside 1 to 3 falls through the when and does nothing.
     */
    private val clickListener = object : ItemActionListener {
        override fun onItemClick(position: Int, view: View?, viewHolder: ItemViewHolder?) {
            val item = mediaAdapter.getItem(position)
            // Media type: 1 = trim, 2 = pick, 3 = open
            when (item.mediaType) {
                1 -> trimMedia(item)
                2 -> pickMedia(item)
                3 -> openMedia(item)
            }
        }
    }
    /**
     * Registered as a field so it exists before the fragment starts, which the activity result API
     * requires.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        handleResult(result)
    }
    private fun submitMedia(mediaList: List<MediaItem>) {
        mediaAdapter.submitList(mediaList)
    }

    /**
     * In CREATE_NEW mode the item opens in its own viewer; otherwise it is merged into the current
     * edit rather than opened.
     */
    private fun openMedia(media: MediaItem) {
        if (EditState.mode == EditState.Mode.CREATE_NEW) {
            startActivity(
                Intent(requireContext(), GIFViewScreen::class.java).apply {
                    data = media.mediaUri
                }
            )
        } else {
            selectMedia(media)
        }
    }

    private fun selectMedia(media: MediaItem) {
        galleryVM.mergeGif(media)
    }

    private fun pickMedia(media: MediaItem) {
        // 3 returns the item to the caller, 5 opens it in the meme editor
        when (galleryVM.action) {
            3 -> {
                val intent = Intent()
                intent.data = media.mediaUri
                activity?.setResult(Activity.RESULT_OK, intent)
                activity?.finish()
            }
            5 -> {
                startActivity(
                    Intent(requireContext(), MemeScreen::class.java).apply {
                        data = media.mediaUri
                    }
                )
            }
            else -> {
                // Any other action adds just this item to the selection.
                galleryVM.addMedia(requireContext(), listOf(media))
            }
        }
    }
    /**
     * Select-all covers only what the adapter holds at the moment the flag turns on; items
     * submitted later are not added.
     */
    private fun selectAllMedia(selectAll: Boolean) {
        // On: adds every item the adapter currently holds; off: clears the selection.
        val list = mediaAdapter.getItems()
        if (selectAll) galleryVM.addMedia(requireContext(), list)
        else galleryVM.clearSelection()
    }
    /**
     * Only RESULT_OK is passed on, and without the returned data; a cancelled or failed trim
     * leaves the picker open.
     */
    private fun handleResult(result: ActivityResult?) {
        if (result != null && result.resultCode == Activity.RESULT_OK) {
            activity?.setResult(result.resultCode)
            activity?.finish()
        }
    }
    /**
     * In CREATE_NEW mode the trim screen starts on its own and its result is ignored; in other
     * modes its OK result finishes this activity through handleResult.
     */
    private fun trimMedia(item: MediaItem) {
        val intent = Intent(requireContext(), TrimScreen::class.java).apply {
            data = item.mediaUri
        }
        if (EditState.mode == EditState.Mode.CREATE_NEW) {
            startActivity(intent)
        } else {
            resultLauncher.launch(intent)
        }
    }

    override fun initViews() {
        super.initViews()
        mediaAdapter = EffectAdapter<MediaItem>(3).apply {
            setItemActionListener(clickListener)
        }
        binding.recyclerView.adapter = mediaAdapter
        // Both observers are tied to the view's lifecycle, so they stop when the view is
        // destroyed.
        galleryVM.mediaList.observe(viewLifecycleOwner) {
            submitMedia(it)
        }
        galleryVM.selectMode.observe(viewLifecycleOwner) {
            selectAllMedia(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RecyclerRowPlainBinding.inflate(inflater, container, false)
        return binding.root
    }
}
