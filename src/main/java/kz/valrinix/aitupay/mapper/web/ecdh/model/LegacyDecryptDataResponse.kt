/*
 * Gson maps the JSON key "dataJson" to a JsonElement tree rather than a string.
 */
package kz.valrinix.aitupay.mapper.web.ecdh.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

class LegacyDecryptDataResponse(
    @SerializedName("dataJson") val dataJson: JsonElement
)
