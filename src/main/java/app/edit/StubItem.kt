/*
 * Stateless edit, always default; separate instances are never equal.
 */
package app.edit

class StubItem : EditItem(19) {

    override fun copy(): EditItem {
        return StubItem()
    }

    override val isDefault: Boolean
        get() = true
}
