/*
 * Declares the Retrofit endpoints of the registration service, each returned as an RxJava Single
 * that emits the raw Response. Because of that wrapper, an HTTP error status arrives as a Response
 * for the caller to inspect, not as an error signal; only transport or conversion failures reach
 * onError. Every call except the token exchange takes the Authorization header as a ready-made
 * string from the caller. The token call sends only a code query parameter.
 */
package kz.fenvomex.mgov.features.digital_id.data.api

import com.google.gson.JsonElement
import com.google.gson.JsonObject

import io.reactivex.Single

import kz.fenvomex.mgov.features.digital_id.data.models.DigitalIdUser
import kz.fenvomex.mgov.features.digital_id.data.models.agreement.DigitalIdAgreement
import kz.fenvomex.mgov.features.digital_id.data.models.certificate.DigitalIdCertificate
import kz.fenvomex.mgov.features.digital_id.data.models.request.PkiOrderRequestBody
import kz.fenvomex.mgov.features.digital_id.data.models.request.RegisterRequestBody
import kz.fenvomex.mgov.features.digital_id.data.models.temp_cert.DigitalIdCertTemplate

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface DigitalIdApi {

    @GET("/api/registration/v1/idp/check")
    fun checkIdp(@Header("Authorization") authorization: String): Single<Response<JsonObject>>

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's own path
     * rather than the host root, unlike the slashed paths here.
     */
    @GET("api/registration/v1/bmg/check")
    fun checkBmg(@Header("Authorization") authorization: String): Single<Response<JsonObject>>

    @GET("/api/registration/v1/did/user-info")
    fun getUserInfo(@Header("Authorization") authorization: String): Single<Response<DigitalIdUser>>

    @GET("/api/registration/v1/nuc/cert-templates")
    fun getCertTemplates(@Header("Authorization") authorization: String): Single<Response<DigitalIdCertTemplate>>

    @GET("/api/registration/v1/nuc/agreement")
    fun getAgreement(@Header("Authorization") authorization: String): Single<Response<DigitalIdAgreement>>

    /**
     * The body is a free-form JsonObject, so the caller builds its fields.
     */
    @POST("/api/registration/v1/nuc/get-cert")
    fun getCertificate(
        @Header("Authorization") authorization: String,
        @Body body: JsonObject
    ): Single<Response<DigitalIdCertificate>>

    @GET("/api/registration/v1/did/token")
    fun getAccessToken(@Query("code") codeId: String): Single<Response<JsonObject>>

    /**
     * Регистрация.
     */
    @POST("/api/registration/v1/idp/register")
    fun register(
        @Header("Authorization") authorization: String,
        @Body body: RegisterRequestBody
    ): Single<Response<JsonElement>>

    /**
     * This path also has no leading slash, so it is resolved relative to the base URL path.
     */
    @POST("api/registration/v1/nuc/create-pki-order")
    fun createPkiOrder(
        @Header("Authorization") authorization: String,
        @Body body: PkiOrderRequestBody
    ): Single<Response<JsonObject>>
}
