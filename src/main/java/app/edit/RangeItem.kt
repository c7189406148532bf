/*
 * Frame range edit whose default spans from frame 0 to the last frame, read from EditState's
 * current frame count.
 */
package app.edit

import app.state.EditState

class RangeItem : EditItem(12) {
    var start = 0
    var end = 0
    var enabled = false
    override fun copy(): EditItem {
        val item = RangeItem()
        item.start = start
        item.end = end
        return item
    }

    override val isDefault: Boolean
        get() = start == 0 && end == EditState.getInstance().getFrameCount() - 1

    companion object RangeItemFactory {
        fun createDefault(): RangeItem {
            val item = RangeItem()
            item.start = 0
            item.end = EditState.getInstance().getFrameCount() - 1
            return item
        }
    }

    override fun equals(other: Any?): Boolean {
        return if (other is RangeItem) start == other.start && end == other.end else false
    }
}
