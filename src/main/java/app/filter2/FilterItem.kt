/*
 * Wraps one FilterType as a selectable list entry with a fixed view type of 7.
 */
package app.filter2

import factory.FilterType
import adapter.ListItem
import selection.SelectableItem

class FilterItem(private val filterType: FilterType) : SelectableItem(false) , ListItem {
    fun getFilterType(): FilterType = filterType

    override val viewType: Int
        get() = 7
}
