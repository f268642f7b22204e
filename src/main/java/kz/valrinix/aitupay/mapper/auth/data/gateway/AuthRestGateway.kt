/*
 * Adapts the remote authentication API to domain results. Each method builds a request model,
 * calls AuthApi, and returns either a mapped response or a domain result for selected
 * ServerException error codes, rethrowing every other error. The registration calls turn an
 * expired session cookie into an expired-session result. Sign-in first pings the server, then maps
 * blocking and wrong-PIN errors. The shared CookieManager is read only by getSmsCode, and a
 * private extension converts Device into the DeviceRequest used by both register and signIn.
 */
package kz.valrinix.aitupay.mapper.auth.data.gateway

import java.net.CookieManager
import kz.valrinix.aitupay.mapper.auth.data.api.AuthApi
import kz.valrinix.aitupay.mapper.auth.data.api.model.RegisterPushTokenRequest
import kz.valrinix.aitupay.mapper.auth.data.api.model.registration.ConfirmRequest
import kz.valrinix.aitupay.mapper.auth.data.api.model.registration.DeviceRequest
import kz.valrinix.aitupay.mapper.auth.data.api.model.registration.LocationRequest
import kz.valrinix.aitupay.mapper.auth.data.api.model.registration.RegisterCompleteRequest
import kz.valrinix.aitupay.mapper.auth.data.api.model.registration.RegisterRequest
import kz.valrinix.aitupay.mapper.auth.data.api.model.registration.ResetPinRequest
import kz.valrinix.aitupay.mapper.auth.data.api.model.signin.SignInRequest
import kz.valrinix.aitupay.mapper.auth.domain.gateway.AuthRemoteGateway
import kz.valrinix.aitupay.mapper.auth.domain.model.AuthCodeResult
import kz.valrinix.aitupay.mapper.auth.domain.model.Device
import kz.valrinix.aitupay.mapper.auth.domain.model.RegisterPhoneResult
import kz.valrinix.aitupay.mapper.auth.domain.model.Registration
import kz.valrinix.aitupay.mapper.auth.domain.model.SignInResult
import kz.valrinix.aitupay.mapper.auth.domain.model.SignUpResult
import kz.valrinix.aitupay.mapper.common.network.errors.ErrorCode
import kz.valrinix.aitupay.mapper.common.network.errors.ServerException
import kz.valrinix.aitupay.mapper.confirmation.model.SmsCode
import kz.valrinix.aitupay.mapper.did.domain.IdentificationState
import kz.valrinix.aitupay.mapper.user.model.PhoneNumber
import org.threeten.bp.Duration

/**
 * cookieManager is consulted only to find the SESSIONID cookie value that getSmsCode sends to the
 * API.
 */
