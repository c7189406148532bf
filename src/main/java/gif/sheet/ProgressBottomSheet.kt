/*
 * Lets the user pick a quality with a seek bar and passes it to the activity-scoped
 * GIFViewViewModel.
 */
package gif.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.binding.SeekBarRowBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import gifview.viewmodel.GIFViewViewModel

class ProgressBottomSheet : BottomSheetDialogFragment() {
    private lateinit var binding: SeekBarRowBinding
    private lateinit var viewModel: GIFViewViewModel

    private fun setupViews() {
        // Each new view starts at 0, so an earlier choice is not shown.
        binding.seekBar.progress = 0
        binding.valueText.setOnClickListener { confirmProgress() }
        viewModel = ViewModelProvider(requireActivity()).get(GIFViewViewModel::class.java)
    }

    /**
     * Runs only when valueText is tapped. The raw seek bar progress goes to setQuality unchanged,
     * then the sheet closes.
     */
    private fun confirmProgress() {
        val quality: Int = binding.seekBar.progress
        viewModel.setQuality(quality)
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SeekBarRowBinding.inflate(inflater, container, false)
        setupViews()
        return binding.root
    }
}
