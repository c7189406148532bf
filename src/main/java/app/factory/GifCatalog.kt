/*
 * Lists gif and sticker assets per folder as sticker items keyed by folder name.
 */
package app.factory

import app.util2.AssetFolders
import java.io.File
import model.sticker.StickerItem

object GifCatalog {
    fun getGifPaths(): Map<String, List<StickerItem>> {
        return AssetFolders.listAssetsByFolder("gif").mapValues { (folder, items) ->
            items.map { StickerItem("gif${File.separator}$folder${File.separator}$it") }
        }
    }
    fun getStickerPaths(): Map<String, List<StickerItem>> {
        return AssetFolders.listAssetsByFolder("stickers").mapValues { (folder, items) ->
            items.map { StickerItem("stickers${File.separator}$folder${File.separator}$it") }
        }
    }
}
