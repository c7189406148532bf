/*
 * Result callback that also exposes the view it targets.
 */
package app.callback

import android.view.View

interface ViewCallback<T: View>: ResultCallback {
   val view: T
}
