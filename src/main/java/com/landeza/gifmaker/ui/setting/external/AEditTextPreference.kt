/*
 * Edit-text preference whose row shows the title and summary in the body font, with colours
 * applied: the icon tint and the title take colorPrimary, and the summary takes textAppearance.
 * All three constructors load the font from assets after the base constructor, so the typeface
 * exists before any bind. On each bind the base class fills the row first, and then the style
 * field picks one of the bind methods, which overwrites the font and colours.
 */
package com.landeza.gifmaker.ui.setting.external

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.preference.EditTextPreference
import androidx.preference.PreferenceViewHolder
import com.landeza.gifmaker.R
import app.util2.MediaUtils

class AEditTextPreference : EditTextPreference {

    private var typeface: Typeface? = null
    /**
     * Read only in onBindViewHolder, where 0, 10 and 20 each map to a bind method; it starts at 0.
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

    /**
     * Called from every constructor; createFromAsset throws if the asset at bodyFontPath is
     * missing, so construction fails and the typeface is never left unset.
     */
    private fun loadTypeface() {
        typeface =
            Typeface.createFromAsset(context.assets, MediaUtils.bodyFontPath())
    }

    private fun bindDefaultStyle(view: View) {
        val titleView = view.findViewById<View>(android.R.id.title) as TextView
        val summaryView = view.findViewById<View>(android.R.id.summary) as TextView
        // The row must hold TextViews for title and summary and an ImageView for the icon; a
        // missing view makes findViewById return null and the cast throw.
        val iconView = view.findViewById<View>(android.R.id.icon) as ImageView

        // setColorFilter with a plain colour tints the icon drawable with that colour in SRC_ATOP
        // mode.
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

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)

        // Any other style value skips all three methods, and the row keeps the base class's font
        // and colours.
        when (style) {
            20 -> bindThirdStyle(holder.itemView)
            10 -> bindAltStyle(holder.itemView)
            0 -> bindDefaultStyle(holder.itemView)
        }
    }

}
