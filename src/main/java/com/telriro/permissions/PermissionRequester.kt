/*
 * Wraps a single runtime permission request for an activity and reports the outcome through
 * optional chained callbacks. request() either reports an existing grant, shows a rationale once,
 * or launches the system dialog. The launcher result flows into handleResult, which picks a
 * callback from the grant and from shouldShowRequestPermissionRationale. The isShownRationale flag
 * links the two steps: it is set when the rationale is shown and cleared after every result.
 */
package com.telriro.permissions

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.util.onPermissionGranted
import logging.VideoLog
import app.util2.PermissionUtils

class PermissionRequester(activity: AppCompatActivity, private val permission: String)
    : BasePermissionRequester(activity) {

    /**
     * A denial while a rationale is still due goes to onDenied; a denial without one, such as
     * after the user blocks further prompts, goes to onResult.
     */
    private fun handleResult(granted: Boolean) {
        when {
            granted -> {
                grantedCallback?.invoke(this)
                PremiumHelper.get().sharedPreferences.onPermissionGranted(permission)
            }
            ActivityCompat.shouldShowRequestPermissionRationale(
                    getActivity(),
                    permission
            ) -> deniedCallback?.invoke(this)
            else -> resultCallback?.invoke(
                    this,
                    !isShownRationale
            )
        }
        // Reset so the next request may show the rationale again.
        isShownRationale = false
    }

    /**
     * Registered during construction, so the requester must be created before the activity reaches
     * STARTED, because registerForActivityResult throws otherwise.
     */
    private val permissionLauncher: ActivityResultLauncher<String> = activity.registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { result -> handleResult(result) }

    private var deniedCallback: ((requester: PermissionRequester) -> Unit)? = null
    private var grantedCallback: ((requester: PermissionRequester) -> Unit)? = null
    private var rationaleCallback: ((requester: PermissionRequester) -> Unit)? = null
    private var resultCallback: ((requester: PermissionRequester, firstTime: Boolean) -> Unit)? =
        null

    override val launcher: ActivityResultLauncher<*>
        get() = this.permissionLauncher

    /**
     * The rationale branch needs a rationale callback and a rationale not yet shown. If the caller
     * then calls request() again, it goes straight to the launch, since isShownRationale is true
     * by then.
     */
    override fun request() {
        if (PermissionUtils.hasPermission(getActivity(), permission)) {
            // Already granted
            grantedCallback?.invoke(this)
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                getActivity(),
                permission
            ) && !isShownRationale && rationaleCallback != null) {

            // Show rationale (if was not shown before)
            isShownRationale = true
            rationaleCallback?.invoke(this)

        } else {
            // A failed launch is logged and reported as a denial, and handleResult is not reached,
            // so isShownRationale keeps its value.
            try {
                permissionLauncher.launch(permission)
            } catch (t: Throwable) {
                VideoLog.logger.error(t.toString())
                deniedCallback?.invoke(this)
            }
        }
    }

    fun getPermission() = permission

    fun isGranted(): Boolean {
        return PermissionUtils.hasPermission(
            getActivity(),
            permission
        )
    }

    /**
     * Called when the permission is denied while a rationale should be shown,
     * or when the permission request cannot be launched
     */
    fun onDenied(action: (permissionRequester: PermissionRequester) -> Unit): PermissionRequester {
        deniedCallback = action
        return this
    }

    /**
     * Called when permission granted
     */
    fun onGranted(action: (permissionRequester: PermissionRequester) -> Unit): PermissionRequester {
        grantedCallback = action
        return this
    }

    /**
     * Called when the permission is denied and no rationale should be shown;
     * the flag is true if no rationale was shown before this result
     */
    fun onResult(
        action: (
            permissionRequester: PermissionRequester, actionExecuted: Boolean
        ) -> Unit
    ): PermissionRequester {
        resultCallback = action
        return this
    }

    /**
     * Called only if [ActivityCompat.shouldShowRequestPermissionRationale] returns true
     */
    fun onRationale(action: (permissionRequester: PermissionRequester) -> Unit): PermissionRequester {
        rationaleCallback = action
        return this
    }
}
