/*
 * Base of edit items: a fixed dataId, a copy method and a default check.
 */
package app.edit

abstract class EditItem(val dataId: Int) {
    abstract fun copy(): EditItem
    abstract val isDefault: Boolean
}
