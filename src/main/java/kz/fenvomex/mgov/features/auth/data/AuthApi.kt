/*
 * Declares the Retrofit endpoints for the sign-in flows: certificate (EDS) login, password login,
 * SMS one-time codes, account registration and SIM-card login. Each returns an RxJava Single that
 * sends its request when subscribed. Endpoints wrapped in Response hand back the status and
 * headers without throwing, so callers must check for success themselves. The two SMS endpoints
 * return the parsed body directly, so an HTTP error arrives as an error in the Single.
 */
package kz.fenvomex.mgov.features.auth.data

import com.google.gson.JsonObject
import io.reactivex.Single
import java.util.Locale
import kz.fenvomex.mgov.features.auth.presentation.registration_in_lk.data.RegistrationResponse
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface AuthApi {

    @GET("/mobilev2sso/login/xmlgen")
    fun loginWithESign(@Header("code") code: String): Single<Response<JsonObject>>

    @FormUrlEncoded
    @POST("/mobilev2sso/login/eds")
    fun buildCertificateData(@Header("code") code: String, @Field("certificate") certificate: String): Single<Response<JsonObject>>

    @FormUrlEncoded
    @POST("/mobilev2sso/login/password")
    fun standardLogin(@Header("code") code: String, @Field("username") username: String, @Field("password") password: String): Single<Response<JsonObject>>

    @FormUrlEncoded
    @POST("/mobilev2sso/login/otp/send")
    fun getSmsCode(@Field("username") username: String, @Field("phone") phone: String): Single<SmsCodeResponse>

    @FormUrlEncoded
    @POST("/mobilev2sso/login/otp/validate")
    fun validateSmsCode(@Field("username") username: String, @Field("phone") phone: String,
                        @Field("code") code: String): Single<SmsCodeResponse>


    @FormUrlEncoded
    @POST("/idp/register")
    fun registerUserLk(@Header("Content-Type") type: String = "application/x-www-form-urlencoded",
                       @FieldMap request: Map<String, String>): Single<Response<RegistrationResponse>>


    /**
     * No relative path is given, so the caller passes the full target address in url on each call,
     * and the raw body comes back unparsed.
     */
    @POST
    fun getAuthCode(@Header("Content-Type") header: String = "application/x-www-form-urlencoded; charset=utf-8", @Url url: String): Single<Response<ResponseBody>>


    @POST("/idp/rest/sso/msign/signattempt")
    fun requestForSignAttempt(@Header("Content-Type") type: String = "application/json",
                              @Header("Cookie") cookie: String,
                              @Body data: RequestBody): Single<Response<JsonObject>>


    /**
     * These header defaults are Kotlin default arguments, so they apply only when a Kotlin caller
     * leaves them out. The Cookie default is built at call time from the device's current
     * language.
     */
    @FormUrlEncoded
    @POST("/idp/login")
    fun simCardLogin(@Header("Content-Type") type: String = "application/x-www-form-urlencoded",
                     @Header("Accept") accept: String = "*/*",
                     @Header("Cookie") cookie: String = "egovLang=${Locale.getDefault().language}",
                     @Header("Host") Host: String = "idp.egov.kz",
                     @FieldMap request: Map<String, String>): Single<Response<ResponseBody>>

}
