/*
 * Retrofit interface for the dynamic services backend, where every call takes a full @Url, so
 * endpoints come from the caller rather than from fixed paths. Each call returns an RxJava Single.
 * Most calls wrap the result in Response, so callers can read the HTTP status and error body as
 * well as the parsed body. Requests carry the X-Egov-Mobile-Sso and code headers either as single
 * parameters or inside a caller-built header map.
 */
package kz.fenvomex.mgov.features.dynamic_services.data

import com.google.gson.JsonObject

import io.reactivex.Single

import kz.fenvomex.mgov.core.model.CurrentUserResponse
import kz.fenvomex.mgov.features.profile.data.model.ReferenceHtml

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface DynamicServiceApi {

    /**
     * Kotlin callers that omit platform and test send "android" and false; the body is parsed
     * straight into CurrentUserResponse without a Response wrapper.
     */
    @POST
    fun getCurrentUser(
            @Header("X-Egov-Mobile-Sso") sso: String,
            @Header("lang") language: String,
            @Header("build") build: Int,
            @Header("platform") platform: String? = "android",
            @Header("code") service: String,
            @Header("test") test: Boolean = false,
            @Body jsonObject: JsonObject,
            @Url endUrl: String
    ): Single<CurrentUserResponse>

    @GET
    fun getResidences(
            @HeaderMap headers: MutableMap<String, Any?>,
            @Url endUrl: String
    ): Single<Response<ResidenceFromNit>>

    /**
     * The response body is parsed as a single integer.
     */
    @GET
    fun getRegCode(
            @Url endUrl: String,
            @Header("X-Egov-Mobile-Sso") sso: String?,
            @Header("code") code: String?
    ): Single<Response<Int>>

    @GET
    fun makeGetRequest(
            @HeaderMap headers: MutableMap<String, Any?>,
            @Url endUrl: String
    ): Single<Response<JsonObject>>

    /**
     * Returns the raw ResponseBody so callers can stream a file; the Accept-Language and
     * Accept-Encoding headers have defaults when omitted.
     */
    @GET
    fun makeGetRequestFile(
            @Header("Accept-Language") language: String = "ru;q=1.0",
            @Header("Accept-Encoding") encoding: String = "gzip;q=1.0, compress;q=0.5",
            @Header("X-Egov-Mobile-Sso") sso: String,
            @Header("code") code: String,
            @Url endUrl: String
    ): Single<Response<ResponseBody>>

    @POST
    fun makePostRequest(
            @HeaderMap headers: MutableMap<String, Any?>,
            @Url endUrl: String
    ): Single<Response<JsonObject>>

    @POST
    fun getReferenceHtml(
            @Url url: String,
            @Header("X-Egov-Mobile-Sso") sso: String,
            @Header("code") code: String,
            @Body body: JsonObject
    ): Single<Response<List<ReferenceHtml>>>

    @GET
    fun makeGetRequest(
            @HeaderMap headers: MutableMap<String, Any?>,
            @Url endUrl: String,
            @QueryMap body: Map<String, @JvmSuppressWildcards Any?>
    ): Single<Response<JsonObject>>

    /**
     * This overload sends any object as the body, serialized by the configured converter.
     */
    @POST
    fun makePostRequest(
            @HeaderMap headers: MutableMap<String, Any?>,
            @Url endUrl: String,
            @Body body: Any
    ): Single<Response<JsonObject>>


    /**
     * Posts a JsonObject with sso and code headers and returns the JSON reply.
     */
    @POST
    fun checkGrnz(
            @Url endUrl: String,
            @Body service: JsonObject,
            @Header("X-Egov-Mobile-Sso") sso: String,
            @Header("code") code: String
    ): Single<Response<JsonObject>>
}
