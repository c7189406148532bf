/*
 * Binds a FileItem to a row showing its file name and a selection radio, and reports row taps and
 * radio taps to the listener.
 */
package app.ui.files

import adapter.ItemActionListener
import adapter.ItemViewHolder
import app.binding.RadioTextBinding
import java.io.File
import model.FileItem

class FileViewHolder(private val binding: RadioTextBinding) : ItemViewHolder(binding.root) {

    override fun bind(data: Any?) {
        val item = data as? FileItem ?: return
        // With no separator, lastIndexOf returns -1, so the whole path is kept; "dir/a.gif" yields
        // "a.gif".
        val fullName = item.path.substring(item.path.lastIndexOf(File.separator) + 1)
        binding.text.text = fullName
        binding.radio.isChecked = item.isSelected
    }

    override fun setActionListener(itemActionListener: ItemActionListener?) {
        itemView.setOnClickListener { itemActionListener?.onItemClick(adapterPosition, itemView, this) }
        binding.radio.setOnClickListener {
            itemActionListener?.onItemChecked(
                adapterPosition,
                itemView,
                this
            )
        }
    }
}
