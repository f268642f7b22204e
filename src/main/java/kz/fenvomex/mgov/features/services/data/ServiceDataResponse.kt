/*
 * Gson model for a service's data block: the UIParam list read from the "params" key.
 */
package kz.fenvomex.mgov.features.services.data

import com.google.gson.annotations.SerializedName
import kz.fenvomex.mgov.features.services.p4007.model.UIParam

data class ServiceDataResponse(
        @SerializedName("params")
        val params: List<UIParam>
)
