/*
 * Builds the descriptor for each editor tool from its integer id: an icon resource, a label
 * resource, a fragment id and the fragment to show. toolFor creates a new ToolItem on every call,
 * along with a new fragment instance for each id that has one, and throws IllegalArgumentException
 * for an id it does not know. getAllTools calls it for a fixed list of sixteen ids, so the list
 * follows that array's order, not the numeric order of the ids.
 */
package app.tools

import app.brush.BrushSizeFragment
import app.filter.FilterFragment
import app.overlay.OverlayFragment
import app.overlay.OverlayTrimFragment
import app.speed.SpeedFragment
import app.textstyle.EffectFragment
import app.textstyle.TextStyleFragment
import app.transform.RotateFragment
import lorralor.AdjustFragment
import crop.CropFragment
import paint.PaintFragment
import paint.PaintFragmentConfig
import resize.ResizeFragment
import ui.mediapicker.FrameManageFragment
import ui.picker.MediaPickerFragment
import ui.picker.PickerConfig
import app.ui.trim.TrimFragment

/**
 * Registry of all editor tools.
 */
object ToolRegistry {
    /**
     * Twenty distinct ids, 101 through 120, and each one is handled by one branch of toolFor.
     */
    const val ADD: Int = 115
    const val BRUSH: Int = 116
    const val CROP: Int = 106
    const val DELAY: Int = 109
    const val FILTER: Int = 110
    const val INVERT: Int = 105
    const val MOVE: Int = 120
    const val OVERLAY: Int = 113
    const val PAINT: Int = 114
    const val PREVIEW: Int = 112
    const val RESIZE_MODE: Int = 107
    const val RESIZE_TYPE: Int = 108
    const val ROTATE: Int = 101
    const val STICKER: Int = 111
    const val THICKNESS: Int = 119
    const val TRIM: Int = 102
    const val TRIM_OVERLAY: Int = 118
    const val TUNE: Int = 104
    const val TYPE: Int = 117
    const val WIDTH: Int = 103

    /**
     * Nothing is cached, so two calls with the same id give two ToolItems with separate fragments.
     * Three ids share fragment id 1000: INVERT and RESIZE_MODE carry no fragment, and MOVE carries
     * a BrushSizeFragment.
     */
    fun toolFor(toolId: Int): ToolItem {
        return when (toolId) {
            ROTATE -> ToolItem(
                toolId,
                2131231285,
                2131951736,
                3,
                RotateFragment()
            )


            TRIM -> ToolItem(
                toolId,
                2131231290,
                2131951739,
                2,
                TrimFragment()
            )

            WIDTH -> ToolItem(
                toolId,
                2131231282,
                2131951732,
                15,
                FrameManageFragment()
            )

            TUNE -> ToolItem(
                toolId,
                2131231278,
                2131951724,
                4,
                AdjustFragment()
            )

            // Null fragment with fragment id 1000; RESIZE_MODE below has the same pair.
            INVERT -> ToolItem(
                toolId,
                2131231248,
                2131951735,
                1000,
                null
            )

            CROP -> ToolItem(
                toolId,
                2131231279,
                2131951726,
                5,
                CropFragment()
            )

            RESIZE_MODE -> ToolItem(
                toolId,
                2131231284,
                2131951734,
                1000,
                null
            )

            RESIZE_TYPE -> ToolItem(
                toolId,
                2131231171,
                2131951728,
                7,
                ResizeFragment()
            )

            DELAY -> ToolItem(
                toolId,
                2131231280,
                2131951730,
                14,
                SpeedFragment()
            )

            FILTER -> ToolItem(
                toolId,
                2131231283,
                2131951733,
                6,
                FilterFragment()
            )

            // STICKER opens EffectFragment, while TYPE further down opens TextStyleFragment; both
            // fragments report data id 9.
            STICKER -> ToolItem(
                toolId,
                2131231287,
                2131951738,
                9,
                EffectFragment()
            )

            PREVIEW -> ToolItem(
                toolId,
                2131231286,
                2131951737,
                8,
                PickerConfig()
            )

            OVERLAY -> ToolItem(
                toolId,
                2131231281,
                2131951731,
                16,
                OverlayFragment()
            )

            PAINT -> ToolItem(
                toolId,
                2131231225,
                2131951727,
                10,
                PaintFragmentConfig()
            )

            // ADD, BRUSH, TYPE and TRIM_OVERLAY are the four ids with icon id 0. They reuse the
            // labels of PREVIEW, PAINT, STICKER and OVERLAY, and none of them is in getAllTools.
            ADD -> ToolItem(
                toolId,
                0,
                2131951737,
                1,
                MediaPickerFragment()
            )

            BRUSH -> ToolItem(
                toolId,
                0,
                2131951727,
                12,
                PaintFragment()
            )

            TYPE -> ToolItem(
                toolId,
                0,
                2131951738,
                11,
                TextStyleFragment()
            )

            TRIM_OVERLAY -> ToolItem(
                toolId,
                0,
                2131951731
                ,
                13,
                OverlayTrimFragment()
            )

            THICKNESS -> ToolItem(
                toolId,
                2131231258,
                2131951729
                ,
                17,
                BrushSizeFragment()
            )

            // MOVE shares fragment id 1000 with INVERT and RESIZE_MODE, but like THICKNESS it
            // still builds a BrushSizeFragment.
            MOVE -> ToolItem(
                toolId,
                2131231148,
                2131951725
                ,
                1000,
                BrushSizeFragment()
            )

            else -> throw IllegalArgumentException("Invalid tool $toolId")
        }
    }

    /**
     * Returns a new mutable list on each call. MOVE and THICKNESS sit between other ids, so
     * positions do not follow id values: index 7, for example, is MOVE (120).
     */
    fun getAllTools(): MutableList<ToolItem> {
        val tools = ArrayList<ToolItem>()
        val toolIds = intArrayOf(
            ROTATE,
            TRIM,
            WIDTH,
            TUNE,
            INVERT,
            CROP,
            RESIZE_MODE,
            MOVE,
            RESIZE_TYPE,
            DELAY,
            THICKNESS,
            FILTER,
            STICKER,
            PREVIEW,
            OVERLAY,
            PAINT
        )
        for (toolId in toolIds) {
            tools.add(toolFor(toolId))
        }
        return tools
    }
}
