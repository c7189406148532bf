/*
 * ItemTouchHelper callback that turns drag and swipe gestures on a RecyclerView into calls on an
 * ItemTouchAdapter: moves go to onItemMove and swipes go to onItemDismiss. View holders that
 * implement ItemTouchViewHolder are told when a gesture starts and ends. Swiped rows fade out as
 * they move.
 */
package gif.touch

import android.graphics.Canvas
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class DragSwipeCallback(private val adapter: ItemTouchAdapter) : ItemTouchHelper.Callback() {
    private var mDragEnabled = true
    private var mSwipeEnabled = true

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        if (recyclerView.layoutManager is GridLayoutManager) {
            // support drag-drop action in all directions in GridLayoutManager
            return makeMovementFlags(
                ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
                0
            )
        } else {
            // Any layout manager other than a grid is cast to LinearLayoutManager, so another type
            // throws ClassCastException and a missing one throws at the !! below.
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
            val isHorizontal = layoutManager!!.orientation == LinearLayoutManager.HORIZONTAL
            // support drag-drop action in LinearLayoutManager, Horizontal or Vertical orientation
            // both can swipe start and end
            val dragFlags = if (isHorizontal) ItemTouchHelper.START or ItemTouchHelper.END else ItemTouchHelper.UP or ItemTouchHelper.DOWN
            return makeMovementFlags(dragFlags, ItemTouchHelper.START or ItemTouchHelper.END)
        }
    }

    override fun onMove(
        recyclerView: RecyclerView,
        source: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Rows of different view types cannot swap; returning false keeps the dragged row where it
        // is.
        if (source.itemViewType != target.itemViewType) {
            return false
        }
        // adapterPosition values are passed through unchanged. The Boolean from onItemMove is
        // ignored and the move always counts as done.
        adapter.onItemMove(source.adapterPosition, target.adapterPosition)
        return true
    }

    override fun isLongPressDragEnabled(): Boolean {
        return mSwipeEnabled
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return mDragEnabled
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        adapter.onItemDismiss(viewHolder.adapterPosition)
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder is ItemTouchViewHolder) {
                val itemViewHolder = viewHolder
                itemViewHolder.onItemSelected()
            }
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    /**
     * Restores full opacity because onChildDraw lowers alpha during a swipe; without this a reused
     * view would keep its faded look.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        viewHolder.itemView.alpha = ALPHA_FULL
        if (viewHolder is ItemTouchViewHolder) {
            val itemViewHolder = viewHolder
            itemViewHolder.onItemClear()
        }
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Fade out the view as it is swiped out of the parent's bounds
            val alpha = ALPHA_FULL - Math.abs(dX) / viewHolder.itemView.width.toFloat()
            viewHolder.itemView.alpha = alpha
            // Translation is set directly here, and the default drawing is skipped for swipes.
            viewHolder.itemView.translationX = dX
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }
    }

    companion object {
        private const val ALPHA_FULL = 1.0f
    }
}
