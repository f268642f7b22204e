/*
 * Carries the sign-in request body; Gson writes each property under the JSON key named in its
 * SerializedName annotation.
 */
package kz.valrinix.aitupay.mapper.auth.data.api.model.signin

import com.google.gson.annotations.SerializedName
import kz.valrinix.aitupay.mapper.auth.data.api.model.registration.DeviceRequest

data class SignInRequest(

    @SerializedName("registrationId")
    val registrationId: String,

    @SerializedName("totp")
    val totp: String,

    @SerializedName("device")
    val device: DeviceRequest
)
