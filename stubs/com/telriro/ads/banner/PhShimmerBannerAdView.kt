// Stand-in for the ad SDK's banner view (com.telriro.ads): a plain labelled box, no ad network.
package com.telriro.ads.banner

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

class PhShimmerBannerAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    init {
        setBackgroundColor(Color.LTGRAY)
        addView(TextView(context).apply {
            text = "Ad"
            setTextColor(Color.DKGRAY)
            gravity = Gravity.CENTER
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}
