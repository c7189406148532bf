package gif.touch

import androidx.recyclerview.widget.RecyclerView

/**
 * Callback that receives a RecyclerView view holder through onItemClear.
 */
interface ItemClearListener {
    fun onItemClear(viewHolder: RecyclerView.ViewHolder)
}
