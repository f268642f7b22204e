/*
 * Identification status that Gson reads from and writes as the exact uppercase names.
 */
package kz.valrinix.aitupay.mapper.did.domain

import com.google.gson.annotations.SerializedName

enum class IdentificationState {
    @SerializedName("NOT_IDENTIFIED")
    NOT_IDENTIFIED,

    @SerializedName("IDENTIFIED")
    IDENTIFIED
}
