/*
 * Gson maps the JSON key "encryptedBase64" to the encryptedData string property.
 */
package kz.valrinix.aitupay.mapper.web.ecdh.model

import com.google.gson.annotations.SerializedName

class EncryptDataResponse(
    @SerializedName("encryptedBase64") val encryptedData: String
)
