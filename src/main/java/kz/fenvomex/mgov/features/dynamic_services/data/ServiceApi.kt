/*
 * Declares the Retrofit endpoints used by the dynamic e-services screens, each returning an RxJava
 * Single that performs the call once subscribed. Every method sends the caller's sso value in the
 * X-Egov-Mobile-Sso header and a code header. Relative paths resolve against the Retrofit base
 * URL. Methods typed Single<Response<...>> emit the response even for HTTP error codes, leaving
 * status checks to the caller, while bare Single<T> methods fail with an HttpException on non-2xx
 * replies.
 */
package kz.fenvomex.mgov.features.dynamic_services.data

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import io.reactivex.Single

import kz.fenvomex.mgov.core.model.CurrentUserResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ServiceApi {

    /**
     * Retrofit leaves the lang header out when it is null; because the result is unwrapped, a
     * non-2xx reply arrives as an error on the Single.
     */
    @POST("current-user")
    fun getCurrentUser(
        @Header("X-Egov-Mobile-Sso") sso: String,
        @Header("lang")lang: String?,
        @Header("code") code: String,
        @Body json:JsonObject
    ) : Single<CurrentUserResponse>

    @POST
    fun makeRequest(
        @Header("X-Egov-Mobile-Sso") sso: String,
        @Header("code") code: String,
        @Url url: String,
        @Body param: Any
    ) : Single<Response<JsonObject>>

    @GET("e-services/P7.05/rest/current-user")
    fun getCurrentUserTest(@Header("X-Egov-Mobile-Sso") sso: String,
                           @Header("code") code: String): Single<Response<JsonObject>>


    /**
     * Kotlin fills in the type default at the call site, so the type query is always sent,
     * normally as KATO, together with the required parentId.
     */
    @GET("e-services/SR.06/rest/dictionary/hierarchical")
    fun getProvinces(
        @Header("X-Egov-Mobile-Sso") sso: String,
        @Header("code") code: String,
        @Query("type") type: String = "KATO",
        @Query("parentId") parentId: String
    ): Single<Province>


    /**
     * Overload without parentId: KATO is a path segment here rather than a type query, and no
     * query parameters are sent.
     */
    @GET("e-services/SR.06/rest/dictionary/hierarchical/KATO")
    fun getProvinces(
        @Header("X-Egov-Mobile-Sso") sso: String,
        @Header("code") code: String
    ): Single<Province>

    /**
     * Sends attribute=filterByRegion by default with the caller's value, and the reply reuses the
     * Province model.
     */
    @GET("e-services/SR.06/rest/dictionary/linear/POPULATION_SERVICE_CENTERS")
    fun getCones(
        @Header("X-Egov-Mobile-Sso") sso: String,
        @Header("code") code: String,
        @Query("attribute") attribute: String = "filterByRegion",
        @Query("value") value: String
    ): Single<Province>


    @GET("e-services/SR.06/rest/dictionary/linear/POPULATION_SERVICE_CENTER_SERVICE")
    fun getServicesByCode(
        @Header("X-Egov-Mobile-Sso") sso: String,
        @Header("code") code: String,
        @Query("attribute") attribute: String = "population-service-center-service",
        @Query("value") value: String
    ): Single<Service>

    /**
     * The reply is parsed straight into a list of Long values with no Response wrapper, so HTTP
     * errors reach the subscriber as errors.
     */
    @POST("e-services/SR.06/rest/app/get-available-dates")
    fun getAvailableDate(
        @Header("X-Egov-Mobile-Sso") sso: String,
        @Header("code") code: String,
        @Body json: JsonObject
    ): Single<ArrayList<Long>>

    @POST("e-services/SR.06/rest/app/reserve-queue-con")
    fun makeReservation(
        @Header("X-Egov-Mobile-Sso") sso: String,
        @Header("code") code: String,
        @Body param: JsonObject
    ): Single<Response<JsonObject>>


    @POST("e-services/SR.07/rest/app/vehicle-inspections")
    fun sr07GetInfo(
        @Header("X-Egov-Mobile-Sso") sso: String,
        @Header("code") code: String,
        @Body json: JsonObject
    ): Single<Response<JsonObject>>


    @POST("e-services/SR.14/rest/app/send")
    fun sr14FetInfo(
        @Header("X-Egov-Mobile-Sso") sso: String,
        @Header("code") code: String,
        @Body json: JsonObject
    ): Single<Response<JsonObject>>

    @POST("e-services/SR.05/rest/app/check-document")
    fun sr05GetInfo(
        @Header("X-Egov-Mobile-Sso") sso: String,
        @Header("code") code: String,
        @Body json: JsonObject): Single<Response<JsonObject>>


    @POST("e-services/SR.03/rest/app/licenses")
    fun getSr03Info(
        @Header("X-Egov-Mobile-Sso") sso: String,
        @Header("code") code: String,
        @Body json: JsonObject
    ): Single<Response<JsonObject>>

    /**
     * serviceCode sits directly before rest/ with no slash of its own in the template, and encoded
     * = true lets a slash inside the value pass through unescaped.
     */
    @GET("e-services/{serviceCode}rest/dictionary-knp/hierarchical/{parentId}")
    fun getKnpHierarchical(
        @Header("X-Egov-Mobile-Sso") sso: String,
        @Header("code") code: String,
        @Path("serviceCode", encoded = true) serviceCode: String,
        @Path("parentId") parent_id: String
    ):Single<Response<JsonArray>>

    /**
     * service_code is percent-encoded here, unlike the encoded = true paths, so a slash in it
     * becomes %2F instead of a path separator.
     */
    @GET("e-services/{service_code}/rest/request-states/{request_number}")
    fun getStatus(
        @Header("X-Egov-Mobile-Sso") sso: String,
        @Header("code") code: String,
        @Path("service_code") service_code: String,
        @Path("request_number") request_number: String
    ): Single<Response<JsonObject>>

    /**
     * The iin argument is sent as the uin query parameter; service_code is inserted unescaped
     * because of encoded = true.
     */
    @GET("e-services/{service_code}/rest/app/v3/verification-types")
    fun verificationTypes(
        @Path("service_code", encoded = true) service_code: String,
        @Header("X-Egov-Mobile-Sso") sso: String,
        @Header("code") code: String,
        @Query("uin") iin: String
    ): Single<Response<VerificationTypes>>


    @POST("e-services/{service_code}/rest/app/gen-otp")
    fun generateOtp(
        @Path("service_code", encoded = true) service_code: String,
        @Header("X-Egov-Mobile-Sso") sso: String,
        @Header("code") code: String
    ): Single<Response<JsonObject>>


    @POST("e-services/{service_code}/rest/app/xml")
    fun generateXMLForSign(
        @Header("X-Egov-Mobile-Sso") sso: String,
        @Header("code") code: String,
        @Path("service_code") service_code: String,
        @Body json: JsonObject
    ): Single<Response<JsonObject>>

    /**
     * The body is converted to a String rather than a JSON object; p4004GenerateXMLForSign takes
     * the same arguments for the P40.04 path.
     */
    @GET("e-services/P10.01/rest/zags/{type}/{spouseIin}/{currentIin}")
    fun p1001GenerateXMLForSign(
        @Header("X-Egov-Mobile-Sso") sso: String,
        @Header("code") code: String,
        @Path("type") type: String,
        @Path("spouseIin") spouseIin: String,
        @Path("currentIin") currentIin: String
    ): Single<Response<String>>


    @GET("e-services/P40.04/rest/zags/{type}/{spouseIin}/{currentIin}")
    fun p4004GenerateXMLForSign(
        @Header("X-Egov-Mobile-Sso") sso: String,
        @Header("code") code: String,
        @Path("type") type: String,
        @Path("spouseIin") spouseIin: String,
        @Path("currentIin") currentIin: String
    ): Single<Response<String>>

    @POST("e-services/{service_code}/rest/app/send-eds")
    fun sendEds(
        @Header("X-Egov-Mobile-Sso") sso: String,
        @Header("code") code: String,
        @Path("service_code") service_code: String,
        @Body json: JsonObject
    ): Single<Response<JsonObject>>
}
