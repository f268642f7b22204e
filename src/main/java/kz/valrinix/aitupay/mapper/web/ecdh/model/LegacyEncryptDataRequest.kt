/*
 * Gson writes both fields as strings, so any JSON held in dataJson goes out as escaped text.
 */
package kz.valrinix.aitupay.mapper.web.ecdh.model

import com.google.gson.annotations.SerializedName

class LegacyEncryptDataRequest(
    @SerializedName("alias") val alias: String,
    @SerializedName("dataJson") val dataJson: String
)
