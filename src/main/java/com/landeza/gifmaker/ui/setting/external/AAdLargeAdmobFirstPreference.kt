/*
 * Shows a native ad inside a settings preference row. Each constructor sets a layout that should
 * contain a layoutAds frame. On every bind the frame is looked up, a FragmentActivity is resolved
 * from the preference's context, and a NativeAdvanceAd is built and loaded into that frame. If the
 * frame or the activity is missing, the row binds normally with no ad.
 */
package com.landeza.gifmaker.ui.setting.external

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.welbenor.ads.NativeAdvanceAd
import com.landeza.gifmaker.R

class AAdLargeAdmobFirstPreference : Preference {
    /**
     * The layout is set after the superclass constructor has run, so the ad layout applies
     * whichever constructor inflation or code uses.
     */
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
     * The preference's context, or the activity that its themed wrapper holds; otherwise null, and
     * no ad is loaded.
     */
    private fun getFragmentActivity(): FragmentActivity? {
        if (context is FragmentActivity) {
            return context as FragmentActivity
        }
        // Only one ContextThemeWrapper level is unwrapped, so a context wrapped twice resolves to
        // null.
        return (context as? ContextThemeWrapper)?.baseContext as? FragmentActivity
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        val layoutAds = holder.findViewById(R.id.layoutAds) as FrameLayout?
        if (layoutAds != null) {
            // The native ad can only be shown when the preference is hosted in a FragmentActivity
            getFragmentActivity()?.let {
                // A new ad object is built and loaded on each bind, not reused from an earlier
                // bind.
                NativeAdvanceAd(it, "ca-app-pub-0000000000000000/0000000000",R.layout.layout_native_preference,layoutAds).load(null)
            }
        }
    }

}
