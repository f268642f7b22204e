/*
 * Gson model of a reply whose timelineInfo array becomes a list of Timeline entries; the class
 * extends BaseResponse.
 */
package kz.fenvomex.mgov.features.profile.data.model.response

import com.google.gson.annotations.SerializedName

import kz.fenvomex.mgov.core.model.BaseResponse
import kz.fenvomex.mgov.features.profile.data.model.Timeline

data class TimelineResponse(

    @SerializedName("timelineInfo")
    val timelineInfo: List<Timeline>,

    ) : BaseResponse()
