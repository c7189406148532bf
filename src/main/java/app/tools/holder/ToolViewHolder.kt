package app.tools.holder

import android.view.View
import app.binding.ImagePairBinding
import app.feature.FeatureItem
import adapter.ItemActionListener
import adapter.ItemViewHolder

class ToolViewHolder(private val binding: ImagePairBinding) : ItemViewHolder(binding.root) {

    override fun bind(data: Any?) {
        if (data is FeatureItem) {
            binding.imageView1.setImageResource(data.featureIcon)
            binding.imageView2.visibility =
                if (data.isHighlighted) View.VISIBLE
                else View.GONE

            // Only unselected items get their background reset to transparent; a selected item
            // keeps whatever background it already had.
            if (!data.isSelected) {
                binding.imageView1.setBackgroundColor(
                    0
                )
            }
        }
    }

    override fun setActionListener(actionListener: ItemActionListener?) {
        itemView.setOnClickListener { onItemClicked(actionListener, this@ToolViewHolder) }
    }

    private fun onItemClicked(
        listener: ItemActionListener?,
        holder: ToolViewHolder
    ) {
        // The position is read at click time rather than captured in bind, so it follows the
        // holder after items move.
        listener?.onItemClick(holder.adapterPosition, holder.itemView, holder)
    }
}
