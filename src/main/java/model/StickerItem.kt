package model

import android.net.Uri
import recycler.ListItem

/**
 * Sticker item.
 *
 * @param path the asset path.
 */
class StickerItem(
    val path: String,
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
