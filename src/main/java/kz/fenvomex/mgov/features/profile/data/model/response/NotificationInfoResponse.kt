/*
 * Gson model of a reply whose property JSON object is parsed into a NotificationProperty; the
 * class extends BaseResponse.
 */
package kz.fenvomex.mgov.features.profile.data.model.response

import com.google.gson.annotations.SerializedName

import kz.fenvomex.mgov.core.model.BaseResponse
import kz.fenvomex.mgov.features.profile.data.model.NotificationProperty

data class NotificationInfoResponse(

    @SerializedName("property")
    val property: NotificationProperty
) : BaseResponse()
