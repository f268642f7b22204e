/*
 * Outcome of registerComplete. Success carries the token, registration id, device id, phone number
 * and identification state. Otherwise the sign-up session has expired.
 */
package kz.valrinix.aitupay.mapper.auth.domain.model

import kz.valrinix.aitupay.mapper.did.domain.IdentificationState
import kz.valrinix.aitupay.mapper.user.model.PhoneNumber

sealed class SignUpResult {
    data class Success(
        val token: String,
        val registrationId: String,
        val deviceId: String,
        val phoneNumber: PhoneNumber,
        val identificationState: IdentificationState
    ) : SignUpResult()

    object SignUpSessionExpired : SignUpResult()
}
