package kz.valrinix.aitupay.common.uikit.permissions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

object PermissionsUtil {

    fun isGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * GRANTED or DENIED: without a request result the system cannot tell a permanent refusal from
     * a permission never asked for, so PERMANENTLY_DENIED comes only from a request.
     */
    fun getPermissionStatus(activity: Activity, permission: String): PermissionState =
        if (isGranted(activity, permission)) PermissionState.GRANTED else PermissionState.DENIED

    fun getPermissionStatus(fragment: Fragment, permission: String): PermissionState =
        getPermissionStatus(fragment.requireActivity(), permission)

    /**
     * Opens this app's page in the system settings.
     */
    fun showAppSettings(context: Context) {
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", context.packageName, null)
        )
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
