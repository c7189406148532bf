package app.util2

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.telriro.permissions.MultiPermissionRequester

object PermissionUtils {
    /** Reading the user's media: per media type from Android 13 on, storage before. */
    val storagePermissions: Array<String>
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

    fun hasPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /** Whether the media can be read. */
    fun hasPermission(context: Context): Boolean = storagePermissions.all { hasPermission(context, it) }

    fun createRequester(activity: AppCompatActivity, permissions: Array<String>) =
        MultiPermissionRequester(activity, permissions)

    /** Runs [onGranted] once the permissions are granted, at once if they already are. */
    fun request(requester: MultiPermissionRequester, activity: AppCompatActivity, onGranted: () -> Unit) {
        requester.onGranted { onGranted() }.request()
    }
}
