/*
 * Gson-mapped payload carrying one non-null boolean under the JSON key "enabled".
 */
package kz.valrinix.aitupay.mapper.web.card.model

import com.google.gson.annotations.SerializedName

data class NfcEnabledResponse(
    @SerializedName("enabled")
    val enabled: Boolean,
)
