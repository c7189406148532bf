/*
 * Sticker edit for text stickers; its copy gets a new list of the same sticker objects.
 */
package app.edit

import sticker.TextSticker

class TextStickerItem : StickerItem<TextSticker>(9) {
    override fun copy(): EditItem {
        val registration = TextStickerItem()
        registration.selectedSticker = selectedSticker
        registration.stickers!!.addAll(stickers!!)
        return registration
    }
}
