/*
 * Body for register, sending the PhoneNumber under the JSON key username together with the
 * DeviceRequest description.
 */
package kz.valrinix.aitupay.mapper.auth.data.api.model.registration

import com.google.gson.annotations.SerializedName

import kz.valrinix.aitupay.mapper.user.model.PhoneNumber

data class RegisterRequest(
    @SerializedName("username") val phoneNumber: PhoneNumber,
    @SerializedName("device") val device: DeviceRequest,
)
