/*
 * Shows one ShareOption in a list row by setting its icon and label from resource ids. Row clicks
 * go to the ItemActionListener with the row's adapter position, view and holder.
 */
package app.adapter

import android.view.View
import app.binding.TextImageItemBinding
import adapter.ItemActionListener
import adapter.ItemViewHolder
import share.ShareOption

class ItemHolder(private val binding: TextImageItemBinding) : ItemViewHolder(binding.root) {

    override fun bind(data: Any?) {
        // Any other data leaves the views untouched, so a reused row keeps its old icon and label.
        if (data is ShareOption) {
            binding.icon.setImageResource(data.iconResId)
            binding.label.setText(data.descResId)
        }
    }

    override fun setActionListener(actionListener: ItemActionListener?) {
        itemView.setOnClickListener { onItemClick(actionListener, this, it) }
    }

    companion object {
        private fun onItemClick(listener: ItemActionListener?, holder: ItemHolder, view: View) {
            listener?.onItemClick(holder.adapterPosition, holder.itemView, holder)
        }
    }
}
