/*
 * Base class for editor screens that each edit one item of the shared edit state, chosen by
 * dataId. Subclasses supply dataId and applyData. setupViewModel observes that item and passes
 * every change to applyData while the view exists. Saving goes through onSaveRequested, which may
 * first ask the user to confirm, then calls saveCurrentData and updateEditData, and on success
 * writes successMessageId into editorVM.fragmentId.
 */
package base

import androidx.lifecycle.LiveData
import app.edit.EditItem
import app.factory.DataItemFactory
import com.landeza.gifmaker.R
import dialogs.MessageDialog
import java.util.concurrent.atomic.AtomicBoolean

abstract class BaseDataEditFragment<T : EditItem> : BaseEditorFragment() {
    // true while the fragment is between onResume and onPause
    private val resumed = AtomicBoolean(false)

    abstract val dataId: Int

    /**
     * Reads the item's current value with an unchecked cast, so it assumes the item for dataId is
     * already present and is of type T.
     */
    protected val currentData: T
        get() = editorVM.getEditData(dataId).value as T

    private val isDataEmpty: Boolean
        get() = !currentData.default

    protected fun isFragmentResumed(): Boolean {
        return resumed.get()
    }

    protected fun saveData(data: EditItem, addTask: Boolean = true) {
        editorVM.updateEditData(data, addTask)
    }

    protected fun getDataById(dataId: Int): EditItem? {
        return editorVM.getEditData(dataId).value
    }

    protected abstract fun applyData(data: T)

    override fun setupViewModel() {
        // super must run first because it assigns editorVM. The observer uses viewLifecycleOwner,
        // so this only works once the view exists.
        super.setupViewModel()
        val key = dataId

        (editorVM.getEditDataLive(key) as LiveData<T>).observe(
            viewLifecycleOwner
        ) { data -> applyData(data) }
    }

    fun commitEdit() {
        if (isAutoSaveEnabled) {
            editorVM.fragmentId = successMessageId
        }
    }

    override fun onPause() {
        super.onPause()
        resumed.set(false)
    }

    override fun onResume() {
        super.onResume()
        resumed.set(true)
    }

    fun onSaveRequested() {
        // When this flag is set, saving waits for the user to confirm in a dialog. Cancelling
        // leaves both the data and fragmentId unchanged.
        if (isDataEmpty) {
            val builder = MessageDialog.Builder(requireContext())
            builder.content(R.string.text_no_settings_prompt)
            builder.positiveText(android.R.string.ok)
            builder.positiveColorRes(R.color.editor_cancel_color)
            builder.negativeColorRes(R.color.editor_cancel_color)
            builder.negativeText(android.R.string.cancel)
            builder.onPositive { _, _ ->
                if (saveCurrentData()) {
                    editorVM.fragmentId = successMessageId
                }
            }
            builder.show()
        } else {
            if (saveCurrentData()) {
                editorVM.fragmentId = successMessageId
            }
        }
    }

    open val successMessageId: Int
        get() = 0

    open val failureMessageId: Int
        get() = 0

    open val isAutoSaveEnabled: Boolean
        get() = true

    /**
     * The default saves a fresh item built by DataItemFactory for dataId rather than currentData,
     * and always reports success.
     */
    open fun saveCurrentData(): Boolean {
        val item: T = DataItemFactory.createDataItem(dataId) as T
        saveData(item)
        return true
    }
}
