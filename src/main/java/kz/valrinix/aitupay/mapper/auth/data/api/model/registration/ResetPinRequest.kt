/*
 * Gson body carrying one sharedSecret string for a PIN reset request.
 */
package kz.valrinix.aitupay.mapper.auth.data.api.model.registration

import com.google.gson.annotations.SerializedName

data class ResetPinRequest(
    @SerializedName("sharedSecret")
    val sharedSecret: String
)
