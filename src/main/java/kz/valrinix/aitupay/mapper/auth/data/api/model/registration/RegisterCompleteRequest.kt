/*
 * Body for registerComplete, sending the sharedSecret value and a totp code, both as strings.
 */
package kz.valrinix.aitupay.mapper.auth.data.api.model.registration

import com.google.gson.annotations.SerializedName

data class RegisterCompleteRequest(
    @SerializedName("sharedSecret") val sharedSecret: String,
    @SerializedName("totp") val totp: String,
)
