/*
 * Sticker edit holding shape layer views; its copy shares the same view objects and selection.
 */
package app.edit

import sticker.StickerLayerView

class ShapeItem : StickerItem<StickerLayerView>(8) {
    override fun copy(): EditItem {
        val registration = ShapeItem()
        registration.selectedSticker = selectedSticker
        registration.stickers!!.addAll(stickers!!)
        return registration
    }
}
