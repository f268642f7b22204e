/*
 * Wraps the list of per-channel counts together with the shared ResponseInfo header that Gson
 * reads from the response.
 */
package kz.fenvomex.mgov.features.profile.presentation.settings.data.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kz.fenvomex.mgov.core.model.ResponseInfo

data class ChannelCountInfo(
    @SerializedName("responseInfo") val responseInfo: ResponseInfo,
    @SerializedName("channelCountList") val channelCountList: List<ChannelCount>
) : Serializable
