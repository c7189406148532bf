/*
 * Edit item selecting one filter type; it is default when that type is NONE.
 */
package app.edit

import factory.FilterType

class FilterItem(val filterId: FilterType) : EditItem(2) {
    override fun copy(): EditItem {
        return FilterItem(filterId)
    }

    override val isDefault: Boolean
        get() = filterId === FilterType.NONE

    override fun equals(other: Any?): Boolean {
        return if (other is FilterItem) {
            // Filter types are compared by reference.
            filterId === other.filterId
        }
        else
            false
    }
}
