/*
 * A stored count and a config limit, both read fresh on each call; a non-numeric limit string
 * becomes 0.
 */
package usage

import app.util2.PremiumFacade
import prefs.AppPrefs

/**
 * Free uses so far against the limit the premium config gives (0, no limit, unless it says).
 */
object UsageCounter {
    fun current(): Long = AppPrefs.getLong("usage_count", 0L)

    fun limit(): Long = PremiumFacade.getConfigString("usage_limit", "0").toLongOrNull() ?: 0L
}
