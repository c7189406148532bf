/*
 * Text edit holding text, font name, size and alpha; a fresh item, with empty strings and both
 * values at 35, is default.
 */
package app.edit

class TextItem : EditItem(3) {
    var text = ""
    var size = 35
        private set
    var alpha = 35
        private set
    var fontName = ""
    override val isDefault: Boolean
        get() = text.isEmpty() && fontName.isEmpty() && size == 35 && alpha == 35

    override fun copy(): TextItem {
        val item = TextItem()
        item.size = size
        item.alpha = alpha
        item.fontName = fontName
        item.text = text
        return item
    }

    /**
     * Alpha and size move in steps of 5 with no bounds; for example, three decreases take alpha
     * from 35 to 20.
     */
    fun decreaseAlpha() {
        alpha -= 5
    }

    fun decreaseSize() {
        size -= 5
    }

    fun increaseAlpha() {
        alpha += 5
    }

    fun increaseSize() {
        size += 5
    }

    // When both sides leave a font or text empty, its size or alpha is not compared.
    override fun equals(other: Any?): Boolean {
        if (other is TextItem) {
            // Size is tied to the font check and alpha to the text check; for example, the same
            // font "a" with sizes 35 and 40 is unequal.
            if (fontName.isEmpty() && other.fontName.isEmpty() || fontName == other.fontName && size == other.size)
                if (text.isEmpty() && other.text.isEmpty() || text == other.text && alpha == other.alpha)
                    return true
        }
        return false
    }

    companion object TextItemFactory
}
