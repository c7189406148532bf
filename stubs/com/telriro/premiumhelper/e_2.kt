// Stand-in for the premium SDK's entry point as the app calls it: see PremiumHelper.
package com.telriro.premiumhelper

import android.app.Application
import com.telriro.premiumhelper.configuration.appconfig.PremiumHelperConfiguration

object e_2 {
    @JvmStatic
    fun a(): PremiumHelper = PremiumHelper.get()

    @JvmStatic
    fun b(application: Application, configuration: PremiumHelperConfiguration) =
        PremiumHelper.init(application, configuration)
}
