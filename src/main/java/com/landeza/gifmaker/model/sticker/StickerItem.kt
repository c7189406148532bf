package com.landeza.gifmaker.model.sticker

import android.net.Uri
import adapter.ListItem
import com.landeza.gifmaker.ui.editor.fragment.sticker.StickerManager

/**
 * Sticker item.
 *
 * @param path the asset path.
 * @param sourceType where the path is read from.
 */
class StickerItem(
    val path: String,
    val sourceType: StickerManager.SourceType = StickerManager.SourceType.ASSET,
) : ListItem {
    /**
     * Converts the asset path to a URI.
     */
    val uri: Uri
        get() = Uri.parse("file:///android_asset/$path")

    /** View type used for sticker items. */
    override val viewType: Int
        get() = 24
}
