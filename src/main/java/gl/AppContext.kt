/*
 * Holds one nullable Context for the whole process in a singleton.
 */
package gl

import android.annotation.SuppressLint
import android.content.Context

@SuppressLint("StaticFieldLeak")
object AppContext {
    private var defaultValue = 5
    var context: Context? = null
}
