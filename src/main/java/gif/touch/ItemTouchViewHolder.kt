/*
 * Drag callbacks for a list row: picked up, then let go.
 */
package gif.touch

/** A row that shows when it is picked up for a drag and when it is let go. */
interface ItemTouchViewHolder {
    fun onItemSelected()

    fun onItemClear()
}
