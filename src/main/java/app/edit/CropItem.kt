/*
 * Holds a crop edit: horizontal and vertical flip flags plus an optional crop rectangle, which
 * counts as default only when nothing is flipped and no rectangle is set.
 */
package app.edit

import android.graphics.Rect

class CropItem(var cropId: Int) : EditItem(1) {
    var flippedHorizontal = false
        private set
    var flippedVertical = false
        private set
    var cropRect: Rect? = null
    /**
     * Gives the copy its own Rect, so changing the copy's rectangle later leaves this one
     * untouched.
     */
    override fun copy(): EditItem {
        val item = CropItem(cropId)
        item.flippedHorizontal = flippedHorizontal
        item.flippedVertical = flippedVertical
        if(cropRect != null)
            item.cropRect = Rect(cropRect)

        return item
    }

    override val isDefault: Boolean
        get() = !flippedHorizontal && !flippedVertical && cropRect == null

    fun clearCrop() {
        cropRect = null
    }

    fun flipHorizontal() {
        flippedHorizontal = !flippedHorizontal
    }

    fun flipVertical() {
        flippedVertical = !flippedVertical
    }
    /**
     * Compares the flips and the rectangle only, so items with a different cropId but the same
     * state are equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is CropItem) {
            flippedHorizontal == other.flippedHorizontal && flippedVertical == other.flippedVertical && cropRect == other.cropRect
        } else
            false
    }

    override fun toString(): String {
        return "" + cropId + " " + flippedHorizontal.toString() + " " + flippedVertical.toString() + " " + cropRect.toString()
    }
}
