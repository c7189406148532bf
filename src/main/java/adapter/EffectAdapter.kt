package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImagePairBinding
import app.tools.holder.ToolViewHolder

/**
 * One adapter for every list: each row gets the holder of its view type, either the one given
 * here for all rows or the row's own [ListItem.viewType].
 */
open class EffectAdapter<T>(private var clickListener: ItemActionListener? = null) :
    RecyclerView.Adapter<ItemViewHolder>() {
    private var fixedViewType = -1
    private val items = ArrayList<T>()

    constructor(viewType: Int) : this(null) {
        fixedViewType = viewType
    }

    fun setListener(listener: ItemActionListener?) {
        clickListener = listener
        notifyDataSetChanged()
    }

    fun setItems(list: List<T>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun submitList(list: List<T>) = setItems(list)

    fun getItem(position: Int): T = items[position]

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int =
        if (fixedViewType != -1) fixedViewType else (items[position] as ListItem).viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> ToolViewHolder(ImagePairBinding.inflate(inflater, parent, false))
            else -> throw IllegalArgumentException("Unknown viewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position])
        holder.setActionListener(clickListener)
    }
}
