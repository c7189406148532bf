/*
 * Previews a single image by loading each URI published on the shared view model into the image
 * view with Glide.
 */
package ui.preview

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.SingleImageFrameBinding
import com.bumptech.glide.Glide

/**
 * A fragment that previews a single image.
 */
class ImagePreviewFragment : ViewModelFragment() {
    /** The view binding for this fragment. */
    private lateinit var binding: SingleImageFrameBinding

    /** Displays an image or GIF. */
    private fun loadImage(uri: Uri) {
        // Each new URI starts a fresh load into the same view, and Glide replaces any request
        // still pending on that target.
        Glide
            .with(requireContext())
            .load(uri)
            .into(binding.imageView)
    }

    override fun initViewModel() {
        super.initViewModel()

        // Observing with the view lifecycle means no load starts after this fragment's view is
        // destroyed.
        viewModel.uriData.observe(viewLifecycleOwner) {
            loadImage(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = SingleImageFrameBinding.inflate(inflater, container, false)
        return binding.root
    }
}
