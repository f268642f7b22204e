/*
 * Pairs a channel's id and type string with a count, forming one entry of ChannelCountInfo's list.
 */
package kz.fenvomex.mgov.features.profile.presentation.settings.data.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ChannelCount(
    @SerializedName("channelId") val channelId: Int,
    @SerializedName("channelType") val channelType: String,
    @SerializedName("count") val count: Int
) : Serializable
