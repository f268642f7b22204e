/*
 * Holds one subscription, which links a channel to a notification type and gives each by both a
 * numeric id and a string.
 */
package kz.fenvomex.mgov.features.profile.presentation.settings.data.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Subscription(
    @SerializedName("channelId") val channelId: Int,
    @SerializedName("channelType") val channelType: String,
    @SerializedName("notificationTypeCode") val notificationTypeCode: String,
    @SerializedName("notificationTypeId") val notificationTypeId: Int
) : Serializable
