/*
 * Previews an animated GIF through the shared view model. A URI published there is handed back to
 * the view model for loading, and the drawable it produces is shown here. Tapping the image pauses
 * playback and shows the badge; tapping the badge resumes playback and hides it.
 */
package ui.preview

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.GifFrameBinding
import pl.droidsonroids.gif.GifDrawable

/**
 * A fragment that previews an animated GIF.
 */
class GifPreviewFragment : ViewModelFragment() {
    /** The view binding for this fragment. */
    private lateinit var binding: GifFrameBinding

    /** Holds the animated GIF drawable being displayed. */
    private var gifDrawable: GifDrawable? = null

    /**
     * Displays a GIF.
     */
    private fun showGif(drawable: GifDrawable?) {
        // A null drawable leaves the current image and listeners untouched, so the tap listeners
        // are attached only once a drawable exists.
        if (drawable != null) {
            binding.gifImage.setImageDrawable(drawable)
            gifDrawable = drawable

            binding.gifImage.setOnClickListener {
                pauseGif()
            }

            binding.badge.setOnClickListener {
                playGif()
            }
        }
    }

    private fun playGif() {
        gifDrawable?.start()
        binding.badge.visibility = View.GONE
    }

    private fun pauseGif() {
        gifDrawable?.pause()
        binding.badge.visibility = View.VISIBLE
    }

    /** Loads the GIF at the given URI. */
    private fun loadGif(uri: Uri) {
        viewModel.loadGIF(requireContext(), uri)
    }

    override fun initViewModel() {
        super.initViewModel()

        // Both observers use the view lifecycle and stop delivering once the view is destroyed. A
        // new URI starts a load, and gifData then delivers the drawable to show.
        viewModel.uriData.observe(viewLifecycleOwner) {
            loadGif(it)
        }
        viewModel.gifData.observe(viewLifecycleOwner) {
            showGif(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = GifFrameBinding.inflate(inflater, container, false)
        return binding.root
    }
}
