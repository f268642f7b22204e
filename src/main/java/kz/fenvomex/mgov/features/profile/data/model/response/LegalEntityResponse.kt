/*
 * Carries the list of legal entities read from the "legalEntityParticipants" key, exposed under
 * the shorter property name list.
 */
package kz.fenvomex.mgov.features.profile.data.model.response

import com.google.gson.annotations.SerializedName
import kz.fenvomex.mgov.core.model.BaseResponse
import kz.fenvomex.mgov.features.profile.data.model.LegalEntity

data class LegalEntityResponse(
    @SerializedName("legalEntityParticipants")
    val list: List<LegalEntity>
) : BaseResponse()
