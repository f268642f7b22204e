/*
 * Top-level response holding ResponseInfo and every NotificationCategory, whose list is a var and
 * so can be replaced in place.
 */
package kz.fenvomex.mgov.features.profile.presentation.settings.data.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kz.fenvomex.mgov.core.model.ResponseInfo

data class NotificationCategoryResponse(
    @SerializedName("responseInfo") val responseInfo: ResponseInfo,
    @SerializedName("notificationCategories") var notificationCategories: List<NotificationCategory>
) : Serializable
