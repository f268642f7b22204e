/*
 * Gson-mapped result of a signing request that ties its id, status and uri to a notification id,
 * where every field may be absent.
 */
package kz.fenvomex.mgov.features.notifications.data

import com.google.gson.annotations.SerializedName

data class SignData(
    @SerializedName("signingRequestId")
    var signingRequestId: Int? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("uri")
    var uri: String? = null,
    @SerializedName("notificationId")
    var notificationId: Int? = null
)