class AuthRestGateway(
    private val authApi: AuthApi,
    private val cookieManager: CookieManager
) : AuthRemoteGateway {

    override suspend fun registerComplete(hash: String, totp: String): SignUpResult {
        return try {
            val response = authApi.registerComplete(RegisterCompleteRequest(hash, totp))
            SignUpResult.Success(
                token = response.sessionToken.token,
                registrationId = response.registrationId,
                deviceId = response.deviceId,
                phoneNumber = response.phoneNumber,
                identificationState = response.identificationState
            )
        } catch (e: ServerException) {
            // Only an expired session cookie becomes a SignUpResult; any other server error
            // propagates to the caller unchanged.
            when (e.errorCode) {
                ErrorCode.SESSION_COOKIE_EXPIRED -> SignUpResult.SignUpSessionExpired
                else -> throw e
            }
        }
    }

    override suspend fun register(number: PhoneNumber, device: Device): RegisterPhoneResult {
        return try {
            authApi.register(RegisterRequest(number, device.toDeviceRequest()))
            RegisterPhoneResult.SUCCESS
        } catch (e: ServerException) {
            when (e.errorCode) {
                // The WEB_EXCHANGE_BIND error code is reported as a NOT_FOUND result instead of an
                // exception, while other codes are rethrown.
                ErrorCode.WEB_EXCHANGE_BIND -> RegisterPhoneResult.NOT_FOUND
                else -> throw e
            }
        }
    }

    override suspend fun sendSmsCode(smsCode: SmsCode.Valid): AuthCodeResult {
        return try {
            authApi.confirm(ConfirmRequest(smsCode.value))
            AuthCodeResult.Success
        } catch (e: ServerException) {
            when (e.errorCode) {
                ErrorCode.SESSION_COOKIE_EXPIRED -> AuthCodeResult.SignUpSessionExpired
                // A rejected argument and a NOT_FOUND error are both treated as a wrong code, so
                // the caller gets InvalidCode rather than an exception.
                ErrorCode.METHOD_ARGUMENT_NOT_VALID,
                ErrorCode.NOT_FOUND -> AuthCodeResult.InvalidCode
                ErrorCode.REGISTRATION_MAX_COUNT_EXCEEDED -> AuthCodeResult.RegistrationsCountExceeded
                else -> throw e
            }
        }
    }

    override suspend fun resendSmsCode() {
        authApi.codeResend()
    }

    override suspend fun signIn(
        registrationId: String,
        totp: String,
        device: Device
    ): SignInResult {
        try {
            authApi.ping()
        } catch (e: Throwable) {
            // a failed ping does not prevent the sign-in attempt
        }
        return try {
            val signInResponse = authApi.signIn(SignInRequest(registrationId, totp, device.toDeviceRequest()))
            SignInResult.Success(
                token = signInResponse.sessionToken.token,
                identificationState = signInResponse.identificationState ?: IdentificationState.NOT_IDENTIFIED,
                phoneNumber = signInResponse.phoneNumber
            )
        } catch (e: ServerException) {
            when (e.errorCode) {
                ErrorCode.FOREVER_BLOCKED -> SignInResult.PermanentlyBlocked
                // The remaining block time is not in the error code itself but is read from the
                // exception's attached error data.
                ErrorCode.TEMPORARY_BLOCKED -> getTemporallyBlockedResult(e)
                ErrorCode.METHOD_ARGUMENT_NOT_VALID -> SignInResult.WrongPin
                else -> throw e
            }
        }
    }

    override suspend fun getRegistrations(): List<Registration.Other> {
        // Missing text fields become empty strings so every Registration.Other carries non-null
        // values; updatedAt is passed through as received.
        return authApi.getRegistrations().registrations.map {
            Registration.Other(
                registrationId = it.registrationId ?: "",
                deviceType = it.deviceType ?: "",
                osVersion = it.osVersion ?: "",
                model = it.model ?: "",
                updatedAt = it.updatedAt
            )
        }
    }

    override suspend fun deregister(ids: List<String>) {
        authApi.deregister(ids)
    }

    override suspend fun registerPushToken(pushToken: String) {
        authApi.registerPushToken(RegisterPushTokenRequest(pushToken))
    }

    override suspend fun resetPin(hash: String): String {
        return authApi.resetPin(ResetPinRequest(hash)).registrationId
    }

    private fun getTemporallyBlockedResult(e: ServerException): SignInResult.TemporarilyBlocked {
        // first throws NoSuchElementException when no TTL_TEMPORARY_BLOCKED entry is present, and
        // toLong throws NumberFormatException for a non-numeric description; either exception
        // leaves signIn uncaught. A description of "300" gives a five-minute Duration.
        val timeToLive = e.errorData.first { it.errorCode == ErrorCode.TTL_TEMPORARY_BLOCKED }
        val duration = Duration.ofSeconds(timeToLive.description.toLong())
        return SignInResult.TemporarilyBlocked(duration)
    }

    override suspend fun getSmsCode(): SmsCode {
        // Takes the first cookie named SESSIONID regardless of its domain; when no such cookie
        // exists, an empty id is sent.
        val sessionId = cookieManager.cookieStore
            .cookies
            .firstOrNull { it.name == "SESSIONID" }
            ?.value.orEmpty()
        // Only the first returned code is used, and an empty list yields an empty string. Passing
        // the code's own length as the second argument means the length check is relative to
        // whatever was received.
        val code = (authApi.smsCodes(sessionId).firstOrNull() ?: "")
        return SmsCode.parse(code, code.length)
    }

    override suspend fun acceptAgreement() {
        authApi.accept()
    }

    /**
     * Fields are copied one to one, and a null location stays null instead of producing an empty
     * LocationRequest.
     */
    private fun Device.toDeviceRequest(): DeviceRequest {
        return DeviceRequest(
            device = device,
            model = model,
            osVersion = osVersion,
            locale = locale,
            deviceId = deviceId,
            location = location?.let { LocationRequest(it.lat, it.lon) }
        )
    }
}
