/*
 * On/off invert edit that is default while disabled; copies and equality carry only the enabled
 * flag.
 */
package app.edit

class InvertItem : EditItem(15) {
    var enabled: Boolean = false
    override fun copy() : EditItem {
        val item = InvertItem()
        item.enabled = enabled
        return item
    }

    override val isDefault: Boolean
        get() = !enabled

    override fun equals(other: Any?) : Boolean {
        return if (other is InvertItem) enabled == other.enabled else false
    }
}
