package gif.touch

/**
 * Receives row moves and dismissals by adapter position, as DragSwipeCallback sends them.
 */
interface ItemTouchAdapter {
    fun onItemDismiss(position: Int)
    fun onItemMove(fromPosition: Int, toPosition: Int): Boolean
}
