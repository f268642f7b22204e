/*
 * One entry of a deregister response, pairing a registration identifier with its username.
 */
package kz.valrinix.aitupay.mapper.auth.data.api.model.registration

import com.google.gson.annotations.SerializedName

data class DeregisterItem(
    @SerializedName("registrationId") val registrationId: String,
    @SerializedName("username") val username: String,
)
