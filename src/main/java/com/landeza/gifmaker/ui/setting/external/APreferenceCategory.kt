/*
 * Category header whose title text is coloured with the accent colour on every bind. Every
 * constructor, including the four-argument one, loads a typeface once from the title-font asset
 * path. The style field, set through setStyle, picks one of three colour methods, which runs after
 * the base bind has filled the header.
 */
package com.landeza.gifmaker.ui.setting.external

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceViewHolder
import com.landeza.gifmaker.R
import app.util2.MediaUtils

class APreferenceCategory : PreferenceCategory {

    private var typeface: Typeface? = null
    /**
     * Values 0, 10 and 20 map to a colour method; any other value leaves the colour the base class
     * set.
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

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        loadTypeface()
    }


    private fun loadTypeface() {
        // Reads titleFontPath, not the body font the other preferences use; a missing asset makes
        // createFromAsset throw during construction.
        typeface =
            Typeface.createFromAsset(context.assets, MediaUtils.titleFontPath())
    }

    private fun bindDefaultTitleColor(view: View) {
        // The cast throws if the header layout has no view with android.R.id.title.
        val titleView = view.findViewById<View>(android.R.id.title) as TextView

        titleView.setTextColor(context.resources.getColor(R.color.accent))
    }

    private fun bindAltTitleColor(view: View) {
        val titleView = view.findViewById<View>(android.R.id.title) as TextView
        titleView.setTextColor(context.resources.getColor(R.color.accent))
    }

    private fun bindThirdTitleColor(view: View) {
        val titleView = view.findViewById<View>(android.R.id.title) as TextView
        titleView.setTextColor(context.resources.getColor(R.color.accent))
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)

        when (style) {
            20 -> bindThirdTitleColor(holder.itemView)
            10 -> bindAltTitleColor(holder.itemView)
            0 -> bindDefaultTitleColor(holder.itemView)
        }
    }

    /**
     * Only stored here; the colour is applied at the next bind.
     */
    fun setStyle(style: Int) {
        this.style = style
    }

    companion object

}
