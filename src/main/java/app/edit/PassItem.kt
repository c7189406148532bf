/*
 * Stateless edit, always default; two instances are never equal, as equals is not overridden.
 */
package app.edit

class PassItem : EditItem(11) {
    override fun copy(): EditItem {
        return PassItem()
    }

    override val isDefault: Boolean
        get() = true
}
