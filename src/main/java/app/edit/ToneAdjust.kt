/*
 * Holds six integer tone settings and derives a float factor from each; createDefault sets exactly
 * the values that isDefault checks.
 */
package app.edit

class ToneAdjust : EditItem(0) {
    var brightness = 0
    var saturation = 0
    var highlights = 0
    var shadows = 0
    var tint = 0
    var temperature = 0

    override fun copy(): EditItem {
        val item = ToneAdjust()
        item.brightness = brightness
        item.saturation = saturation
        item.highlights = highlights
        item.shadows = shadows
        item.temperature = temperature
        item.tint = tint
        return item
    }

    /**
     * A fresh ToneAdjust has every value 0, so it is not default until the createDefault values
     * are set.
     */
    override val isDefault: Boolean
        get() = brightness == 50 && saturation == 25 && highlights == 50 && shadows == 0 && temperature == 50 && tint == 0
    /**
     * Default 50 gives 0; 0 gives -0.5 and 100 gives 0.5.
     */
    val brightnessFactor: Float
        get() = brightness * 2f / 200 - 0.5f
    /**
     * Default 25 gives 1.0; 50 gives 2.0.
     */
    val saturationFactor: Float
        get() = saturation * 8f / 200
    /**
     * Default 0 gives 0; each unit adds 0.02.
     */
    val shadowsFactor: Float
        get() = shadows * 4f / 200
    /**
     * Default 50 gives 1.0.
     */
    val highlightsFactor: Float
        get() = highlights * 4f / 200
    /**
     * Default 0 gives 0.
     */
    val tintFactor: Float
        get() = tint * 4f / 200
    /**
     * Default 50 gives 0; 0 gives -1 and 100 gives 1.
     */
    val temperatureFactor: Float
        get() = temperature * 4f / 200 - 1f

    companion object ToneAdjustFactory {
        fun createDefault(): ToneAdjust {
            val item = ToneAdjust()
            item.brightness = 50
            item.saturation = 25
            item.highlights = 50
            item.shadows = 0
            item.temperature = 50
            item.tint = 0
            return item
        }
    }

    override fun equals(other: Any?): Boolean {
        return if (other is ToneAdjust) brightness == other.brightness && saturation == other.saturation && highlights == other.highlights && shadows == other.shadows && temperature == other.temperature && tint == other.tint else false
    }

    override fun toString(): String {
        return "[$brightness $saturation $highlights $shadows $temperature $tint]"
    }
}
