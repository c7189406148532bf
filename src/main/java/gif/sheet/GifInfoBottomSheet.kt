/*
 * Fills a bottom sheet of six text rows with details about the GIF held in the activity-scoped
 * GIFViewViewModel. Two observers drive it. The drawable supplies dimensions and frame count. The
 * uri supplies date, size and, below Android 10, folder and file name.
 */
package gif.sheet

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.binding.SixTextRowBinding
import app.util2.AndroidVersion
import app.util2.MediaStoreHelper
import app.util2.MediaUtils
import com.landeza.gifmaker.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import gifview.viewmodel.GIFViewViewModel
import pl.droidsonroids.gif.GifDrawable

class GifInfoBottomSheet : BottomSheetDialogFragment(){
    private lateinit var binding: SixTextRowBinding
    private lateinit var viewModel: GIFViewViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SixTextRowBinding.inflate(inflater, container, false)
        setupObservers()
        return binding.root
    }

    private fun setupObservers() {
        viewModel = ViewModelProvider(requireActivity()).get(GIFViewViewModel::class.java)
        viewModel.gif.observe(viewLifecycleOwner) { gifDrawable -> showGifDimensions(gifDrawable) }
        // The uri observer is bound to the activity, not to the view lifecycle, so it stays
        // registered for as long as the activity lives.
        viewModel.uri.observe(requireActivity()) { uri -> showFileInfo(uri) }
    }

    /**
     * Dimensions come from the drawable's toString. The string is split on spaces, the first token
     * containing x is taken and commas are removed, so a token like 480x320, shows as 480x320. If
     * no token matches, neither dimension nor frame count is shown, and a null drawable changes
     * nothing.
     */
    private fun showGifDimensions(gifDrawable: GifDrawable?) {
        if (gifDrawable != null) {
            val str = gifDrawable.toString()
            val elements = str.split(" ").toTypedArray()
            var dimen: String? = null
            for (element in elements) {
                if (element.contains("x")) {
                    dimen = element
                    break
                }
            }
            if (dimen != null) {
                dimen = dimen.replace(",", "")
                binding.fourthText.setText(resources.getString(R.string.text_dimension_info) + ": " + dimen)
                binding.secondText.setText(resources.getString(R.string.text_frame_info) + ": " + gifDrawable.numberOfFrames)
            }
        }
    }

    private fun showFileInfo(uri: Uri?) {
        val context: Context = requireContext()

        if (AndroidVersion.isBelowAndroid10()) {
            val data: String? = MediaStoreHelper.getFilePath(context, uri)
            if (data != null) {
                // Splits at the last slash: /a/b.gif gives path /a and name b.gif.
                val path = data.substring(0, data.lastIndexOf("/"))
                val name = data.substring(data.lastIndexOf("/") + 1, data.length)
                binding.thirdText.setText(resources.getString(R.string.text_media_path) + ": " + path)
                binding.sixthText.setText(resources.getString(R.string.text_file_name) + ": " + name)
            }
        } else {
            // From Android 10 on no file path is read, so both path rows are hidden.
            binding.thirdText.setVisibility(View.GONE)
            binding.sixthText.setVisibility(View.GONE)
        }

        // Date and size are read on every Android version, whatever happened to the path rows.
        val modified: Long = MediaStoreHelper.getDateModified(context, uri)
        binding.firstText.setText(resources.getString(R.string.text_date_info) + ": " + MediaUtils.formatDate(modified))

        val size: Long = MediaStoreHelper.getFileSize(context, uri)
        binding.fifthText.setText(resources.getString(R.string.text_file_size) + ": " + MediaUtils.formatSize(size))
    }
}
