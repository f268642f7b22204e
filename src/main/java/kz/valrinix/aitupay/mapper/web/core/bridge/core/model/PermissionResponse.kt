/*
 * Gson model reporting one permission state under the key state.
 */
package kz.valrinix.aitupay.mapper.web.core.bridge.core.model

import com.google.gson.annotations.SerializedName
import kz.valrinix.aitupay.common.uikit.permissions.PermissionState

data class PermissionResponse(
    @SerializedName("state")
    val state: PermissionStateInfo,
) {

    /**
     * Lets callers pass the permission module's PermissionState directly; toStateInfo converts it
     * to the JSON form.
     */
    constructor(state: PermissionState) : this(state.toStateInfo())
}
