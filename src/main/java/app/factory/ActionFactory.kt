/*
 * Maps numeric action ids to sticker menu options built from fixed resource numbers.
 */
package app.factory

import menu.StickerOption

object ActionFactory {
    fun createAction(id: Int): StickerOption {
        // Accepted ids are 0 to 5 and 7; any other id, including 6, throws.
        return when (id) {
            0 -> StickerOption(id, 2131231170, 2131951835)
            1 -> StickerOption(id, 2131231215, 2131951838)
            2 -> StickerOption(id, 2131231289, 2131951833)
            3 -> StickerOption(id, 2131231233, 2131951836, true)
            4 -> StickerOption(id, 2131231293, 2131951837)
            5 -> StickerOption(id, 2131231212, 2131951834)
            7 -> StickerOption(id, 2131231162, 2131951832)
            else -> throw IllegalArgumentException("Unknown action id $id")
        }
    }
    /**
     * Options keep the input order, and one unknown id aborts the whole list.
     */
    fun createActions(ids: List<Int>): List<StickerOption> {
        return ids.map { createAction(it) }
    }
}
