package adapter

/**
 * A row of an [EffectAdapter]; the view type picks its view holder.
 */
interface ListItem {
    val viewType: Int
}
