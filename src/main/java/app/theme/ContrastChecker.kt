/*
 * Checks that pairs of theme color attributes meet minimum contrast ratios and throws on the first
 * pair that falls short. checkThemeContrast lists fixed content, background and optional alpha
 * attributes. checkContrast resolves each one through the activity theme. contrastRatio then
 * blends the content over the background by that alpha and compares luminances from
 * toNormalizedRgb and relativeLuminance. getAttributeName only serves the error messages, and no
 * state survives between calls.
 */
package app.theme

import android.content.Context
import android.util.TypedValue

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.telriro.premiumhelper.R

import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

class ContrastChecker {

    private enum class ContrastLevel {
        NORMAL_TEXT, LARGE_TEXT, NON_TEXT_UI
    }

    /**
     * Runs the checks in the listed order; because checkContrast throws, the first failing pair
     * stops the run and later pairs go unchecked. A missing attribute surfaces as
     * IllegalArgumentException, not IllegalStateException.
     */
    fun checkThemeContrast(context: AppCompatActivity) {
        // Normal text on the main background
        checkContrast(
            context,
            com.telriro.premiumhelper.R.attr.g,
            com.telriro.premiumhelper.R.attr.f,
            null,
            ContrastLevel.NORMAL_TEXT
        )

        // Non-text UI with content alpha
        checkContrast(
            context,
            com.telriro.premiumhelper.R.attr.c,
            com.telriro.premiumhelper.R.attr.b,
            com.telriro.premiumhelper.R.attr.d,
            ContrastLevel.NON_TEXT_UI
        )

        // Non-text UI
        checkContrast(
            context,
            com.telriro.premiumhelper.R.attr.i,
            com.telriro.premiumhelper.R.attr.b,
            null,
            ContrastLevel.NON_TEXT_UI
        )

        // Large text
        checkContrast(
            context,
            com.telriro.premiumhelper.R.attr.j,
            com.telriro.premiumhelper.R.attr.b,
            null,
            ContrastLevel.LARGE_TEXT)

        // Normal text with content alpha
        checkContrast(
            context,
            com.telriro.premiumhelper.R.attr.j,
            com.telriro.premiumhelper.R.attr.b,
            com.telriro.premiumhelper.R.attr.k,
            ContrastLevel.NORMAL_TEXT)

        // Non-text UI
        checkContrast(
            context,
            com.telriro.premiumhelper.R.attr.h,
            com.telriro.premiumhelper.R.attr.b,
            null,
            ContrastLevel.NON_TEXT_UI)

        // Normal text
        checkContrast(
            context,
            com.telriro.premiumhelper.R.attr.j,
            com.telriro.premiumhelper.R.attr.b,
            null,
            ContrastLevel.NORMAL_TEXT)

        // Large text with content alpha
        checkContrast(
            context,
            com.telriro.premiumhelper.R.attr.e,
            com.telriro.premiumhelper.R.attr.b,
            com.telriro.premiumhelper.R.attr.k,
            ContrastLevel.LARGE_TEXT)

    }

    private fun checkContrast(
        context: Context,
        contentColorAttr: Int,
        backgroundColorAttr: Int,
        contentAlphaAttr: Int?,
        contentType: ContrastLevel
    ) {
        val expectedRatio = when (contentType) {
            ContrastLevel.NORMAL_TEXT -> 4.5
            ContrastLevel.LARGE_TEXT -> 3.0
            ContrastLevel.NON_TEXT_UI -> 3.0
        }
        val contentColor = resolveColor(context, contentColorAttr)
        val backgroundColor = resolveColor(context, backgroundColorAttr)
        // Without an alpha attribute the content counts as fully opaque, so the raw colors are
        // compared.
        val contentAlpha = contentAlphaAttr?.let { resolveAlpha(context, it) } ?: 1f

        // A resolved value of 0 is fully transparent black; only for this one background attribute
        // is it replaced by a fixed color resource, and any other attribute resolving to 0 is
        // measured as black.
        val finalBackgroundColor =
            if (backgroundColor == 0 && backgroundColorAttr == com.telriro.premiumhelper.R.attr.f) {
                // Transparent background: fall back to a default color
                ContextCompat.getColor(context, com.telriro.premiumhelper.R.color.a)
            } else {
                backgroundColor
            }

        val actualRatio = contrastRatio(contentColor, finalBackgroundColor, contentAlpha)

        if (actualRatio < expectedRatio) {
            throw IllegalStateException(
                "Contrast ratio $actualRatio too low between the content: ${getAttributeName(contentColorAttr)} " +
                        "and the background: ${getAttributeName(backgroundColorAttr)}. Content alpha: $contentAlpha"
            )
        }
    }

