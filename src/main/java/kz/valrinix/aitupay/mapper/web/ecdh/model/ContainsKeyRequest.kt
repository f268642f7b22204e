package kz.valrinix.aitupay.mapper.web.ecdh.model

import com.google.gson.annotations.SerializedName

/**
 * Only the key alias is sent.
 */
class ContainsKeyRequest(
    @SerializedName("alias") val alias: String
)
