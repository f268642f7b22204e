/*
 * Gson model of a reply holding TransportPenalty entries.
 */
package kz.fenvomex.mgov.features.profile.data.model.response

import com.google.gson.annotations.SerializedName

import kz.fenvomex.mgov.core.model.BaseResponse
import kz.fenvomex.mgov.features.profile.data.model.TransportPenalty

/**
 * penaltyList is a nullable var, so it may be null and can be reassigned.
 */
data class TransportPenaltyResponse(

    @SerializedName("penaltyList")
    var penaltyList: List<TransportPenalty>?
): BaseResponse()
