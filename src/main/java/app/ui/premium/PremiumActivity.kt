/*
 * Abstract paywall activity that applies a theme, inflates the view model's root view and styles
 * its views from the view model's isStartLikePro and isOneTimeOfferAvailable flags.
 * PaywallPresenter drives it through onLoading, onSuccess and onError, which toggle the loading
 * view and fill price, CTA and legal texts. A coroutine mirrors the view model's timer text while
 * the activity is started. Window insets and the PH_IS_PAYWALL_FULLSCREEN config set the margins
 * and window flags.
 */
package app.ui.premium

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import analytics.EventTracker
import app.theme.ThemeHelper
import callback.BillingCallbacks
import colors.ThemeColors
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.R
import config.ConfigKeys
import kotlinx.coroutines.launch
import presenter.PaywallPresenter
import screen.MemeEdit
import util.FullscreenHelper

abstract class PremiumActivity : AppCompatActivity(), PaywallPresenter.View<PremiumUiSuccess>, BillingCallbacks.Listener, MemeEdit {
    /**
     * Created in onCreate, with this activity passed both as the view and as the third argument.
     */
    private var presenter: PaywallPresenter<PremiumUiSuccess>? = null
    /**
     * Open so subclasses can supply their own instance; viewModels() scopes it to this activity,
     * so it survives configuration changes.
     */
    protected open val viewModel: PremiumViewModel by viewModels()
    /**
     * These lazy lookups run on first access, so they must not be touched before setContentView,
     * or a null result would be cached for good.
     */
    protected val ctaView by lazy { findViewById<TextView>(R.id.g) }
    protected val loadingView by lazy { findViewById<View>(R.id.f0) }
    protected val titleView by lazy { findViewById<TextView>(R.id.v0) }
    protected val oldPriceView by lazy { findViewById<TextView>(R.id.w0) }
    protected val timerView by lazy { findViewById<TextView>(R.id.x0) }
    protected val legalView by lazy { findViewById<TextView>(R.id.y0) }
    protected val closeView by lazy { findViewById<View>(R.id.f) }

    /**
     * Example: when isStartLikePro is true the flags exclude one-time mode, so the result is the
     * legal HTML, a space, then R.string.l0. In one-time mode the result is an empty string.
     */
    private fun buildSubtitle(paywallData: PremiumUiSuccess): CharSequence {
        val formattedName =
            if (paywallData.isOneTimeOfferAvailable && !paywallData.isStartLikePro) "" else getString(
                R.string.l0
            )
        // The terms and privacy URLs are formatted into R.string.m0 and parsed as HTML;
        // setupLegalLinks makes the resulting links clickable.
        val legal = HtmlCompat.fromHtml(
            getString(
                R.string.m0, paywallData.termsUrl, paywallData.privacyUrl
            ), HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        return if (paywallData.isStartLikePro)
            TextUtils.concat(legal, if (formattedName.isNotEmpty()) " " else "", formattedName)
        else formattedName
    }

    /**
     * Only the first child of the content frame gets the listener; if there is none, no insets are
     * applied.
     */
    private fun setupInsets() {
        (findViewById<ViewGroup>(android.R.id.content)).getChildAt(0)
            ?.let { ViewCompat.setOnApplyWindowInsetsListener(it) { v, insets -> applyInsets(v, insets) } }
    }

    /**
     * IME height is merged with system bars, so an open keyboard also raises the legal text.
     * Example: bars.top 63px plus a 24px R.dimen.c gives a top margin of 87px.
     */
    private fun applyInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(
            WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime()
        )

        closeView?.let {
            // Both casts require margin-capable layout params; any other parent type throws
            // ClassCastException.
            val lp = it.layoutParams as ViewGroup.MarginLayoutParams
            lp.topMargin = bars.top + resources.getDimensionPixelSize(R.dimen.c)
            it.layoutParams = lp
        }

        // In fullscreen the navigation bar height is ignored, leaving only the fixed dimension as
        // the bottom margin.
        val navBottom = if (isFullscreen()) 0 else bars.bottom
        legalView?.let {
            val lp = it.layoutParams as ViewGroup.MarginLayoutParams
            lp.bottomMargin = navBottom + resources.getDimensionPixelSize(R.dimen.c)
            it.layoutParams = lp
        }

        // Returning CONSUMED stops these insets from reaching child views again.
        return WindowInsetsCompat.CONSUMED
    }


    /**
     * Reads the global PremiumHelper configuration, not the view model.
     */
    private fun isFullscreen(): Boolean {
        val ph = PremiumHelper.getInstance()
        return ph.configuration.get(ConfigKeys.PH_IS_PAYWALL_FULLSCREEN)
    }

