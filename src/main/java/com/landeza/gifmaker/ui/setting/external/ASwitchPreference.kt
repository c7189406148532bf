package com.landeza.gifmaker.ui.setting.external

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.preference.PreferenceViewHolder
import androidx.preference.SwitchPreferenceCompat
import app.util2.MediaUtils

/**
 * Switch row with the body font on its title and summary, as ACheckboxPreference does.
 */
class ASwitchPreference(context: Context, attrs: AttributeSet?) :
    SwitchPreferenceCompat(context, attrs) {

    private val typeface: Typeface = Typeface.createFromAsset(context.assets, MediaUtils.bodyFontPath())

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        (holder.itemView.findViewById<View>(android.R.id.title) as TextView).typeface = typeface
        (holder.itemView.findViewById<View>(android.R.id.summary) as TextView).typeface = typeface
    }
}
