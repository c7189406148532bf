// Stand-in for the premium SDK's configuration builder (see PremiumHelper): it holds the flags.
package com.telriro.premiumhelper.configuration.appconfig

import android.app.Application

class PremiumHelperConfiguration(val application: Application, val flags: List<Boolean>) {
    class a_2(private val application: Application, first: Boolean) {
        private val flags = mutableListOf(first)
        fun b(flag: Boolean) = apply { flags.add(flag) }
        fun a() = PremiumHelperConfiguration(application, flags)
    }
}
