/*
 * Gson maps these two strings to and from the JSON keys "encryptedPublicKey" and "masterKeySalt".
 */
package kz.valrinix.aitupay.mapper.web.ecdh.model

import com.google.gson.annotations.SerializedName

class RefreshMasterKeyResponse(
    @SerializedName("encryptedPublicKey") val encryptedPublicKey: String,
    @SerializedName("masterKeySalt") val masterKeySalt: String
)
