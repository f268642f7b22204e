/*
 * Gson model of a reply whose subscriptionInfoList array is read into a list of SubscriptionInfo,
 * exposed as list.
 */
package kz.fenvomex.mgov.features.profile.data.model.response

import com.google.gson.annotations.SerializedName

import kz.fenvomex.mgov.core.model.BaseResponse
import kz.fenvomex.mgov.core.model.SubscriptionInfo

data class SubscriptionInfoResponse(

    @SerializedName("subscriptionInfoList")
    val list: List<SubscriptionInfo>
) : BaseResponse()
