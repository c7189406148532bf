/*
 * Shows a sticker option in a marquee row (icon, scrolling text and a default marker) and reports
 * row taps to the action listener with the holder's adapter position.
 */
package ui.adapter

import android.view.View
import app.binding.MarqueeRowBinding
import option.StickerOption
import recycler.ItemActionListener
import recycler.ItemViewHolder

/**
 * Sticker option view holder.
 *
 * @param binding row binding.
 */
class StickerViewHolder(
    private val binding: MarqueeRowBinding,
) : ItemViewHolder(binding.root) {
    override fun bind(data: Any?) {
        // Data that is not a StickerOption leaves the row showing whatever it was last bound to.
        if (data is StickerOption) {
            binding.icon.setImageResource(data.iconRes)
            binding.marqueeText.text = data.label
            // INVISIBLE rather than GONE keeps the marker's space, so default and non-default rows
            // stay aligned.
            binding.label.visibility =
                if (data.isDefault) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun setActionListener(actionListener: ItemActionListener?) {
        itemView.setOnClickListener {
            actionListener?.onItemClick(
                adapterPosition,
                itemView,
                this,
            )
        }
    }
}
