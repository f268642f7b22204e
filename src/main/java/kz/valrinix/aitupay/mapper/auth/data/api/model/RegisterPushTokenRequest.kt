package kz.valrinix.aitupay.mapper.auth.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * The device's push token, sent under the JSON key token.
 */
data class RegisterPushTokenRequest(
    @SerializedName("token") val token: String,
)
