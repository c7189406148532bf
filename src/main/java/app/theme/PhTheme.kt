/*
 * Holds nullable color strings for the splash, premium and support screens and gives them value
 * semantics. Two instances are equal, hash alike and print alike exactly when all ten fields
 * match. That includes the two private splash fields, which cannot be read from outside the class.
 * ThemeHelper passes the public fields to Color.parseColor and builds instances from stored JSON
 * with Gson.
 */
package app.theme

/**
 * Every field defaults to null; for the support button, ThemeHelper leaves a color untouched when
 * its field is null.
 */
class PhTheme(
    /**
     * Splash screen background color.
     */
    private val splashBackgroundColor: String? = null,

    /**
     * Splash screen title color.
     */
    private val splashTitleColor: String? = null,

    /**
     * Premium screen background color.
     */
    val premiumBackgroundColor: String? = null,

    /**
     * Premium screen icons color.
     */
    val premiumIconsColor: String? = null,

    /**
     * Premium screen call-to-action background color.
     */
    val premiumCtaBackgroundColor: String? = null,

    /**
     * Premium screen call-to-action text color.
     */
    val premiumCtaTextColor: String? = null,

    /**
     * Premium screen primary text color.
     */
    val premiumPrimaryTextColor: String? = null,

    /**
     * Premium screen secondary text color.
     */
    val premiumSecondaryTextColor: String? = null,

    /**
     * Support screen send button background color.
     */
    val supportSendBtnBgColor: String? = null,

    /**
     * Support screen send button text color.
     */
    val supportSendBtnTextColor: String? = null,
) {

    /**
     * Identity short-circuits; after that every field, nulls included, must match, so two
     * all-default themes are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhTheme) return false
        if (splashBackgroundColor != other.splashBackgroundColor) return false
        if (splashTitleColor != other.splashTitleColor) return false
        if (premiumBackgroundColor != other.premiumBackgroundColor) return false
        if (premiumIconsColor != other.premiumIconsColor) return false
        if (premiumCtaBackgroundColor != other.premiumCtaBackgroundColor) return false
        if (premiumCtaTextColor != other.premiumCtaTextColor) return false
        if (premiumPrimaryTextColor != other.premiumPrimaryTextColor) return false
        if (premiumSecondaryTextColor != other.premiumSecondaryTextColor) return false
        if (supportSendBtnBgColor != other.supportSendBtnBgColor) return false
        if (supportSendBtnTextColor != other.supportSendBtnTextColor) return false

        return true
    }

    /**
     * Folds the same ten fields as equals, in declaration order, multiplying by 31 and using 0 for
     * null, so equal themes share a hash and an all-null theme hashes to 0.
     */
    override fun hashCode(): Int {
        var result = splashBackgroundColor?.hashCode() ?: 0
        result = 31 * result + (splashTitleColor?.hashCode() ?: 0)
        result = 31 * result + (premiumBackgroundColor?.hashCode() ?: 0)
        result = 31 * result + (premiumIconsColor?.hashCode() ?: 0)
        result = 31 * result + (premiumCtaBackgroundColor?.hashCode() ?: 0)
        result = 31 * result + (premiumCtaTextColor?.hashCode() ?: 0)
        result = 31 * result + (premiumPrimaryTextColor?.hashCode() ?: 0)
        result = 31 * result + (premiumSecondaryTextColor?.hashCode() ?: 0)
        result = 31 * result + (supportSendBtnBgColor?.hashCode() ?: 0)
        result = 31 * result + (supportSendBtnTextColor?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists all ten fields by name in declaration order, and unset ones print as null.
     */
    override fun toString(): String {
        return "PHTheme(" +
            "splashBackgroundColor=$splashBackgroundColor, " +
            "splashTitleColor=$splashTitleColor, " +
            "premiumBackgroundColor=$premiumBackgroundColor, " +
            "premiumIconsColor=$premiumIconsColor, " +
            "premiumCtaBackgroundColor=$premiumCtaBackgroundColor, " +
            "premiumCtaTextColor=$premiumCtaTextColor, " +
            "premiumPrimaryTextColor=$premiumPrimaryTextColor, " +
            "premiumSecondaryTextColor=$premiumSecondaryTextColor, " +
            "supportSendBtnBgColor=$supportSendBtnBgColor, " +
            "supportSendBtnTextColor=$supportSendBtnTextColor)"
    }
}
