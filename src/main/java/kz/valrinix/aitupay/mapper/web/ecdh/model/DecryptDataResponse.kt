/*
 * Gson maps the JSON key "data" to a JsonElement tree called decryptedJson.
 */
package kz.valrinix.aitupay.mapper.web.ecdh.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

class DecryptDataResponse(
    @SerializedName("data") val decryptedJson: JsonElement
)
