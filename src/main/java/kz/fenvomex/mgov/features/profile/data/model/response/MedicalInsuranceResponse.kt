/*
 * Maps the "healthInsurance" JSON key onto the property medicalInsurance, which holds a single
 * MedicalInsurance record.
 */
package kz.fenvomex.mgov.features.profile.data.model.response

import com.google.gson.annotations.SerializedName
import kz.fenvomex.mgov.core.model.BaseResponse
import kz.fenvomex.mgov.features.profile.data.model.MedicalInsurance

data class MedicalInsuranceResponse(
    @SerializedName("healthInsurance")
    val medicalInsurance: MedicalInsurance
) : BaseResponse()
