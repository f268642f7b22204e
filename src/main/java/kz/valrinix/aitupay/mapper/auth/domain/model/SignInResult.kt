/*
 * Sign-in outcomes are one of four cases. Success holds a token, identification state and phone
 * number. TemporarilyBlocked carries a ttl Duration. The others are a permanent block or a wrong
 * PIN.
 */
package kz.valrinix.aitupay.mapper.auth.domain.model

import kz.valrinix.aitupay.mapper.did.domain.IdentificationState
import kz.valrinix.aitupay.mapper.user.model.PhoneNumber
import org.threeten.bp.Duration

sealed class SignInResult {
    class Success(
        val token: String,
        val identificationState: IdentificationState,
        val phoneNumber: PhoneNumber
    ) : SignInResult()

    class TemporarilyBlocked(
        val ttl: Duration
    ) : SignInResult()

    object PermanentlyBlocked : SignInResult()

    object WrongPin : SignInResult()
}
