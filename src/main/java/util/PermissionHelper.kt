/*
 * Gives the permission names the main screen uses and builds single and multiple requesters for an
 * activity; requestPermission registers the granted callback before calling request.
 */
package util

import android.Manifest
import androidx.appcompat.app.AppCompatActivity
import app.util2.PermissionUtils
import com.telriro.permissions.MultiPermissionRequester
import com.telriro.permissions.PermissionRequester

/**
 * The permissions the main screen asks for, and the requesters that ask.
 */
object PermissionHelper {
    fun notificationPermission(): String = Manifest.permission.POST_NOTIFICATIONS

    fun cameraPermission(): String = Manifest.permission.CAMERA

    fun initialPermissions(): Array<String> = PermissionUtils.storagePermissions

    fun createPermissionRequester(activity: AppCompatActivity, permission: String) =
        PermissionRequester(activity, permission)

    fun createMultiPermissionRequester(activity: AppCompatActivity, permissions: Array<String>) =
        MultiPermissionRequester(activity, permissions)

    /** Runs [onGranted] once the permission is granted, at once if it already is. */
    fun requestPermission(requester: PermissionRequester, onGranted: () -> Unit) {
        // The callback is set before request, so an immediate grant still reaches it.
        requester.onGranted { onGranted() }.request()
    }

    /**
     * activity is not used; the multiple requester asks for the array it was built with.
     */
    fun requestAllPermissions(requester: MultiPermissionRequester, activity: AppCompatActivity) {
        requester.request()
    }
}
