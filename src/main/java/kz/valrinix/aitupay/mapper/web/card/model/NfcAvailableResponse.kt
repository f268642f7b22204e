/*
 * Gson-mapped payload carrying one non-null boolean under the JSON key "available".
 */
package kz.valrinix.aitupay.mapper.web.card.model

import com.google.gson.annotations.SerializedName

data class NfcAvailableResponse(
    @SerializedName("available")
    val available: Boolean,
)
