package kz.weldatra.widget.webview.core.utils

import android.app.Activity

import androidx.core.app.ActivityCompat
import androidx.core.content.PermissionChecker

/**
 * Checks self-any permission is granted or denied.
 *
 * @param permission Permission string
 * @param result If this appropriate permission result then
 * true will be returned otherwise false
 *
 * @see PermissionChecker.PERMISSION_GRANTED, [PermissionChecker.PERMISSION_DENIED], etc.
 */
internal fun Activity.checkPermissionCompat(permission: String, result: Int): Boolean =
    ActivityCompat.checkSelfPermission(this, permission) == result

/**
 * Checks self-some permission is granted or denied.
 *
 * @param permission Permission string
 *
 * @return If permission is granted return true otherwise false
 */
internal fun Activity.isPermissionGranted(permission: String): Boolean =
    ActivityCompat.checkSelfPermission(this, permission) == PermissionChecker.PERMISSION_GRANTED

/**
 * Checks self-some permission is denied or not.
 *
 * @param permission Permission string
 * @return If permission is denied return true otherwise false
 */
internal fun Activity.isPermissionDenied(permission: String): Boolean =
    ActivityCompat.checkSelfPermission(this, permission) == PermissionChecker.PERMISSION_DENIED
