/*
 * Pairs a permission type with its state, so Gson writes them under the keys type and state for
 * the page.
 */
package kz.valrinix.aitupay.mapper.web.core.client

import com.google.gson.annotations.SerializedName
import kz.valrinix.aitupay.mapper.web.core.bridge.core.model.PermissionStateInfo
import kz.valrinix.aitupay.mapper.web.core.bridge.core.model.PermissionType

data class PermissionStateData(
    @SerializedName("type") val type: PermissionType,
    @SerializedName("state") val state: PermissionStateInfo
)
