/*
 * Describes one delivery channel parsed by Gson, including its Content name and a boolean flag.
 */
package kz.fenvomex.mgov.features.profile.presentation.settings.data.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kz.fenvomex.mgov.features.request_history.data.Content

/**
 * The channelType stays a raw string here and is never converted to NotificationChannelType by
 * this class.
 */
data class Channel(
    @SerializedName("id") val id: Int,
    @SerializedName("channelType") val channelType: String,
    @SerializedName("name") val name: Content,
    @SerializedName("mbcEnabled") val mbcEnabled: Boolean
) : Serializable
