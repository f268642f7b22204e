/*
 * Mutable response wrapper holding a status code, a message and a SignData payload, which starts
 * as SignData().
 */
package kz.fenvomex.mgov.features.notifications.data

import com.google.gson.annotations.SerializedName

data class SignResponseObject(

    @SerializedName("statusCode")
    var statusCode: String? = null,

    @SerializedName("statusMessage")
    var statusMessage: String? = null,

    @SerializedName("responseObject")
    var responseObject: SignData? = SignData()
)
