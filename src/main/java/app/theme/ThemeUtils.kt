package app.theme

import android.content.Context
import android.content.res.Configuration

/**
 * Detects the current [ThemeMode] of the app based on the configuration UI mode.
 */
fun Context.detectThemeMode(): ThemeMode {
    // Only UI_MODE_NIGHT_YES maps to DARK; NO and UNDEFINED both give LIGHT.
    val currentNightMode = this.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    return when (currentNightMode) {
        Configuration.UI_MODE_NIGHT_YES -> ThemeMode.DARK
        else -> ThemeMode.LIGHT
    }
}
