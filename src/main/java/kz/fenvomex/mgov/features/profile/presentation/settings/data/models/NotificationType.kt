/*
 * Holds one notification type as Gson reads it from JSON: its code, localized name and
 * description, order, the channels it supports and a server-side enabled flag, plus three
 * per-channel flags that start false.
 */
package kz.fenvomex.mgov.features.profile.presentation.settings.data.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kz.fenvomex.mgov.features.request_history.data.Content

/**
 * The three channel flags have no SerializedName, so Gson matches them by field name; unlike the
 * read-only fields, they are nullable vars that can be changed after parsing.
 */
data class NotificationType(
    @SerializedName("id") val id: Int,
    @SerializedName("code") val code: String,
    @SerializedName("name") val name: Content,
    @SerializedName("order") val order: Int,
    @SerializedName("requiredLvl") val requiredLvl: String?,
    @SerializedName("notificationEnabled") val notificationEnabled: Boolean,
    @SerializedName("messageType") val messageType: String,
    @SerializedName("channels") val channels: List<ChannelShort>,
    @SerializedName("newType") val newType: Boolean,
    @SerializedName("url") val url: String?,
    @SerializedName("description") val description: Content,
    var isEmailEnable: Boolean? = false,
    var isSmsEnable: Boolean? = false,
    var isPushEnable: Boolean? = false
) : Serializable
