/*
 * Response model for Gson: a ClientData object under "data" and a "_success" value kept as a
 * string.
 */
package kz.fenvomex.mgov.core.repository.user

import com.google.gson.annotations.SerializedName

data class ClientInfo(
        @SerializedName("data") val data: ClientData,
        @SerializedName("_success") val _success: String
)
