/*
 * Result of registerComplete, parsed into a SessionToken, registration and device ids, a
 * PhoneNumber and an IdentificationState. The JSON keys phone and identification differ from the
 * property names, so those SerializedName values carry the mapping.
 */
package kz.valrinix.aitupay.mapper.auth.data.api.model.registration

import com.google.gson.annotations.SerializedName

import kz.valrinix.aitupay.mapper.did.domain.IdentificationState
import kz.valrinix.aitupay.mapper.user.model.PhoneNumber

data class RegisterCompleteResponse(
    @SerializedName("sessionToken") val sessionToken: SessionToken,
    @SerializedName("registrationId") val registrationId: String,
    @SerializedName("deviceId") val deviceId: String,
    @SerializedName("phone") val phoneNumber: PhoneNumber,
    @SerializedName("identification") val identificationState: IdentificationState,
)
