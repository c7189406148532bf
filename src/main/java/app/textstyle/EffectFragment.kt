/*
 * Supplies a grid fragment of TextStickerItem entries with three fixed values: category 2, data id
 * 9, default position 11.
 */
package app.textstyle

import app.edit.TextStickerItem
import app.ui.BaseGridFragment

class EffectFragment : BaseGridFragment<TextStickerItem?>() {
    override fun getCategoryId(): Int {
        return 2
    }

    override fun getDataId(): Int {
        return 9
    }

    override fun getDefaultPosition(): Int {
        return 11
    }
}
