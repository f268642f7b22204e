/*
 * Gson-read reply to a PIN reset, holding the resulting registrationId.
 */
package kz.valrinix.aitupay.mapper.auth.data.api.model.registration

import com.google.gson.annotations.SerializedName

data class ResetPinResponse(
    @SerializedName("registrationId")
    val registrationId: String
)
