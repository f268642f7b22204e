/*
 * Declares the authentication HTTP endpoints as a Retrofit interface, with every path under the
 * relative prefix "sso/", so each path resolves against the base URL of the Retrofit instance that
 * builds it. Every method is a suspend function: a call suspends the caller's coroutine until the
 * response arrives and throws on a transport failure or a non-2xx status. Request and response
 * bodies are the data classes in the model packages, whose JSON keys come from their
 * SerializedName annotations.
 */
package kz.valrinix.aitupay.mapper.auth.data.api

import kz.valrinix.aitupay.mapper.auth.data.api.model.RegisterPushTokenRequest
import kz.valrinix.aitupay.mapper.auth.data.api.model.registration.CodeResendResponse
import kz.valrinix.aitupay.mapper.auth.data.api.model.registration.ConfirmRequest
import kz.valrinix.aitupay.mapper.auth.data.api.model.registration.DeregisterResponse
import kz.valrinix.aitupay.mapper.auth.data.api.model.registration.RegisterCompleteRequest
import kz.valrinix.aitupay.mapper.auth.data.api.model.registration.RegisterCompleteResponse
import kz.valrinix.aitupay.mapper.auth.data.api.model.registration.RegisterRequest
import kz.valrinix.aitupay.mapper.auth.data.api.model.registration.RegisterResponse
import kz.valrinix.aitupay.mapper.auth.data.api.model.registration.RegistrationsResponse
import kz.valrinix.aitupay.mapper.auth.data.api.model.registration.ResetPinRequest
import kz.valrinix.aitupay.mapper.auth.data.api.model.registration.ResetPinResponse
import kz.valrinix.aitupay.mapper.auth.data.api.model.signin.SignInRequest
import kz.valrinix.aitupay.mapper.auth.data.api.model.signin.SignInResponse

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface AuthApi {

    @GET("sso/health")
    suspend fun ping()

    @POST("sso/register")
    suspend fun register(@Body registerRequest: RegisterRequest): RegisterResponse

    @POST("sso/register-complete")
    suspend fun registerComplete(
        @Body registerCompleteRequest: RegisterCompleteRequest
    ): RegisterCompleteResponse

    @POST("sso/confirm")
    suspend fun confirm(@Body confirmRequest: ConfirmRequest)

    @POST("sso/signin")
    suspend fun signIn(@Body signInRequest: SignInRequest): SignInResponse

    @POST("sso/reset-pin")
    suspend fun resetPin(@Body resetPinRequest: ResetPinRequest): ResetPinResponse

    @DELETE("sso/deregister")
    suspend fun deregister(@Query("ids") registrationIds: List<String>): DeregisterResponse

    @GET("sso/registrations")
    suspend fun getRegistrations(): RegistrationsResponse

    @GET("sso/sms-codes")
    suspend fun smsCodes(@Query("s") sessionId: String): List<String>

    @GET("sso/code-resend")
    suspend fun codeResend(): CodeResendResponse

    @POST("sso/agreement/accept")
    suspend fun accept()

    @PUT("sso/push/register")
    suspend fun registerPushToken(@Body registerPushTokenRequest: RegisterPushTokenRequest)
}
