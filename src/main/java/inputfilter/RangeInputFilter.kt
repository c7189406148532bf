/*
 * Rebuilds the whole text an edit would leave, from dest around the replaced span plus source, and
 * returns null to keep the edit or "" to drop it.
 */
package inputfilter

import android.text.InputFilter
import android.text.Spanned

/**
 * Lets an edit keep only numbers from min to max; any other edit is dropped.
 */
class RangeInputFilter(private val min: Int, private val max: Int) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
        // Empty text is kept so the field can be cleared; with 1..100, typing 5 after "10" makes
        // 105, which is dropped.
        val value = result.toIntOrNull() ?: return if (result.isEmpty()) null else ""
        return if (value in min..max) null else ""
    }
}
