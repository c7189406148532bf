/*
 * Gives editor fragments an EditorViewModel scoped to the hosting activity, so they all read and
 * write the same edit state.
 */
package base

import androidx.lifecycle.ViewModelProvider
import app.viewmodel.BaseFragment
import editor.EditorViewModel

abstract class BaseEditorFragment : BaseFragment() {
    
    // Fragments share activity's view model
    protected lateinit var editorVM: EditorViewModel
    
    override fun setupViewModel() {
        editorVM = ViewModelProvider(requireActivity()).get(EditorViewModel::class.java)
    }
}
