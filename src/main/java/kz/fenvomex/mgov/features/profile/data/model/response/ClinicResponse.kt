/*
 * Holds the clinic attachment read from the JSON key "clinicAttachment", alongside the fields
 * inherited from BaseResponse.
 */
package kz.fenvomex.mgov.features.profile.data.model.response

import com.google.gson.annotations.SerializedName
import kz.fenvomex.mgov.core.model.BaseResponse
import kz.fenvomex.mgov.features.profile.data.model.ClinicAttachment

data class ClinicResponse(
    @SerializedName("clinicAttachment")
    val clinicAttachment: ClinicAttachment
) : BaseResponse()
