// Stand-in for the ad SDK's rewarded-ad callback (com.telriro.ads): no ad is ever shown.
package com.telriro.ads

open class d_2 {
    open fun onFailed() {}
}
