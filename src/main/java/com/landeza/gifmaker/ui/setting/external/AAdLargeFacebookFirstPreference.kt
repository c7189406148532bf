/*
 * Shows a native ad inside a settings preference row, like the FragmentActivity-based preference,
 * but it needs the host to be an AppCompatActivity. Each constructor sets the ad layout. Binding
 * finds the layoutAds frame, resolves the activity, and builds and loads a NativeAdvanceAd into
 * the frame. The row shows no ad when either lookup fails.
 */
package com.landeza.gifmaker.ui.setting.external

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.welbenor.ads.NativeAdvanceAd
import com.landeza.gifmaker.R

class AAdLargeFacebookFirstPreference : Preference {
    constructor(context: Context, attrs: AttributeSet?,defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes ){
        layoutResource = R.layout.layout_preference_admob_layout
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        layoutResource = R.layout.layout_preference_admob_layout
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        layoutResource = R.layout.layout_preference_admob_layout
    }
    constructor(context: Context) : super(context) {
        layoutResource = R.layout.layout_preference_admob_layout
    }


    /**
     * Checks the context itself first, then the base of a single ContextThemeWrapper. Any other
     * context, or an activity that isn't an AppCompatActivity, gives null.
     */
    private fun getAppCompatActivity(): AppCompatActivity? {
        if (context is AppCompatActivity) {
            return context as AppCompatActivity
        }
        return (context as? ContextThemeWrapper)?.baseContext as? AppCompatActivity
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // The nullable cast gives null when the bound layout has no layoutAds view, so the bind
        // finishes without an ad instead of throwing.
        val layoutAds = holder.findViewById(R.id.layoutAds) as FrameLayout?
        if (layoutAds != null) {
            // The native ad can only be shown when the preference is hosted in an AppCompatActivity
            getAppCompatActivity()?.let {
                NativeAdvanceAd(it, "ca-app-pub-0000000000000000/0000000000",R.layout.layout_native_preference,layoutAds).load(null)
            }
        }
    }

}
