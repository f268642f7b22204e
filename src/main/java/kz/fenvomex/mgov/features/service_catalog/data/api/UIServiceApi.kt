/*
 * Retrofit endpoints that each POST a JsonObject body to a "classes/" path and return the response
 * as an untyped JsonObject in a Single, leaving all parsing to callers. Every method takes the
 * same two X-Parse headers. Their Kotlin default values apply only when the caller omits the
 * argument. If a caller passes null explicitly, Retrofit leaves that header off the request.
 * Because each body is a free-form JsonObject, what a response contains depends entirely on the
 * JSON the caller builds.
 */
package kz.fenvomex.mgov.features.service_catalog.data.api

import com.google.gson.JsonObject
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface UIServiceApi {

    /**
     * Posts to the Services4 class, whatever version the method name suggests.
     */
    @POST("classes/Services4")
    fun getServices(
        @Header("X-Parse-Application-Id") appId: String? = "YOUR_PARSE_APPLICATION_ID",
        @Header("X-Parse-Client-Key") clientKey: String? = "YOUR_PARSE_CLIENT_KEY",
        @Body body: JsonObject
    ): Single<JsonObject>

    @POST("classes/QRCompany")
    fun getQrCompanyList(
        @Header("X-Parse-Application-Id") appId: String? = "YOUR_PARSE_APPLICATION_ID",
        @Header("X-Parse-Client-Key") clientKey: String? = "YOUR_PARSE_CLIENT_KEY",
        @Body body: JsonObject
    ): Single<JsonObject>

    /**
     * The name says vacancies, but the request goes to the Requirements class.
     */
    @POST("classes/Requirements")
    fun getQrVacancyList(
        @Header("X-Parse-Application-Id") appId: String? = "YOUR_PARSE_APPLICATION_ID",
        @Header("X-Parse-Client-Key") clientKey: String? = "YOUR_PARSE_CLIENT_KEY",
        @Body body: JsonObject
    ): Single<JsonObject>

    /**
     * getTemplates hits TemplatesV4, while getTemplatesV2 below hits TemplatesV2; pick by the
     * path, not by the name.
     */
    @POST("classes/TemplatesV4")
    fun getTemplates(
        @Header("X-Parse-Application-Id") appId: String? = "YOUR_PARSE_APPLICATION_ID",
        @Header("X-Parse-Client-Key") clientKey: String? = "YOUR_PARSE_CLIENT_KEY",
        @Body body: JsonObject
    ): Single<JsonObject>

    @POST("classes/TemplatesV2")
    fun getTemplatesV2(
        @Header("X-Parse-Application-Id") appId: String? = "YOUR_PARSE_APPLICATION_ID",
        @Header("X-Parse-Client-Key") clientKey: String? = "YOUR_PARSE_CLIENT_KEY",
        @Body body: JsonObject
    ): Single<JsonObject>

    @POST("classes/PaymentTemplates")
    fun getPaymentTemplates(
        @Header("X-Parse-Application-Id") appId: String? = "YOUR_PARSE_APPLICATION_ID",
        @Header("X-Parse-Client-Key") clientKey: String? = "YOUR_PARSE_CLIENT_KEY",
        @Body body: JsonObject
    ): Single<JsonObject>

    @POST("classes/Payments")
    fun getPayments(
        @Header("X-Parse-Application-Id") appId: String? = "YOUR_PARSE_APPLICATION_ID",
        @Header("X-Parse-Client-Key") clientKey: String? = "YOUR_PARSE_CLIENT_KEY",
        @Body body: JsonObject
    ): Single<JsonObject>

    /**
     * getRemoteConfig and getRemoteConfigEds share the same signature and differ only in the class
     * path.
     */
    @POST("classes/RemoteConfig")
    fun getRemoteConfig(
        @Header("X-Parse-Application-Id") appId: String? = "YOUR_PARSE_APPLICATION_ID",
        @Header("X-Parse-Client-Key") clientKey: String? = "YOUR_PARSE_CLIENT_KEY",
        @Body body: JsonObject
    ): Single<JsonObject>

    @POST("classes/RemoteConfigEds")
    fun getRemoteConfigEds(
        @Header("X-Parse-Application-Id") appId: String? = "YOUR_PARSE_APPLICATION_ID",
        @Header("X-Parse-Client-Key") clientKey: String? = "YOUR_PARSE_CLIENT_KEY",
        @Body body: JsonObject
    ): Single<JsonObject>
}
