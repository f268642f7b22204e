/*
 * Groups one Category with the NotificationType entries listed under it.
 */
package kz.fenvomex.mgov.features.profile.presentation.settings.data.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The type list is a var, so it can be replaced on an existing instance.
 */
data class NotificationCategory(
    @SerializedName("category") val category: Category,
    @SerializedName("notificationTypeList") var notificationTypeList: List<NotificationType>
) : Serializable
