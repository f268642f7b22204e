package kz.valrinix.aitupay.mapper.web.core.client

import com.google.gson.annotations.SerializedName

/**
 * Argument object for onPushTokenReceived, serialized by gson under the key token.
 */
data class TokenData(
    @SerializedName("token") val token: String
)
