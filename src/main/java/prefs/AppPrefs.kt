/*
 * Single holder for the app's private SharedPreferences file, with typed getters and setters and a
 * few named settings. init stores a preferences handle. Until then, each access asks the MvpApp
 * instance for one. If neither is available, reads return the given default and writes are
 * dropped.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences
import com.landeza.gifmaker.MvpApp

object AppPrefs {
    private var prefs: SharedPreferences? = null

    /**
     * Reads -1 while nothing is stored under this key.
     */
    val saleFirstDayTimer: Long
        get() = getLong(PREF_SALE_FIRST_DAY_TIMER, -1)

    var defaultFps: Int
        get() = getInt(PREF_DEFAULT_FPS,15)
        set(v) {
            putInt(PREF_DEFAULT_FPS, v)
        }

    /**
     * Not cached: without init, this fetches the preferences again on every access.
     */
    private val preferences get() = prefs ?: MvpApp.getInstance()?.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    var shouldShowRecorderHint: Boolean get() = getBoolean(PREF_SHOW_RECORDER_HINT, true)
        set(shouldShow) {
            putBoolean(PREF_SHOW_RECORDER_HINT, shouldShow)
        }

    var isNotificationEnabled: Boolean get() = getBoolean(PREF_NOTIFICATION, true)
        set(enabled) {
            putBoolean(PREF_NOTIFICATION, enabled)
        }

    fun init(context: Context) {
        prefs = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        // Falls back to the default both when the key is absent and when no preferences are
        // available.
        return preferences?.getBoolean(key, defaultValue) ?: defaultValue
    }

    fun getInt(key: String, defaultValue: Int): Int {
        return preferences?.getInt(key, defaultValue) ?: defaultValue
    }

    fun getLong(key: String, defaultValue: Long): Long {
        return preferences?.getLong(key, defaultValue) ?: defaultValue
    }

    fun getString(key: String, defaultValue: String): String {
        return preferences?.getString(key, defaultValue) ?: defaultValue
    }

    fun putBoolean(key: String, value: Boolean) {
        // apply() updates memory at once and writes to disk in the background without reporting
        // failure.
        preferences?.edit()?.putBoolean(key, value)?.apply()
    }

    fun putInt(key: String, value: Int) {
        preferences?.edit()?.putInt(key, value)?.apply()
    }

    fun putString(key: String, value: String) {
        preferences?.edit()?.putString(key, value)?.apply()
    }

}

private const val NAME = "alitcode_prefs"

private const val PREF_NOTIFICATION = "PREF_NOTIFICATION"
private const val PREF_DEFAULT_FPS = "PREF_DEFAULT_FPS"
private const val PREF_SHOW_RECORDER_HINT = "PREF_SHOW_RECORDER_HINT"
private const val PREF_SALE_FIRST_DAY_TIMER = "PREF_SALE_FIRST_DAY_TIMER"
