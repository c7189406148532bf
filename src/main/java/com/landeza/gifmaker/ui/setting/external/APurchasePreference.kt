/*
 * Preference row built from a purchase layout with a title, a description and a button. The views
 * are looked up and filled only on the first bind, while all three cached fields are still null;
 * later binds leave the cached views and their text as they are.
 */
package com.landeza.gifmaker.ui.setting.external

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.TextView
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.landeza.gifmaker.R

class APurchasePreference(context: Context, attrs: AttributeSet?) : Preference(context, attrs) {


    private var titleView: TextView? = null
    private var summaryView: TextView? = null

    private var actionButton: Button? = null
    /**
     * Not assigned anywhere in this class, so the button keeps the layout's text.
     */
    private var buttonText: String? = null

    private fun bindViews() {
        titleView!!.text = F()
        summaryView!!.text = D()

        // Both null and empty skip the assignment, so the layout's own button label stays.
        if (buttonText != null && buttonText != "") {
            actionButton!!.text = buttonText

        }
        // The button accepts clicks but does nothing with them.
        actionButton!!.setOnClickListener { _ -> }
    }

    private fun initLayout(context: Context) {
    }

    init {
        initLayout(context)

        // Runs once per instance, after initLayout, and passes the purchase layout resource to t0.
        t0(R.layout.purchase_pref)
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // The check needs all three fields to be null, so after the first successful bind this
        // block never runs again for this instance.
        if (summaryView == null && titleView == null && actionButton == null) {
            titleView = holder.findViewById(R.id.title) as TextView
            summaryView = holder.findViewById(R.id.description) as TextView
            actionButton = holder.findViewById(R.id.purchaseBtn) as Button

            bindViews()
        }
    }
}
