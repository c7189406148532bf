/*
 * Base for sticker edits: an ordered sticker list with selected and pending stickers, default
 * while the list is empty.
 */
package app.edit

import sticker.Sticker

abstract class StickerItem<T : Sticker>(dataId: Int) : EditItem(dataId) {
    val stickers: MutableList<T> = ArrayList()
    var selectedSticker: T? = null
    var pendingSticker: T? = null
    override val isDefault: Boolean
        get() = stickers!!.size == 0

    fun addSticker(imageSticker: T) {
        stickers!!.add(imageSticker)
    }

    /**
     * Removes the first match and clears the selection only if that same instance was selected.
     */
    fun removeSticker(sticker: Sticker) {
        if (stickers!!.contains(sticker)) {
            stickers!!.remove(sticker)
        }
        if (selectedSticker === sticker) {
            selectedSticker = null
        }
    }

    /**
     * Compares the lists in order using sticker equals; selection, pending sticker and subclass
     * are not checked.
     */
    override fun equals(other: Any?): Boolean {
        if (other is StickerItem<*>) {
            if (stickers!!.size != other.stickers!!.size) return false
            for (i in stickers!!.indices) if (stickers!![i] != other.stickers!![i]) return false
            return true
        }
        return false
    }
}
