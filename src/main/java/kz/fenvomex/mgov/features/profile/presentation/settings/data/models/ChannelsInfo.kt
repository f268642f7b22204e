/*
 * Wraps the list of full Channel entries together with the shared ResponseInfo header of the
 * response.
 */
package kz.fenvomex.mgov.features.profile.presentation.settings.data.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kz.fenvomex.mgov.core.model.ResponseInfo

data class ChannelsInfo(
    @SerializedName("responseInfo") val responseInfo: ResponseInfo,
    @SerializedName("channelList") val channelList: List<Channel>
) : Serializable
