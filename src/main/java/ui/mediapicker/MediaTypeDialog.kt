/*
 * Shows a title-less dialog of radio options. When the title is tapped, it reports the chosen
 * media type to the registered listener and closes.
 */
package ui.mediapicker

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import app.binding.OptionsRadioBinding

class MediaTypeDialog(context : Context) : Dialog(context){

    enum class MediaType { PHOTO, VIDEO, GIF }

    private lateinit var binding : OptionsRadioBinding
    private var listener : MediaTypeListener? = null

    private fun setUpClickListeners(){
        binding.title.setOnClickListener {
            onConfirmClicked()
        }
    }

    /**
     * Only one listener is held, and a later call replaces it. With none set, the choice is
     * dropped but the dialog still closes.
     */
    fun setListener(listener : MediaTypeListener) { this.listener = listener }

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = OptionsRadioBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpClickListeners()
    }

    private fun onConfirmClicked(){
        // The third option maps to VIDEO and the second to PHOTO; if neither is checked, the
        // result is GIF.
        val mediaType = when {
            binding.thirdOption.isChecked -> MediaType.VIDEO
            binding.secondOption.isChecked -> MediaType.PHOTO
            else -> MediaType.GIF
        }
        listener?.onMediaTypeSelected(mediaType)
        dismiss()
    }

    interface MediaTypeListener{

        fun onMediaTypeSelected(type : MediaType)
    }
}
