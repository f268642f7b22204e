/*
 * Carries a channel's id, type string and Content name, the same fields as Channel but without
 * mbcEnabled.
 */
package kz.fenvomex.mgov.features.profile.presentation.settings.data.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kz.fenvomex.mgov.features.request_history.data.Content

data class ChannelShort(
    @SerializedName("id") val id: Int,
    @SerializedName("channelType") val channelType: String,
    @SerializedName("name") val name: Content
) : Serializable
