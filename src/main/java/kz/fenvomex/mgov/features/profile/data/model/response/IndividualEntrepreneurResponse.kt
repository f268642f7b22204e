/*
 * Wraps a single individual entrepreneur record parsed from the "individualEntrepreneur" JSON key,
 * with the common fields supplied by BaseResponse.
 */
package kz.fenvomex.mgov.features.profile.data.model.response

import com.google.gson.annotations.SerializedName
import kz.fenvomex.mgov.core.model.BaseResponse
import kz.fenvomex.mgov.features.profile.data.model.IndividualEntrepreneur

data class IndividualEntrepreneurResponse(
    @SerializedName("individualEntrepreneur")
    val individualEntrepreneur: IndividualEntrepreneur
) : BaseResponse()
