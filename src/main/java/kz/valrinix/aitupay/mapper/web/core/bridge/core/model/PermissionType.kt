/*
 * Permission kinds accepted from JSON; PermissionInfo turns each one into a manifest permission
 * name.
 */
package kz.valrinix.aitupay.mapper.web.core.bridge.core.model

import com.google.gson.annotations.SerializedName

enum class PermissionType {
    @SerializedName("CONTACTS")
    CONTACTS,

    @SerializedName("PUSH_NOTIFICATION")
    PUSH_NOTIFICATION,

    @SerializedName("CAMERA")
    CAMERA,
}
