package ui.preview

import androidx.lifecycle.ViewModelProvider
import app.share.ShareViewModel
import app.viewmodel.BaseFragment

/**
 * A fragment that uses the shared view model.
 */
abstract class ViewModelFragment : BaseFragment() {
    /** shared view model. */
    protected lateinit var viewModel: ShareViewModel

    /**
     * Scoped to the activity, so every fragment in it shares one ShareViewModel and its LiveData.
     */
    override fun initViewModel() {
        viewModel =
            ViewModelProvider(requireActivity())[ShareViewModel::class.java]
    }
}
