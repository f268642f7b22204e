/*
 * Holds the sign-in reply that Gson reads by the annotated JSON keys, so the Kotlin name can
 * differ from the wire name.
 */
package kz.valrinix.aitupay.mapper.auth.data.api.model.signin

import com.google.gson.annotations.SerializedName
import kz.valrinix.aitupay.mapper.auth.data.api.model.registration.SessionToken
import kz.valrinix.aitupay.mapper.did.domain.IdentificationState
import kz.valrinix.aitupay.mapper.user.model.PhoneNumber

/**
 * Only identificationState is nullable, so it may be absent from the reply.
 */
data class SignInResponse(

    @SerializedName("sessionToken")
    val sessionToken: SessionToken,

    @SerializedName("phone")
    val phoneNumber: PhoneNumber,

    @SerializedName("identification")
    val identificationState: IdentificationState?
)
