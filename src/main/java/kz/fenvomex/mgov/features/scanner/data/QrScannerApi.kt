/*
 * Declares the Retrofit endpoints used around QR scanning: fetching the QR payload, loading a bank
 * object from a given URL, authenticating, posting signed XML and sending QR data. Every call
 * returns a Single that wraps the raw Response, so the caller must check the status of a non-2xx
 * reply.
 */
package kz.fenvomex.mgov.features.scanner.data

import com.google.gson.JsonObject

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

interface QrScannerApi {
    /**
     * The token from the QR code fills the path. signXml takes the same token and session header
     * to post the signed result back.
     */
    @GET("eds/{token-from-qr}")
    fun getTokenFromQr(
        @Path("token-from-qr") token: String,
        @Header("X-Session-Id") xSessionId: String
    ): Single<Response<QrData>>

    @GET
    fun getObjectOtbasy(
        @Url url: String,
        @Header("Accept-Language") lang: String
    ): Single<Response<OtbasyBankObjectResponse>>

    @POST("auth")
    fun auth(@Body smsCodeQuery: JsonObject, @Header("X-Session-Id") token: String): Single<Response<Unit>>

    @POST("eds/{token-from-qr}")
    fun signXml(
        @Path("token-from-qr") token: String,
        @Header("X-Session-Id") xSessionId: String,
        @Body xmlSigned: JsonObject
    ): Single<Response<Unit>>

    @POST("rest/qrcode")
    fun sendQrCodeData(@Body jsonObject: JsonObject): Single<Response<JsonObject>>
}
