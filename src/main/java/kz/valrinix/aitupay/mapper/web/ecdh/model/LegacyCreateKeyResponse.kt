/*
 * Gson maps the single publicKey string to and from the JSON key "publicKey".
 */
package kz.valrinix.aitupay.mapper.web.ecdh.model

import com.google.gson.annotations.SerializedName

class LegacyCreateKeyResponse(
    @SerializedName("publicKey") val publicKey: String
)
