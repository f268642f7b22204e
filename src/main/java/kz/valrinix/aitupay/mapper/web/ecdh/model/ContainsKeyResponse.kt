/*
 * Gson maps the single boolean property to and from the JSON key "exists".
 */
package kz.valrinix.aitupay.mapper.web.ecdh.model

import com.google.gson.annotations.SerializedName

class ContainsKeyResponse(
    @SerializedName("exists") val exists: Boolean
)
