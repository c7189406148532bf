/*
 * Binds a FeatureItem into an image-pair row: the icon, a highlight marker shown only when the
 * item is highlighted, and a main-colour background when it is selected. Clicks on the row are
 * forwarded to the listener along with the holder's current adapter position.
 */
package app.tools.holder

import android.view.View
import app.binding.ImagePairBinding
import app.feature.FeatureItem
import androidx.core.content.ContextCompat
import com.landeza.gifmaker.R
import adapter.ItemActionListener
import adapter.ItemViewHolder

class ToolViewHolder(private val binding: ImagePairBinding) : ItemViewHolder(binding.root) {

    override fun bind(data: Any?) {
        // Data of any other type leaves the views unchanged, so a recycled holder keeps its
        // previous content.
        if (data is FeatureItem) {
            binding.imageView1.setImageResource(data.featureIcon)
            binding.imageView2.visibility =
                if (data.isHighlighted) View.VISIBLE
                else View.GONE

            // A selected item gets the main colour behind its icon; others are transparent.
            binding.imageView1.setBackgroundColor(
                if (data.isSelected) ContextCompat.getColor(itemView.context, R.color.main_colors) else 0
            )
        }
    }

    override fun setActionListener(actionListener: ItemActionListener?) {
        itemView.setOnClickListener { onItemClicked(actionListener, this@ToolViewHolder) }
    }

    private fun onItemClicked(
        listener: ItemActionListener?,
        holder: ToolViewHolder
    ) {
        listener?.onItemClick(holder.adapterPosition, holder.itemView, holder)
    }
}
