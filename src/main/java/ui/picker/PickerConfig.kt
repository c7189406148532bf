/*
 * A grid fragment over sticker edit data with a fixed default position, category and data id.
 */
package ui.picker

import edit.StickerEditData
import app.ui.BaseGridFragment

class PickerConfig : BaseGridFragment<StickerEditData>() {
    override val defaultPosition: Int
        get() = 1

    override val categoryId: Int
        get() = 1

    override val dataId: Int
        get() = 8
}
