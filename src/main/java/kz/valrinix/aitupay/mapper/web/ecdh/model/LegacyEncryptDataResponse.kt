/*
 * Gson maps the JSON key "encryptedBase64" to the string property of the same name.
 */
package kz.valrinix.aitupay.mapper.web.ecdh.model

import com.google.gson.annotations.SerializedName

class LegacyEncryptDataResponse(
    @SerializedName("encryptedBase64") val encryptedBase64: String
)
