/*
 * Gson maps the alias and encryptedBase64 strings, each under the JSON key of the same name.
 */
package kz.valrinix.aitupay.mapper.web.ecdh.model

import com.google.gson.annotations.SerializedName

class LegacyDecryptDataRequest(
    @SerializedName("alias") val alias: String,
    @SerializedName("encryptedBase64") val encryptedBase64: String
)
