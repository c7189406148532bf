/*
 * List preference that restyles its row after each bind: the body font goes on the title and
 * summary, colorPrimary tints the icon and colours the title, and textAppearance colours the
 * summary. Both constructors load the typeface from assets, before any bind can run. Callers can
 * choose the bind method through setStyle, which takes effect at the next bind.
 */
package com.landeza.gifmaker.ui.setting.external

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.preference.ListPreference
import androidx.preference.PreferenceViewHolder
import com.landeza.gifmaker.R
import app.util2.MediaUtils

class AListPreferences : ListPreference {

    private var typeface: Typeface? = null
    /**
     * onBindViewHolder recognises 0, 10 and 20; the value starts at 0.
     */
    private var style = 0

    constructor(context: Context) : super(context) {
        loadTypeface()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        loadTypeface()
    }

    private fun loadTypeface() {
        // createFromAsset throws if the body font asset is missing, so construction fails at that
        // point.
        typeface =
            Typeface.createFromAsset(context.assets, MediaUtils.bodyFontPath())
    }

    private fun bindDefaultStyle(view: View) {
        val titleView = view.findViewById<View>(android.R.id.title) as TextView
        val summaryView = view.findViewById<View>(android.R.id.summary) as TextView
        // All three views must exist in the row; a null from findViewById makes the cast throw.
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

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)

        // Values other than 0, 10 and 20 match no branch, and the row keeps whatever the base
        // class bound.
        when (style) {
            20 -> bindThirdStyle(holder.itemView)
            10 -> bindAltStyle(holder.itemView)
            0 -> bindDefaultStyle(holder.itemView)
        }
    }

    /**
     * Only stores the value and does not rebind, so a row already on screen changes after its next
     * bind.
     */
    fun setStyle(style: Int) {
        this.style = style
    }
}
