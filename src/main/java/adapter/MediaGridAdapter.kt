package adapter

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import gif.touch.DragSwipeCallback
import gif.touch.ItemTouchAdapter
import java.util.Collections

/**
 * An [EffectAdapter] whose rows are reordered by dragging; each move goes to the listener.
 */
class MediaGridAdapter<T>(recyclerView: RecyclerView, viewType: Int) : EffectAdapter<T>(viewType), ItemTouchAdapter {
    init {
        ItemTouchHelper(DragSwipeCallback(this)).attachToRecyclerView(recyclerView)
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        Collections.swap(getItems(), fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
        clickListener?.onItemMove(fromPosition, toPosition)
        return true
    }

    override fun onItemDismiss(position: Int) {}
}
