/*
 * Gson model of a server error body, with text fields for error, exception and message, a numeric
 * status and a Long timestamp.
 */
package kz.fenvomex.mgov.features.digital_id.data.models

import com.google.gson.annotations.SerializedName

data class DigitalIdError(
    @SerializedName("error")
    val error: String,

    @SerializedName("exception")
    val exception: String,

    @SerializedName("message")
    val message: String,

    @SerializedName("status")
    val status: Int,

    @SerializedName("timestamp")
    val timestamp: Long
)
