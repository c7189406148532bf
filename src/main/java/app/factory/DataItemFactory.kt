/*
 * Builds a fresh edit item for a numeric data id, and two lists name which ids callers may pass.
 */
package app.factory

import app.edit.CropItem
import app.edit.DoodleItem
import app.edit.EditItem
import app.edit.EmojiItem
import app.edit.FilterItem
import app.edit.FpsItem
import app.edit.FrameItem
import app.edit.InvertItem
import app.edit.LevelItem
import app.edit.MuteItem
import app.edit.PassItem
import app.edit.RangeItem
import app.edit.ResetItem
import app.edit.ShapeItem
import app.edit.StubItem
import app.edit.TextItem
import app.edit.TextStickerItem
import app.edit.ToneAdjust
import factory.FilterType

object DataItemFactory {
    fun createDataItem(dataId: Int): EditItem {
        // Ids 4, 5 and 6 have no item and throw, as does any id outside 0 to 19.
        return when (dataId) {
            0 -> ToneAdjust.FACTORY.create()
            1 -> CropItem(2)
            2 -> FilterItem(FilterType.NONE)
            3 -> TextItem()
            7 -> ShapeItem.FACTORY.create()
            8 -> TextStickerItem()
            9 -> DoodleItem()
            10 -> PassItem()
            11 -> RangeItem()
            12 -> LevelItem.FACTORY.create()
            13 -> MuteItem()
            14 -> InvertItem()
            15 -> ResetItem()
            16 -> FrameItem()
            17 -> FpsItem(0, 2131231131)
            18 -> EmojiItem()
            19 -> StubItem()
            else -> throw IllegalArgumentException("Unknown dataId $dataId")
        }
    }
    /**
     * Holds exactly the ids createDataItem accepts, and each read builds a new list.
     */
    val compactDataIds: List<Int>
        get() = listOf(0, 1, 2, 3, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19)

    /**
     * Same as compactDataIds minus 1, 14 and 15.
     */
    val default: List<Int>
        get() = listOf(0, 2, 3, 7, 8, 9, 10, 11, 12, 13, 16, 17, 18, 19)
}
