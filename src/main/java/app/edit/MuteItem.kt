/*
 * On/off mute edit, default while disabled; copy and equality use only the enabled flag.
 */
package app.edit

class MuteItem : EditItem(14) {
    var enabled = false
    override fun copy(): EditItem {
        val item = MuteItem()
        item.enabled = enabled
        return item
    }

    override val isDefault: Boolean
        get() = !enabled

    override fun equals(other: Any?): Boolean {
        return other is MuteItem && enabled == other.enabled
    }
}
