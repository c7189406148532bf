/*
 * Hides the soft keyboard when it appears during layout. hideKeyboardIfOpened attaches a
 * LayoutListener to the root view's tree observer. Each layout pass reads the keyboard height
 * through reflection and, if it is positive, hides the keyboard using the focused view's window.
 * The listener detaches itself two seconds after a pass.
 */
package app.util2

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object KeyboardUtils {
    /**
     * The view supplies both the observer the listener detaches from and the fallback window token
     * for hiding.
     */
    class LayoutListener(
        private val activity: Activity,
        private val view: View
    ) :
        ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (isKeyboardVisible(activity)) {
                hideSoftInput(activity, view)
            }
            // Stop listening two seconds later
            CoroutineScope(Dispatchers.IO).launch {
                delay(2000L)
                withContext(Dispatchers.Main) {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this@LayoutListener)
                }
            }
        }
    }

    private fun hideSoftInput(activity: Activity, rootView: View) {
        val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        var view = activity.currentFocus
        // With nothing focused, the root view's token is used so that the hide request still names
        // a window.
        if (view == null) {
            view = rootView
        }
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun isKeyboardVisible(context: Context): Boolean {
        // This is lazy, so the manager is fetched only when invoke evaluates its target, after
        // getMethod has succeeded.
        val imm = lazy { getInputMethodManager(context) }
        // Reads the soft keyboard height through a hidden method via reflection; where the
        // platform hides or lacks it, the keyboard counts as closed.
        val height: Int = try {
            InputMethodManager::class.java
                .getMethod("getInputMethodWindowVisibleHeight")
                .invoke(getInputMethodManagerFromLazy(imm)) as Int
        } catch (e: Exception) {
            0
        }
        return height > 0
    }

    private fun getInputMethodManager(context: Context): InputMethodManager {
        return context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    private fun getInputMethodManagerFromLazy(imm: Lazy<InputMethodManager>): InputMethodManager {
        return imm.value
    }

    fun hideKeyboardIfOpened(activity: Activity, rootView: View) {
        val listener = LayoutListener(activity, rootView)
        rootView.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }
}
