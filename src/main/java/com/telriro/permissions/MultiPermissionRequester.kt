/*
 * Asks for the missing entries of a fixed permission list through the activity-result API and runs
 * one callback when all of them are granted. request filters out what is already held, calling the
 * callback at once if nothing is missing; otherwise the launcher's result decides.
 */
package com.telriro.permissions

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.util2.PermissionUtils
import logging.VideoLog

/**
 * Asks for several permissions at once; the ones already granted are not asked again.
 */
class MultiPermissionRequester(activity: AppCompatActivity, private val permissions: Array<String>) :
    BasePermissionRequester(activity) {

    private var grantedCallback: ((requester: MultiPermissionRequester) -> Unit)? = null

    /**
     * Registered while the object is built, so it must be created before the activity starts, as
     * the AndroidX result API requires.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> = activity.registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        if (result.values.all { it }) grantedCallback?.invoke(this)
    }

    override val launcher: ActivityResultLauncher<*>
        get() = permissionLauncher

    override fun request() {
        val missing = permissions.filterNot { PermissionUtils.hasPermission(getActivity(), it) }
        if (missing.isEmpty()) {
            grantedCallback?.invoke(this)
            return
        }
        try {
            permissionLauncher.launch(missing.toTypedArray())
        } catch (t: Throwable) {
            VideoLog.logger.error(t.toString())
        }
    }

    /**
     * Replaces any earlier callback; it must be set before request, which reads it on both paths.
     */
    fun onGranted(action: (requester: MultiPermissionRequester) -> Unit): MultiPermissionRequester {
        grantedCallback = action
        return this
    }
}
