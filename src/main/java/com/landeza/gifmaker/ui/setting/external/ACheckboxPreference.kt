/*
 * Checkbox preference row that shows its title and summary in the app's body font. The font is
 * read from assets once, when the preference is constructed, and set again on every bind after the
 * base class has filled the row.
 */
package com.landeza.gifmaker.ui.setting.external

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.preference.CheckBoxPreference
import androidx.preference.PreferenceViewHolder
import app.util2.MediaUtils

class ACheckboxPreference(context: Context, attrs: AttributeSet?) :
    CheckBoxPreference(context, attrs) {

    private var typeface: Typeface? = null
    /**
     * Selects the bind method in onBindViewHolder, where 0, 10 and 20 each pick one; it starts at
     * 0.
     */
    private var style = 0

    init {
        loadTypeface()
    }

    private fun loadTypeface() {
        // Runs from init, so the typeface exists before any bind; createFromAsset throws if the
        // asset at bodyFontPath is missing.
        typeface =
            Typeface.createFromAsset(context.assets, MediaUtils.bodyFontPath())
    }

    private fun bindDefaultStyle(view: View) {
        // These casts throw if the row layout lacks a TextView with android.R.id.title or
        // android.R.id.summary, because findViewById then returns null.
        val titleView = view.findViewById<View>(android.R.id.title) as TextView
        val summaryView = view.findViewById<View>(android.R.id.summary) as TextView

        titleView.typeface = typeface
        summaryView.typeface = typeface
    }

    private fun bindAltStyle(view: View) {
        val titleView = view.findViewById<View>(android.R.id.title) as TextView
        val summaryView = view.findViewById<View>(android.R.id.summary) as TextView

        titleView.typeface = typeface
        summaryView.typeface = typeface
    }

    private fun bindThirdStyle(view: View) {
        val titleView = view.findViewById<View>(android.R.id.title) as TextView
        val summaryView = view.findViewById<View>(android.R.id.summary) as TextView

        titleView.typeface = typeface
        summaryView.typeface = typeface
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        // The base class binds the title, summary and checked state first, so the typeface set
        // afterwards is not overwritten.
        super.onBindViewHolder(holder)

        // A style value other than 0, 10 or 20 matches no branch, and the row keeps the typeface
        // the base class gave it.
        when (style) {
            20 -> bindThirdStyle(holder.itemView)
            10 -> bindAltStyle(holder.itemView)
            0 -> bindDefaultStyle(holder.itemView)
        }
    }

}
