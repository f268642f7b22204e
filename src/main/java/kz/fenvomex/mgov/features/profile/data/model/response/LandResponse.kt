/*
 * Maps the JSON key "gzkCadInfo" onto the property land, which holds one Land record.
 */
package kz.fenvomex.mgov.features.profile.data.model.response

import com.google.gson.annotations.SerializedName
import kz.fenvomex.mgov.core.model.BaseResponse
import kz.fenvomex.mgov.features.profile.data.model.Land

data class LandResponse(
    @SerializedName("gzkCadInfo")
    val land: Land
) : BaseResponse()
