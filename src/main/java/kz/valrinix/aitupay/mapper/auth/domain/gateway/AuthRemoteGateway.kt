/*
 * Remote calls for phone registration, SMS code confirmation, registration completion, push
 * tokens, PIN reset, managing other registrations, and sign-in. Each call suspends. Outcomes come
 * back as domain enums or sealed results, so callers branch on cases rather than inspecting raw
 * responses.
 */
package kz.valrinix.aitupay.mapper.auth.domain.gateway

import kz.valrinix.aitupay.mapper.auth.domain.model.AuthCodeResult
import kz.valrinix.aitupay.mapper.auth.domain.model.Device
import kz.valrinix.aitupay.mapper.auth.domain.model.RegisterPhoneResult
import kz.valrinix.aitupay.mapper.auth.domain.model.Registration
import kz.valrinix.aitupay.mapper.auth.domain.model.SignInResult
import kz.valrinix.aitupay.mapper.auth.domain.model.SignUpResult
import kz.valrinix.aitupay.mapper.common.network.errors.ServerException
import kz.valrinix.aitupay.mapper.confirmation.model.SmsCode
import kz.valrinix.aitupay.mapper.user.model.PhoneNumber

interface AuthRemoteGateway {
    suspend fun register(number: PhoneNumber, device: Device): RegisterPhoneResult
    suspend fun getSmsCode(): SmsCode

    /**
     * ServerException is declared for Java callers. Only SmsCode.Valid is accepted, so an
     * unvalidated code cannot be passed in.
     */
    @Throws(ServerException::class)
    suspend fun sendSmsCode(smsCode: SmsCode.Valid): AuthCodeResult
    suspend fun resendSmsCode()
    suspend fun acceptAgreement()
    suspend fun registerComplete(hash: String, totp: String): SignUpResult
    suspend fun registerPushToken(pushToken: String)
    suspend fun resetPin(hash: String): String
    suspend fun getRegistrations(): List<Registration.Other>
    /**
     * Takes registration ids, such as the registrationId values of the Registration.Other entries
     * returned by getRegistrations.
     */
    suspend fun deregister(ids: List<String>)
    suspend fun signIn(registrationId: String, totp: String, device: Device): SignInResult
}
