/*
 * Single integer level edit that is default at 0; copy and equality use only that level.
 */
package app.edit

class LevelItem : EditItem(13) {
    var level = 0
    override fun copy(): EditItem {
        val item = LevelItem()
        item.level = level
        return item
    }

    override val isDefault: Boolean
        get() = level == 0

    override fun equals(other: Any?): Boolean {
        return other is LevelItem && level == other.level
    }
}
