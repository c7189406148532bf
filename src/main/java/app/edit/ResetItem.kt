/*
 * Stateless reset marker, always default; any two ResetItem instances are equal.
 */
package app.edit

class ResetItem : EditItem(16) {

    override fun copy(): EditItem {
        return ResetItem()
    }

    override val isDefault: Boolean
        get() = true

    override fun equals(other: Any?): Boolean {
        return other is ResetItem
    }
}
