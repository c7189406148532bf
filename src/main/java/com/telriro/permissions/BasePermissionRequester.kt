/*
 * Holds the state and access every permission requester shares, while subclasses supply the
 * registered launcher and the request logic.
 */
package com.telriro.permissions

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity

/**
 * What a permission requester shares: its activity, whether the rationale was shown in this
 * request cycle, and the launcher that asks the system.
 */
abstract class BasePermissionRequester(private val activity: AppCompatActivity) {
    protected var isShownRationale = false

    protected abstract val launcher: ActivityResultLauncher<*>

    /**
     * Subclasses reach the activity only through this, since the property is private.
     */
    fun getActivity(): AppCompatActivity = activity

    abstract fun request()
}
