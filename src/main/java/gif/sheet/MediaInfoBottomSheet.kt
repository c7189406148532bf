/*
 * Bottom sheet comparing an output media item with its source, showing a thumbnail, output size,
 * source size and, below Android 10, the output path. The caller must call setMedia before the
 * view is created, because onCreateView reads both fields only once. Either value may be null,
 * which leaves its rows unset.
 */
package gif.sheet

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.RelativeTextImageBinding
import app.export2.OutputTarget
import app.util2.AndroidVersion
import app.util2.MediaUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.landeza.gifmaker.MvpApp
import com.landeza.gifmaker.R
import com.landeza.gifmaker.ui.share.ShareScreen
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bumptech.glide.load.engine.DiskCacheStrategy

class MediaInfoBottomSheet : BottomSheetDialogFragment() {
    private lateinit var binding: RelativeTextImageBinding

    private var oldMedia: OutputTarget? = null
    private var newMedia: OutputTarget? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RelativeTextImageBinding.inflate(inflater, container, false)
        showMediaInfo()
        return binding.root
    }

    private fun showMediaInfo() {
        if (newMedia != null) {
            // Glide is bound to the application instance, so the load is not tied to this sheet's
            // lifecycle. The disk caching mode is AUTOMATIC.
            val glideRequest: RequestBuilder<Bitmap> = Glide.with(MvpApp.getInstance()).asBitmap().load(
                newMedia!!.getUri()
            ).diskCacheStrategy(
                DiskCacheStrategy.AUTOMATIC
            )
            glideRequest.into(binding.iconImage)
            binding.subtitleText.text = resources.getString(R.string.text_output_media) + ":" + MediaUtils.getSizeText(
                newMedia!!
            )
            if (AndroidVersion.isBelowAndroid10()) {
                binding.titleText.text =
                    resources.getString(R.string.text_media_path).toString() + " : " + newMedia!!.getPath()
            } else {
                binding.titleText.visibility = View.GONE
            }
            // Tapping the thumbnail opens ShareScreen with the output uri as intent data and a
            // media type extra of 3.
            binding.iconImage.setOnClickListener {
                val intent = Intent(context, ShareScreen::class.java)
                intent.data = newMedia?.getUri()
                intent.putExtra("SHARE_EXTRA_MEDIA_TYPE", 3)
                startActivity(intent)
            }
        }
        // The source size is shown whether or not an output item exists.
        if (oldMedia != null) {
            binding.valueText.text = resources.getString(R.string.text_source_media) + ":" + MediaUtils.getSizeText(
                oldMedia!!
            )
        }
    }

    /**
     * Only stores the references and redraws nothing, so calling this after the view is built has
     * no visible effect.
     */
    fun setMedia(newMedia: OutputTarget?, oldMedia: OutputTarget?) {
        this.newMedia = newMedia
        this.oldMedia = oldMedia
    }
}
