/*
 * Sticker edit for emoji stickers; its copy shares the sticker objects and the selected one.
 */
package app.edit

import sticker.EmojiSticker

class EmojiItem : StickerItem<EmojiSticker>(18) {
    override fun copy(): EditItem {
        val registration = EmojiItem()
        registration.selectedSticker = selectedSticker
        registration.stickers!!.addAll(stickers!!)
        return registration
    }
}
