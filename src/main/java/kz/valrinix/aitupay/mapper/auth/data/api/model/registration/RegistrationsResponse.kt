/*
 * Wraps the RegistrationItem list that Gson reads from the registrations key.
 */
package kz.valrinix.aitupay.mapper.auth.data.api.model.registration

import com.google.gson.annotations.SerializedName

data class RegistrationsResponse(
    @SerializedName("registrations")
    val registrations: List<RegistrationItem>
)
