// Stand-in for the premium SDK's permission bookkeeping (see PremiumHelper).
package com.telriro.premiumhelper.util

import com.telriro.premiumhelper.PremiumHelper

fun PremiumHelper.Preferences.onPermissionGranted(permission: String) {
    prefs.edit().putBoolean("granted_$permission", true).apply()
}
