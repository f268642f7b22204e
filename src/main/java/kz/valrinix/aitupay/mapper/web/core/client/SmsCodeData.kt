package kz.valrinix.aitupay.mapper.web.core.client

import com.google.gson.annotations.SerializedName

/**
 * Argument object for onSmsReceived, serialized by gson under the key code.
 */
data class SmsCodeData(
    @SerializedName("code") val code: String
)
