/*
 * Mirrors a two-level JSON shape: the "healthPassport" object wraps an "rpnModel" object that
 * holds the medical records.
 */
package kz.fenvomex.mgov.features.profile.data.model.response

import com.google.gson.annotations.SerializedName
import kz.fenvomex.mgov.core.model.BaseResponse
import kz.fenvomex.mgov.features.profile.data.model.MedicalRecords

data class MedicalRecordsResponse(
    @SerializedName("healthPassport")
    val healthPassport: HealthPassport
) : BaseResponse() {
    /**
     * Exists to match that nesting, so callers reach the records through healthPassport.rpnModel.
     */
    data class HealthPassport(
        @SerializedName("rpnModel")
        val rpnModel: MedicalRecords
    )
}
