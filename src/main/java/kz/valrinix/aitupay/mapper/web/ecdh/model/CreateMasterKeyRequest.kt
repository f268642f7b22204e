/*
 * Gson maps these four strings by their annotated JSON keys, so the verificationCode property
 * travels as "confirmationCode".
 */
package kz.valrinix.aitupay.mapper.web.ecdh.model

import com.google.gson.annotations.SerializedName

class CreateMasterKeyRequest(
    @SerializedName("alias") val alias: String,
    @SerializedName("encryptedCounterpartKey") val encryptedCounterpartKey: String,
    @SerializedName("confirmationCode") val verificationCode: String,
    @SerializedName("confirmationKeySalt") val confirmationKeySalt: String
)
