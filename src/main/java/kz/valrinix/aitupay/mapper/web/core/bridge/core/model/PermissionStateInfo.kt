/*
 * Permission states as sent over JSON; each constant serializes under its own name.
 */
package kz.valrinix.aitupay.mapper.web.core.bridge.core.model

import com.google.gson.annotations.SerializedName

enum class PermissionStateInfo {
    @SerializedName("DENIED")
    DENIED,

    @SerializedName("DENIED_PERMANENTLY")
    DENIED_PERMANENTLY,

    @SerializedName("ALLOWED")
    ALLOWED,
}
