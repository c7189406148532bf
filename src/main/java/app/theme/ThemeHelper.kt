/*
 * Loads a PhTheme saved as JSON in private preferences, picking the light or dark entry from the
 * current night mode. It applies that theme's colors to views of the premium and support screens.
 * applyActivityTheme works in a fixed order: root background, then icons, then a recursive pass
 * over every ImageView and AppCompatTextView, then specific overrides, so later steps win over the
 * blanket pass. This class only reads the preferences, and stored strings must be in a form
 * Color.parseColor accepts.
 */
package app.theme

import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat

import com.google.gson.Gson
import com.telriro.premiumhelper.R
import com.telriro.premiumhelper.support.ContactSupportActivity

import app.ui.premium.PremiumActivity

class ThemeHelper(private val context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE)
    private val gson = Gson()

    /**
     * A null field leaves that property as the layout set it, and a missing button makes the call
     * do nothing.
     */
    fun applySupportButtonTheme(activity: ContactSupportActivity, phTheme: PhTheme) {
        activity.findViewById<Button>(R.id.s)?.apply {
            phTheme.supportSendBtnBgColor?.let { ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(Color.parseColor(it))) }
            phTheme.supportSendBtnTextColor?.let { setTextColor(Color.parseColor(it)) }
        }
    }

    fun applyActivityTheme(activity: PremiumActivity, phTheme: PhTheme) {
        // Requires the content frame to have a child; its first child is treated as the screen
        // root.
        val rootView = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        rootView.setBackgroundColor(Color.parseColor(phTheme.premiumBackgroundColor))

        // Apply icon colors
        val iconColor = Color.parseColor(phTheme.premiumIconsColor!!)
        activity.findViewById<ImageView>(R.id.K)?.setColorFilter(iconColor)

        // Recursively apply the icon color to icons and text views in the activity
        applyColorRecursively(rootView, iconColor)

        // After the recursive pass, so the call-to-action keeps its own text color.
        activity.findViewById<TextView?>(R.id.g)?.apply {
            setTextColor(Color.parseColor(phTheme.premiumCtaTextColor))
            ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(Color.parseColor(phTheme.premiumCtaBackgroundColor)))
        }

        // Apply text colors
        activity.findViewById<TextView?>(R.id.z0)?.setTextColor(Color.parseColor(phTheme.premiumPrimaryTextColor))
        activity.findViewById<TextView?>(R.id.z0)?.setTextColor(Color.parseColor(phTheme.premiumPrimaryTextColor))

        // These lookups have no null check, so each id must exist in the layout.
        listOf(
            activity.findViewById<TextView>(R.id.x0),
            activity.findViewById<TextView>(R.id.w0),
            activity.findViewById<TextView>(R.id.v0)

        ).forEach {
            it.setTextColor(Color.parseColor(phTheme.premiumSecondaryTextColor))
        }

        // Set the tint color for the progress bar
        val progressBar = activity.findViewById<ProgressBar>(R.id.f0)
        progressBar.indeterminateDrawable?.let {
            DrawableCompat.setTint(DrawableCompat.wrap(it), Color.parseColor(phTheme.premiumSecondaryTextColor))
        }
    }

    /**
     * Applies `mainColor` recursively to all ImageViews and AppCompatTextViews in the view hierarchy.
     */
    private fun applyColorRecursively(view: View, mainColor: Int) {
        // A ViewGroup is only descended into and never colored itself; a TextView that is not an
        // AppCompatTextView is left alone.
        when (view) {
            is ViewGroup -> {
                for (i in 0 until view.childCount) {
                    applyColorRecursively(view.getChildAt(i), mainColor)
                }
            }

            is ImageView -> {
                view.setColorFilter(mainColor)
            }

            is AppCompatTextView -> {
                view.setTextColor(mainColor)
                tintCompoundDrawables(view, mainColor)
            }
        }
    }

    /**
     * Tints compound drawables (left, right, top, bottom) of a TextView
     */
    private fun tintCompoundDrawables(textView: TextView, mainColor: Int) {
        // Tints each of the four compound slots that holds a drawable and skips the empty ones.
        val drawables = textView.compoundDrawables
        drawables.forEach { drawable ->
            drawable?.let { sourceDrawable ->
                val wrappedDrawable = DrawableCompat.wrap(sourceDrawable)
                DrawableCompat.setTint(wrappedDrawable, mainColor)
                sourceDrawable.mutate()
            }
        }
    }

    /**
     * Returns null when nothing is stored under the chosen key; otherwise Gson builds the PhTheme
     * from the stored JSON.
     */
    fun loadTheme(isDarkMode: Boolean): PhTheme? {
        val key = if (isDarkMode) "dark_theme" else "light_theme"
        return preferences.getString(key, null)?.let { gson.fromJson(it, PhTheme::class.java) }
    }

    /**
     * Only UI_MODE_NIGHT_YES counts as dark, so an undefined night mode falls through to the light
     * theme.
     */
    fun getCurrentTheme(): PhTheme? {
        val isDarkMode =
            (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        return loadTheme(isDarkMode)
    }
}
