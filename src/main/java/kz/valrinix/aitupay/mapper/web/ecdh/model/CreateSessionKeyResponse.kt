/*
 * Gson maps these two strings to and from the JSON keys "encryptedPublicKey" and "sessionKeySalt".
 */
package kz.valrinix.aitupay.mapper.web.ecdh.model

import com.google.gson.annotations.SerializedName

class CreateSessionKeyResponse(
    @SerializedName("encryptedPublicKey") val encryptedPublicKey: String,
    @SerializedName("sessionKeySalt") val sessionKeySalt: String
)
