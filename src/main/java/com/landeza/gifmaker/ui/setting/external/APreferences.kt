/*
 * Open base preference that restyles plain rows. After the base bind it sets the body font on the
 * title and summary, tints the icon and colours the title with colorPrimary, and colours the
 * summary with textAppearance. Subclasses such as AFpsPreference inherit this binding through
 * super.onBindViewHolder, so any layout they set must still provide title, summary and icon views.
 * Every constructor loads the typeface before the first bind.
 */
package com.landeza.gifmaker.ui.setting.external

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.landeza.gifmaker.R
import app.util2.MediaUtils

open class APreferences : Preference {

    /**
     * Private, so subclasses get the font only through this class's bind.
     */
    private var typeface: Typeface? = null
    /**
     * Private, and this class has no setter, so subclasses cannot change which bind method runs.
     */
    private var style = 0

    constructor(context: Context) : super(context) {
        loadTypeface()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        loadTypeface()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        loadTypeface()
    }


    private fun loadTypeface() {
        typeface =
            Typeface.createFromAsset(context.assets, MediaUtils.bodyFontPath())
    }

    private fun bindDefaultStyle(view: View) {
        val titleView = view.findViewById<View>(android.R.id.title) as TextView
        val summaryView = view.findViewById<View>(android.R.id.summary) as TextView
        // A null from findViewById makes these casts throw, so a row without an icon view fails at
        // bind.
        val iconView = view.findViewById<View>(android.R.id.icon) as ImageView

        iconView.setColorFilter(context.resources.getColor(R.color.colorPrimary))

        titleView.typeface = typeface
        titleView.setTextColor(context.resources.getColor(R.color.colorPrimary))

        summaryView.typeface = typeface
        summaryView.setTextColor(context.resources.getColor(R.color.textAppearance))
    }

    private fun bindAltStyle(view: View) {
        val titleView = view.findViewById<View>(android.R.id.title) as TextView
        val summaryView = view.findViewById<View>(android.R.id.summary) as TextView
        val iconView = view.findViewById<View>(android.R.id.icon) as ImageView

        iconView.setColorFilter(context.resources.getColor(R.color.colorPrimary))

        titleView.typeface = typeface
        titleView.setTextColor(context.resources.getColor(R.color.colorPrimary))

        summaryView.typeface = typeface
        summaryView.setTextColor(context.resources.getColor(R.color.textAppearance))
    }

    private fun bindThirdStyle(view: View) {
        val titleView = view.findViewById<View>(android.R.id.title) as TextView
        val summaryView = view.findViewById<View>(android.R.id.summary) as TextView
        val iconView = view.findViewById<View>(android.R.id.icon) as ImageView

        iconView.setColorFilter(context.resources.getColor(R.color.colorPrimary))

        titleView.typeface = typeface
        titleView.setTextColor(context.resources.getColor(R.color.colorPrimary))

        summaryView.typeface = typeface
        summaryView.setTextColor(context.resources.getColor(R.color.textAppearance))
    }

    /**
     * A subclass that overrides this keeps the font and colours set here only if it calls super,
     * as AFpsPreference does.
     */
    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)

        // Any value other than 0, 10 or 20 skips the styling.
        when (style) {
            20 -> bindThirdStyle(holder.itemView)
            10 -> bindAltStyle(holder.itemView)
            0 -> bindDefaultStyle(holder.itemView)
        }
    }


}
