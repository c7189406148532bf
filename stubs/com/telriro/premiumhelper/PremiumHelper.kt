// Stand-in for the premium SDK (com.telriro.premiumhelper), an outside service that is not served.
// It never takes a payment and always answers unpaid; only a test's own call to setPaidForTest
// changes that. Its offers are plain dialogs. Member names are the ones the app calls.
package com.telriro.premiumhelper

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.telriro.ads.d_2
import com.telriro.premiumhelper.configuration.appconfig.PremiumHelperConfiguration

class PremiumHelper private constructor(val application: Application) {
    /** The SDK's preferences: permission grants are recorded here. */
    class Preferences(context: Context) {
        internal val prefs = context.getSharedPreferences("premium_helper_stand_in", Context.MODE_PRIVATE)
    }

    /** Remote config: every key gives the default the caller passes. */
    class RemoteConfig {
        fun b(key: String, defaultValue: String): String = defaultValue
    }

    class Dialogs(private val title: String) {
        fun a(context: Context) = show(context, title)
    }

    class Paywall {
        /** The offer: "buying" here buys nothing, so the state stays unpaid. */
        fun b(activity: Activity, source: String?) = show(activity, "Premium ($source)")
    }

    class DiscountOffer {
        var shown = false
        fun j() {
            shown = true
        }
    }

    class Rewarded {
        fun f(activity: Activity, callback: d_2) = callback.onFailed()
    }

    class Ads {
        fun b() = Rewarded()
    }

    val sharedPreferences = Preferences(application)
    private val remoteConfig = RemoteConfig()
    private val discountOffer = DiscountOffer()
    private var paid = false
    fun U() = remoteConfig
    fun p0(): Boolean = paid
    /** Refreshing the purchase state: nothing is ever bought here. */
    fun r0() {}
    fun X() = Dialogs("Rate us")
    fun o0() = discountOffer
    fun m0() = Dialogs("Feedback")
    fun f0() = Paywall()
    fun P() = Ads()
    fun E0(activity: AppCompatActivity, requestCode: Int, delay: Int) {}
    /** Interstitials: there is no ad to show. */
    fun L0(activity: AppCompatActivity, delay: Int) {}
    fun P0(fm: FragmentManager) {
        SubscriptionDialog().show(fm, "subscription")
    }

    /** The subscription offer: nothing can be bought here. */
    class SubscriptionDialog : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            AlertDialog.Builder(requireContext()).setTitle("Subscription")
                .setMessage("Not available in this build.").setPositiveButton(android.R.string.ok, null).create()
    }

    /** Only a test calls this. */
    fun setPaidForTest(value: Boolean) {
        paid = value
    }

    companion object {
        private var helper: PremiumHelper? = null

        @JvmStatic
        fun get(): PremiumHelper = helper ?: throw IllegalStateException("PremiumHelper is not initialized")

        /** Each start of the app sets the SDK up anew, unpaid. */
        internal fun init(application: Application, configuration: PremiumHelperConfiguration) {
            helper = PremiumHelper(application)
        }

        private fun show(context: Context, title: String) {
            AlertDialog.Builder(context).setTitle(title).setMessage("Not available in this build.")
                .setPositiveButton(android.R.string.ok, null).show()
        }
    }
}
