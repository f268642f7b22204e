package kz.valrinix.aitupay.mapper.web.ecdh.model

import com.google.gson.annotations.SerializedName

/**
 * Same JSON shape as ContainsKeyRequest.
 */
class LegacyContainsKeyRequest(
    @SerializedName("alias") val alias: String
)
