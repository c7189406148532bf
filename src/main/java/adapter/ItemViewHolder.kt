package adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(data: Any?)

    /** A click on the row goes to the listener with the row's position at click time. */
    open fun setActionListener(actionListener: ItemActionListener?) {
        itemView.setOnClickListener { actionListener?.onItemClick(adapterPosition, itemView, this) }
    }
}
