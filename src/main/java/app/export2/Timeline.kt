/*
 * Holds export settings (format, quality, frame and loop counts, and a trim flag) along with a
 * copy of the edit items. Each finder returns the first item of its kind.
 */
package app.export2

import app.edit.EditItem
import app.edit.FilterItem
import app.edit.LevelItem
import app.edit.ToneAdjust
import factory.FilterType

class Timeline {

    var format: OutputFormat? = null
    var quality: Quality = Quality.MEDIUM
    var frameCount: Int = 0
    var loopCount: Int = 0
    var trimmed: Boolean = false

    private val items = ArrayList<EditItem>()

    // --- Enums ---

    enum class Quality {
        HIGH, MEDIUM, LOW
    }

    enum class OutputFormat {
        GIF, MP4
    }

    // --- Data access ---

    fun setItems(data: List<EditItem>) {
        // The list is cleared first, so it mirrors the last data given, and later changes to that
        // list don't reach it.
        items.clear()
        items.addAll(data)
    }

    fun getFilter(): FilterType {
        for (item in items) {
            if (item is FilterItem) {
                return item.filter
            }
        }
        // If there is no FilterItem, the result is FilterType.NONE instead of null.
        return FilterType.NONE
    }

    fun findTextItem(): ToneAdjust? {
        for (item in items) {
            if (item is ToneAdjust) {
                return item
            }
        }
        return null
    }

    fun findOverlay(): LevelItem? {
        for (item in items) {
            if (item is LevelItem) {
                return item
            }
        }
        return null
    }
}
