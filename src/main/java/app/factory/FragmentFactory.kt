/*
 * Creates editor fragments from numeric ids and fixes the order in which those ids are listed.
 * Each createFragment call returns a new instance typed as BaseDataEditFragment.
 */
package app.factory

import app.brush.BrushSizeFragment
import app.color.ColorFragment
import app.color.EmojiFragment
import app.customeffect.CustomEffectFragment
import app.effects.EffectsFragment
import app.effects.TextFragment
import app.textstyle.EffectFragment
import app.textstyle.TextStyleFragment
import app.tools.ui.ToolsFragment
import ui.picker.MediaPickerFragment
import app.ui.trim.TrimFragment
import base.BaseDataEditFragment
import crop.CropFragment
import lorralor.AdjustFragment
import meme.MemeEdit
import paint.PaintFragment
import paint.PaintFragmentConfig
import ui.mediapicker.FrameManageFragment
import ui.picker.PickerConfig

object FragmentFactory {
    fun createFragment(fragmentId: Int): BaseDataEditFragment<*> {
        // Ids 0 to 17 are all mapped, and anything else throws.
        return when (fragmentId) {
            0 -> MediaPickerFragment()
            1 -> ToolsFragment()
            2 -> FrameManageFragment()
            3 -> TrimFragment()
            4 -> MemeEdit()
            5 -> PickerConfig()
            6 -> TextStyleFragment()
            7 -> EffectFragment()
            8 -> PaintFragmentConfig()
            9 -> PaintFragment()
            10 -> ColorFragment()
            11 -> BrushSizeFragment()
            12 -> EmojiFragment()
            13 -> EffectsFragment()
            14 -> AdjustFragment()
            15 -> CropFragment()
            16 -> TextFragment()
            17 -> CustomEffectFragment()

            else -> throw IllegalArgumentException("Unknown FragmentId $fragmentId")
        }
    }
    /**
     * Holds each id from 0 to 17 exactly once, rearranged, so every entry can be passed to
     * createFragment without throwing.
     */
    val fragmentOrder = listOf(2, 4, 5, 7, 6, 3, 8, 9, 10, 0, 11, 12, 1, 13, 14, 15, 16, 17)
}
