/*
 * Events a paywall emits: close the screen, or open an Activity class.
 */
package app.ui.premium

import android.app.Activity

sealed interface PaywallEvent {
    data object CloseScreen : PaywallEvent
    data class OpenNewScreen(val activityClass: Class<out Activity>) : PaywallEvent
}
