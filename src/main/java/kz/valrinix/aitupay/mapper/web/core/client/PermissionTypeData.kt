/*
 * Wraps one permission type, so Gson writes it as a JSON object keyed type.
 */
package kz.valrinix.aitupay.mapper.web.core.client

import com.google.gson.annotations.SerializedName
import kz.valrinix.aitupay.mapper.web.core.bridge.core.model.PermissionType

data class PermissionTypeData(
    @SerializedName("type") val type: PermissionType
)
