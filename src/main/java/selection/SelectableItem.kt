package selection

/** A list row that can be chosen. */
open class SelectableItem(var isSelected: Boolean)
