/*
 * Gson maps an alias and an encryptedCounterpartKey string, each under the JSON key of the same
 * name.
 */
package kz.valrinix.aitupay.mapper.web.ecdh.model

import com.google.gson.annotations.SerializedName

class RefreshMasterKeyRequest(
    @SerializedName("alias") val alias: String,
    @SerializedName("encryptedCounterpartKey") val encryptedCounterpartKey: String
)
