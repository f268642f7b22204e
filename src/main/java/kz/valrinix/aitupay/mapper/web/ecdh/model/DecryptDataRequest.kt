/*
 * Gson maps the data property under the JSON key "encryptedBase64Json", and alias under "alias".
 */
package kz.valrinix.aitupay.mapper.web.ecdh.model

import com.google.gson.annotations.SerializedName

class DecryptDataRequest(
    @SerializedName("alias") val alias: String,
    @SerializedName("encryptedBase64Json") val data: String
)