    /**
     * Only color1 is weighted by alpha1 and blended over color2 per channel; color2 is taken as
     * opaque. The result, (lighter + 0.05) / (darker + 0.05), runs from 1 to 21 (white on black:
     * 1.05 / 0.05). Example: white at alpha 0.6 over black blends to 0.6 per channel, luminance
     * about 0.319, ratio about 7.4.
     */
    private fun contrastRatio(color1: Int, color2: Int, alpha1: Float): Double {
        val (r1, g1, b1) = toNormalizedRgb(color1)
        val (r2, g2, b2) = toNormalizedRgb(color2)

        val a = alpha1.toDouble()
        val oneMinusA = (1 - alpha1).toDouble()

        val blendedR = r1 * a + r2 * oneMinusA
        val blendedG = g1 * a + g2 * oneMinusA
        val blendedB = b1 * a + b2 * oneMinusA

        val lum1 = relativeLuminance(blendedR, blendedG, blendedB)
        val lum2 = relativeLuminance(r2, g2, b2)

        return (max(lum1, lum2) + 0.05) / (min(lum1, lum2) + 0.05)
    }

    /**
     * Scales the red, green and blue bytes to 0..1 and drops the alpha byte; 0xFF3366CC gives
     * (0.2, 0.4, 0.8).
     */
    private fun toNormalizedRgb(color: Int): Triple<Double, Double, Double> {
        val r = (color shr 16 and 0xFF) / 255.0
        val g = (color shr 8 and 0xFF) / 255.0
        val b = (color and 0xFF) / 255.0
        return Triple(r, g, b)
    }

    /**
     * Converts each gamma-encoded channel to linear light and weights green most, so white gives
     * 1.0 and black 0.0. A channel of 0.02 is below the 0.03928 cutoff and becomes 0.02 / 12.92 ≈
     * 0.0015.
     */
    private fun relativeLuminance(r: Double, g: Double, b: Double): Double {
        fun linear(channel: Double): Double =
            if (channel <= 0.03928) channel / 12.92 else ((channel + 0.055) / 1.055).pow(2.4)

        return 0.2126 * linear(r) + 0.7152 * linear(g) + 0.0722 * linear(b)
    }

    /**
     * Scans the static int fields of R.attr by reflection and returns the first name whose value
     * equals attrResId, or null if none match.
     */
    private fun getAttributeName(attrResId: Int): String? {
        return R.attr::class.java.fields.firstOrNull {
            it.getInt(null) == attrResId
        }?.name
    }

    /**
     * Follows references while resolving; if the value came from a resource, the color is read
     * from resources, otherwise the inline data word holds the ARGB value.
     */
    private fun resolveColor(context: Context, attrResId: Int): Int {
        val typedValue = TypedValue()
        val theme = context.theme
        if (!theme.resolveAttribute(attrResId, typedValue, true)) {
            throw IllegalArgumentException("Attribute not found in theme: ${getAttributeName(attrResId)}")
        }
        return if (typedValue.resourceId != 0) {
            context.resources.getColor(typedValue.resourceId)
        } else {
            typedValue.data
        }
    }

    /**
     * Accepts a float, a fraction scaled with base 1 (50% becomes 0.5), or a decimal or hex
     * integer returned as its plain numeric value; any other type throws IllegalArgumentException.
     */
    private fun resolveAlpha(context: Context, attrResId: Int): Float {
        val typedValue = TypedValue()
        if (!context.theme.resolveAttribute(attrResId, typedValue, true)) {
            throw IllegalArgumentException("Attribute not found in theme: ${getAttributeName(attrResId)}")
        }

        return when (typedValue.type) {
            TypedValue.TYPE_FLOAT -> typedValue.float
            TypedValue.TYPE_FRACTION -> typedValue.getFraction(1F, 1F)
            TypedValue.TYPE_DIMENSION -> throw IllegalArgumentException("Attribute is dimension; expected fraction or float.")
            TypedValue.TYPE_INT_DEC, TypedValue.TYPE_INT_HEX -> typedValue.data.toFloat()
            else -> throw IllegalArgumentException("Unsupported type for opacity: ${typedValue.type}")
        }
    }
}
