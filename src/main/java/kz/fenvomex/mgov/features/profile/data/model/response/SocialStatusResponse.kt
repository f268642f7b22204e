/*
 * Gson model of a reply with a SocialStatus list, an id, a subscription flag and a Long
 * lastModifiedDate.
 */
package kz.fenvomex.mgov.features.profile.data.model.response

import com.google.gson.annotations.SerializedName

import kz.fenvomex.mgov.core.model.BaseResponse
import kz.fenvomex.mgov.features.profile.data.model.SocialStatus

/**
 * The JSON key socialStatusList maps to the property named list.
 */
data class SocialStatusResponse(

    @SerializedName("lastModifiedDate")
    val lastModifiedDate: Long,
    @SerializedName("id")
    val id: Long,
    @SerializedName("isSubscriptionExist")
    val isSubscriptionExist: Boolean,
    @SerializedName("socialStatusList")
    val list: List<SocialStatus>

): BaseResponse()
