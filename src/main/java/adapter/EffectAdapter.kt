package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImagePairBinding
import app.binding.ImageTwoTextBinding
import app.binding.SquareImageBinding2
import app.binding.TextImageItemBinding
import app.adapter.ItemHolder
import app.binding.RadioTextBinding
import app.ui.files.FileViewHolder
import app.tools.holder.ToolViewHolder
import com.landeza.gifmaker.R
import com.landeza.gifmaker.adapter.viewholder.LanguageViewHolder
import com.landeza.gifmaker.adapter.viewholder.TenorGifViewHolder

/**
 * One adapter for every list: each row gets the holder of its view type, either the one given
 * here for all rows or the row's own [ListItem.viewType].
 */
open class EffectAdapter<T>(protected var clickListener: ItemActionListener? = null) :
    RecyclerView.Adapter<ItemViewHolder>() {
    private var fixedViewType = -1
    private val items = ArrayList<T>()

    constructor(viewType: Int) : this(null) {
        fixedViewType = viewType
    }

    fun setItemActionListener(listener: ItemActionListener?) {
        clickListener = listener
        notifyDataSetChanged()
    }

    fun submitList(list: List<T>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun getItem(position: Int): T = items[position]

    fun addItems(list: List<T>) {
        val start = items.size
        items.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    fun getItems(): List<T> = items

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int =
        if (fixedViewType != -1) fixedViewType else (items[position] as ListItem).viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> ToolViewHolder(ImagePairBinding.inflate(inflater, parent, false))
            2 -> AlbumHolder(ImageTwoTextBinding.inflate(inflater, parent, false))
            3, 10 -> MediaHolder(SquareImageBinding2.inflate(inflater, parent, false))
            12 -> ItemHolder(TextImageItemBinding.inflate(inflater, parent, false))
            9 -> FileViewHolder(RadioTextBinding.inflate(inflater, parent, false))
            5 -> TenorGifViewHolder(parent.context, inflater.inflate(R.layout.item_tenor_gif, parent, false))
            7 -> LanguageViewHolder(parent.context, inflater.inflate(R.layout.item_language, parent, false))
            else -> throw IllegalArgumentException("Unknown viewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position])
        holder.setActionListener(clickListener)
    }
}
