/*
 * Wraps a subscriptions response parsed by Gson: the status info, the subscription list and a
 * count.
 */
package kz.fenvomex.mgov.features.profile.presentation.settings.data.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kz.fenvomex.mgov.core.model.ResponseInfo

/**
 * subscriptionCount is read from the JSON on its own, and nothing here checks it against the list
 * size.
 */
data class Subscribes(
    @SerializedName("responseInfo") val responseInfo: ResponseInfo,
    @SerializedName("subscriptionList") val subscriptionList: List<Subscription>,
    @SerializedName("subscriptionCount") val subscriptionCount: Int
) : Serializable
