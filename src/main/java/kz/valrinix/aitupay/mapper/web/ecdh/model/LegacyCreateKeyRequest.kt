/*
 * Gson maps alias, counterpartKey and confirmationCode as strings, each under the JSON key of the
 * same name.
 */
package kz.valrinix.aitupay.mapper.web.ecdh.model

import com.google.gson.annotations.SerializedName

class LegacyCreateKeyRequest(
    @SerializedName("alias") val alias: String,
    @SerializedName("counterpartKey") val counterpartKey: String,
    @SerializedName("confirmationCode") val confirmationCode: String
)
