/*
 * Builds the PremiumUiSuccess shown by the paywall from loaded offers and two flags, choosing
 * string resource ids and price texts. "One-time mode" means a one-time offer is available and
 * isStartLikePro is false. This mode changes the CTA, the price source and which config keys
 * getConfigValues reads. buildPaywallData treats the first offer as the main one and the second as
 * the secondary one.
 */
package app.ui.premium

import android.content.Context
import com.telriro.premiumhelper.R
import config.ConfigKeys
import configuration.PremiumConfiguration
import offers.Offer
import util.PriceFormatter
import util.TrialPeriodResolver
import util.TrialPeriodResolver.TrialPeriod

class PaywallOfferBuilder(
    private val context: Context,
    private val priceFormatter: PriceFormatter,
    private val configuration: PremiumConfiguration
) {
    /**
     * Returns a string resource id. Example: a Product whose id resolves to SEVEN_DAYS, with blank
     * R.string.t0 and PH_SHOW_TRIAL_ON_CTA true, yields R.string.a0; with the flag false it yields
     * R.string.d0.
     */
    fun resolveCtaText(offer: Offer): Int {
        val details = (offer as? Offer.Product)?.details
        // Offer.None takes this early return, because it is neither a Product nor Custom.
        if (details == null && offer !is Offer.Custom) return R.string.d0

        val trialPeriod = when (offer) {
            is Offer.Custom -> TrialPeriodResolver.fromProductId(offer.productId)
            is Offer.Product -> TrialPeriodResolver.fromProductId(offer.details.productId)
            is Offer.None -> TrialPeriod.NONE
        }

        if (trialPeriod == TrialPeriod.NONE) return R.string.c0

        val override = R.string.t0
        // A non-blank R.string.t0 text overrides every trial-specific label.
        if (!context.getString(override).isBlank()) return override

        val shouldShowTrial = configuration.get(ConfigKeys.PH_SHOW_TRIAL_ON_CTA)
        if (!shouldShowTrial) return R.string.d0

        return when (trialPeriod) {
            TrialPeriod.NONE -> R.string.c0
            TrialPeriod.THREE_DAYS -> R.string.Z
            TrialPeriod.SEVEN_DAYS -> R.string.a0
            TrialPeriod.THIRTY_DAYS -> R.string.Y
        }
    }

    fun buildPaywallData(
        offers: List<Offer>,
        isOneTimeOfferAvailable: Boolean,
        isStartLikePro: Boolean
    ): PremiumUiSuccess {
        // An empty offers list throws here instead of producing partial UI data.
        val mainOffer = offers.firstOrNull() ?: throw RuntimeException("Main Offer details not found")
        val ctaButtonText = if (isOneTimeOfferAvailable && !isStartLikePro) R.string.E else resolveCtaText(mainOffer)

        // In one-time mode this is the offer's own one-time price: null for a Product without
        // one-time details and for Offer.None. Otherwise the LONG formatter style is used.
        val priceText = when {
            isOneTimeOfferAvailable && !isStartLikePro -> when (mainOffer) {
                is Offer.Product -> mainOffer.details.oneTimePurchaseOfferDetails?.formattedPrice
                is Offer.Custom -> mainOffer.price
                else -> null
            }
            else -> priceFormatter.format(mainOffer, PriceFormatter.Style.LONG)
        }

        // Old price exists only in one-time mode and comes from the second offer; with fewer than
        // two offers it is null.
        val secondaryOffer = offers.getOrNull(1)
        val oldPriceText = if (isOneTimeOfferAvailable && !isStartLikePro) {
            when (secondaryOffer) {
                is Offer.Product -> secondaryOffer.details.oneTimePurchaseOfferDetails?.formattedPrice
                is Offer.Custom -> secondaryOffer.price
                else -> null
            }
        } else null

        return PremiumUiSuccess(
            isOneTimeOfferAvailable = isOneTimeOfferAvailable,
            isStartLikePro = isStartLikePro,
            ctaButtonText = ctaButtonText,
            priceText = priceText,
            oldPriceText = oldPriceText,
            termsUrl = configuration.get(ConfigKeys.PH_TERMS_URL),
            privacyUrl = configuration.get(ConfigKeys.PH_PRIVACY_URL)
        )
    }

    /**
     * One-time mode yields two values, for ONE_TIME_SKU_KEY and then ONE_TIME_SECONDARY_SKU_KEY.
     * Otherwise listOfNotNull drops the null and only MAIN_SKU_KEY's value is returned.
     */
    fun getConfigValues(isOneTimeOfferAvailable: Boolean, isStartLikeAPro: Boolean): List<String> {
        return listOfNotNull(
            if (isOneTimeOfferAvailable && !isStartLikeAPro) ConfigKeys.ONE_TIME_SKU_KEY else ConfigKeys.MAIN_SKU_KEY,
            if (isOneTimeOfferAvailable && !isStartLikeAPro) ConfigKeys.ONE_TIME_SECONDARY_SKU_KEY else null
        ).map { configuration.get(it) }
    }
}
