/*
 * Pairs a notification with its response info as one Serializable object.
 */
package kz.fenvomex.mgov.features.request_history.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NotificationDetail(
    @SerializedName("notification") val notification: Notification,
    @SerializedName("responseInfo") val responseInfo: ResponseInfo
): Serializable
