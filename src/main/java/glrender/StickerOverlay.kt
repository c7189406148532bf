/*
 * Shared singleton state for export. It holds the stickers drawn over each frame in insertion
 * order, the paths and paints that PreviewRenderer pairs by index to erase areas of the frame, and
 * the size of the erase bitmap.
 */
package glrender

import android.graphics.Paint
import android.graphics.Path
import sticker.Sticker

object StickerOverlay {

    var width: Int = 0
    var height: Int = 0

    private val stickers = ArrayList<Sticker>()
    private val pathList = ArrayList<Path>()
    private val paintList = ArrayList<Paint>()

    /**
     * These expose the internal lists, so later setPaths, setPaints or clear calls show through
     * them.
     */
    val paths: List<Path> get() = pathList
    val paints: List<Paint> get() = paintList

    fun addSticker(sticker: Sticker) {
        stickers.add(sticker)
    }

    fun addStickers(stickers: List<Sticker>) {
        this.stickers.addAll(stickers)
    }

    fun clear() {
        stickers.clear()
        pathList.clear()
        paintList.clear()
    }

    fun drawStickers(vpMatrix: FloatArray, fraIdx: Int) {
        for (sticker in stickers) {
            sticker.draw(vpMatrix, fraIdx)
        }
    }

    fun setPaints(paints: List<Paint>) {
        paintList.clear()
        paintList.addAll(paints)
    }

    fun setPaths(paths: List<Path>) {
        pathList.clear()
        pathList.addAll(paths)
    }

}
