package kz.valrinix.aitupay.mapper.web.ecdh.model

import com.google.gson.annotations.SerializedName

/**
 * Only the key alias is sent.
 */
class DeleteKeyRequest(
    @SerializedName("alias") val alias: String
)
