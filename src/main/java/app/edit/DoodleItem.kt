/*
 * Sticker edit holding doodle stickers; its copy builds a new list that shares the same sticker
 * objects and selection.
 */
package app.edit

import sticker.DoodleSticker

class DoodleItem : StickerItem<DoodleSticker>(10) {

    override fun copy(): EditItem {
        val registration = DoodleItem()
        registration.selectedSticker = selectedSticker
        registration.stickers!!.addAll(stickers!!)
        return registration
    }
}
