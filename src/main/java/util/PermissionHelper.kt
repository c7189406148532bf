package util

import android.Manifest
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import com.telriro.permissions.MultiPermissionRequester
import com.telriro.permissions.PermissionRequester

/**
 * The permissions the main screen asks for, and the requesters that ask.
 */
object PermissionHelper {
    fun notificationPermission(): String = Manifest.permission.POST_NOTIFICATIONS

    fun cameraPermission(): String = Manifest.permission.CAMERA

    /** Reading the user's media: per media type from Android 13 on, storage before. */
    fun initialPermissions(): Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

    fun createPermissionRequester(activity: AppCompatActivity, permission: String) =
        PermissionRequester(activity, permission)

    fun createMultiPermissionRequester(activity: AppCompatActivity, permissions: Array<String>) =
        MultiPermissionRequester(activity, permissions)

    /** Runs [onGranted] once the permission is granted, at once if it already is. */
    fun requestPermission(requester: PermissionRequester, onGranted: () -> Unit) {
        requester.onGranted { onGranted() }.request()
    }

    fun requestAllPermissions(requester: MultiPermissionRequester, activity: AppCompatActivity) {
        requester.request()
    }
}
