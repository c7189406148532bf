package app.viewmodel

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

/**
 * A fragment sets up its views once they are created.
 */
abstract class BaseFragment : Fragment() {
    abstract fun initViews()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }
}
