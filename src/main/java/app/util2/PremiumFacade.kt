/*
 * Routes each of its calls to e_2. initPremiumHelper calls e_2.b with the application and a
 * configuration built from it. Every other method fetches e_2.a() at call time and passes its
 * arguments down a chain of calls. Only getConfigString and isPremium return a result.
 */
package app.util2

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.telriro.ads.d_2
import com.telriro.premiumhelper.configuration.appconfig.PremiumHelperConfiguration
import com.telriro.premiumhelper.e_2
import timber.log.Timber

object PremiumFacade {
    fun getConfigString(key: String, defaultValue: String): String = e_2.a().U().b(key, defaultValue)
    fun isPremium(): Boolean = e_2.a().p0()
    fun refreshPremiumStatus() {
        e_2.a().r0()
    }

    fun initPremiumHelper(application: Application) {
        // The configuration builder receives the application and false, then false again through
        // b, before a() builds it.
        e_2.b(
            application,
            PremiumHelperConfiguration.a_2(application, false)
                .b(false)
                .a()
        )
    }

    fun onHappyMoment(appCompatActivity: AppCompatActivity, delay: Int = 500) {
        // Logs only the activity's simple class name, then forwards with -1 as the second argument
        // and the delay unchanged.
        Timber.d("onHappyMoment: Activity=%s", appCompatActivity.javaClass.simpleName)
        e_2.a().E0(appCompatActivity, -1, delay)
    }

    fun showRateDialog(activity: Activity) {
        e_2.a().X().a(activity)
    }

    fun showDiscountOffer() {
        e_2.a().o0().j()
    }

    fun showFeedbackDialog(context: Context) {
        e_2.a().m0().a(context)
    }

    fun loadAndShowInterstitial(appCompatActivity: AppCompatActivity, delay: Int = 500) {
        e_2.a().L0(appCompatActivity, delay)
    }

    fun loadRewardedAd(
        activity: Activity,
        requestCallback: d_2 = d_2()
    ) {
        e_2.a().P().b().f(activity, requestCallback)
    }

    fun showPaywall(activity: Activity, source: String?) {
        e_2.a().f0().b(activity, source)
    }

    fun showSubscriptionDialog(fm: FragmentManager) {
        e_2.a().P0(fm)
    }
}
