/*
 * Maps a permission kind, read from the JSON key permission, to the Android manifest permission
 * name used for runtime checks.
 */
package kz.valrinix.aitupay.mapper.web.core.bridge.core.model

import android.Manifest
import android.os.Build
import com.google.gson.annotations.SerializedName

data class PermissionInfo(
    @SerializedName("permission")
    val type: PermissionType,
) {

    /**
     * Computed again on each read; it is null for push notifications below API 33, where
     * POST_NOTIFICATIONS is not a runtime permission.
     */
    val name: String?
        get() = when (type) {
            PermissionType.CONTACTS -> Manifest.permission.READ_CONTACTS
            PermissionType.CAMERA -> Manifest.permission.CAMERA
            PermissionType.PUSH_NOTIFICATION -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Manifest.permission.POST_NOTIFICATIONS
            } else {
                null
            }
        }
}