    private fun observeTimer() {
        lifecycleScope.launch {
            // Collection stops when the activity leaves STARTED and restarts on return. Null
            // values are skipped, so the last shown time stays.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.timerText.collect { time ->
                    if (time != null) timerView?.text = time
                }
            }
        }
    }

    private fun setupCloseClick() {
        closeView?.setOnClickListener { onCloseClicked(it) }
    }

    private fun onCloseClicked(view: View) {
        viewModel.onClose()
    }

    private fun updateCloseVisibility() {
        val closeBtn = findViewById<ImageView?>(R.id.K) ?: return
        // The button is hidden only when isStartLikePro is true and no one-time offer is
        // available.
        closeBtn.isVisible = !(!viewModel.isOneTimeOfferAvailable && viewModel.isStartLikePro)
    }

    private fun setupCtaClick() {
        ctaView?.setOnClickListener { onCtaClicked(it) }
    }

    private fun onCtaClicked(view: View) {
        viewModel.onCta(this)
    }

    private fun updateBadgeText() {
        val badge = findViewById<TextView?>(R.id.u0) ?: return
        if (viewModel.isStartLikePro && !viewModel.isOneTimeOfferAvailable) {
            badge.text = getString(R.string.I)
            badge.isVisible = true
        } else {
            badge.isVisible = false
        }
    }

    private fun updateOldPriceStyle() {
        val view = oldPriceView ?: return
        // The OR keeps existing paint flags while adding strike-through.
        view.paintFlags = view.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        val isStartLikePro = viewModel.isStartLikePro && !viewModel.isOneTimeOfferAvailable

        if (isStartLikePro) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        } else {
            val a = obtainStyledAttributes(
                R.style.a, intArrayOf(R.attr.l)
            )
            // getDimension returns -1 when attribute R.attr.l is missing from style R.style.a;
            // that fails the check and falls back to 12.
            val sizePx = a.getDimension(0, -1f).takeIf { it > 0 } ?: 12f
            a.recycle()

            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizePx)
        }
    }

    private fun updateTitleStyle() {
        val view = titleView ?: return
        // Same rule and size lookup as the old-price style.
        val isStartLikePro = viewModel.isStartLikePro && !viewModel.isOneTimeOfferAvailable

        if (isStartLikePro) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        } else {
            val a = obtainStyledAttributes(
                R.style.a, intArrayOf(R.attr.l)
            )
            val sizePx = a.getDimension(0, -1f).takeIf { it > 0 } ?: 12f
            a.recycle()
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizePx)
        }
    }

    private fun updateTimerStyle() {
        val view = timerView ?: return
        val isStartLikePro = viewModel.isStartLikePro && !viewModel.isOneTimeOfferAvailable

        if (isStartLikePro) {
            view.setTextColor(ThemeColors.getColor(this, R.attr.e, Color.BLACK))
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 38f)
            view.setTypeface(view.typeface, Typeface.BOLD)
        } else {
            // observeTimer may later replace this text with a non-null timer value.
            view.setText(R.string.g0)
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            view.setTypeface(view.typeface, Typeface.NORMAL)
        }
    }

    private fun setupLegalLinks() {
        legalView?.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun updateCtaLabel() {
        // R.id.z0 is a separate view from ctaView (R.id.g); it is skipped when absent from the
        // layout.
        val cta = findViewById<TextView?>(R.id.z0) ?: return
        if (viewModel.isStartLikePro && !viewModel.isOneTimeOfferAvailable) {
            cta.setText(R.string.F)
        } else {
            cta.setText(R.string.b0)
        }
    }

    private fun applyThemeFromAttrs() {
        val a = obtainStyledAttributes(R.style.a, intArrayOf(R.attr.m))
        val id = a.getResourceId(0, -1)
        a.recycle()
        // A resource id of -1 or 0 from R.attr.m falls back to R.style.a itself.
        val resolved = if (id > 0) id else R.style.a
        setTheme(resolved)
    }

    override fun onError(error: Exception) {
        // Only the spinner is hidden; previously shown texts stay.
        loadingView?.isVisible = false
    }

    override fun onLoading() {
        loadingView?.isVisible = true
    }

    override fun onSuccess(data: PremiumUiSuccess) {
        titleView?.text = data.priceText
        oldPriceView?.text = data.oldPriceText
        // ctaButtonText holds a string resource id chosen by PaywallOfferBuilder, so it is
        // resolved here.
        ctaView?.text = getString(data.ctaButtonText)
        legalView?.text = buildSubtitle(data)
        loadingView?.isVisible = false
        // A paywall-shown event is tracked on each successful load.
        EventTracker.trackPaywallShown(PremiumHelper.getInstance().analytics)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and inflation, so views pick up its attributes.
        applyThemeFromAttrs()
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // The lazy view properties become usable only after this line.
        setContentView(viewModel.rootView)
        presenter = PaywallPresenter(this, viewModel, this)
        setupCloseClick()
        updateCloseVisibility()
        updateCtaLabel()
        updateTimerStyle()
        updateTitleStyle()
        updateOldPriceStyle()
        updateBadgeText()
        setupCtaClick()
        setupLegalLinks()
        setupInsets()
        // Applied after the views are styled, and only when a current theme exists.
        val themeHelper = ThemeHelper(this)
        val current = themeHelper.currentTheme
        if (current != null) themeHelper.applyActivityTheme(this, current)
        observeTimer()
        // Attached last, so any presenter callbacks find views already set up.
        viewModel.attach(this)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Fullscreen flags are set only while the window has focus and the config enables
        // fullscreen; they are cleared on focus loss.
        FullscreenHelper.updateWindowFlags(this, hasFocus && isFullscreen())
    }
}
