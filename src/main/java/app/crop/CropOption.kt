/*
 * A list row for one crop mode, keyed by cropId, with a selection flag and a fixed view type for
 * the adapter.
 */
package app.crop

import app.list.ListItem

class CropOption(val cropId: Int) : ListItem {
    var isSelected: Boolean = false

    /**
     * A constant, so every CropOption uses the same row layout.
     */
    override fun getViewType(): Int {
        return 6
    }

    // String resource of the label for this crop mode
    val labelRes: Int
        get() = when (cropId) {
            // Only ids 0 through 4 are valid, and a bad id throws only when the label is read, not
            // at construction.
            0 -> 2131951926
            1 -> 2131951929
            2 -> 2131951930
            3 -> 2131951928
            4 -> 2131951927
            else -> throw IllegalArgumentException("Wrong cropId")
        }
}
