/*
 * Retrofit interface whose methods take their endpoint through @Url instead of a fixed path, so
 * callers supply the full or relative address. Authentication travels in a cookie header on every
 * method except getDocumentDetail, which takes a caller-built header map. The notification calls
 * also add X-Egov-Mobile-Sso, a code header and a uid QueryMap. Most methods return RxJava
 * Singles, and getNotifications is a suspend function. Singles typed with Response emit even on
 * non-2xx replies, while the others fail with an HTTP error instead.
 */
package kz.fenvomex.mgov.features.notifications.data

import com.google.gson.JsonObject
import io.reactivex.Single
import kz.fenvomex.mgov.features.request_history.data.NotificationResponseData
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.PUT
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface NotificationApi {

    @PUT
    fun putRequestAsRead(@Url endpoint: String, @Header("cookie") cookieSso: String): Single<String>

    @GET
    fun getRequestById(@Url endpoint: String, @Header("cookie") cookieSso: String): Single<SignRequestDetail>

    @PUT
    fun signDocument(@Url endpoint: String, @Header("cookie") cookieSso: String): Single<String>

    @GET
    fun getNotificationCount(@Url endpoint: String, @Header("cookie") cookieSso: String): Single<Response<JsonObject>>

    /**
     * Every header, including any authentication, comes from the map, so an empty map sends none.
     */
    @GET
    fun getDocumentDetail(
        @Url endpoint: String,
        @HeaderMap headers: Map<String, String>
    ): Single<DocumentDetail>
    @GET
    fun getSignRequestsCount(@Url endpoint: String, @Header("cookie") cookieSso: String): Single<Response<JsonObject>>

    /**
     * Same request as getNotification, exposed as a suspend call for coroutine callers;
     * Accept-Language selects the reply language.
     */
    @GET
    suspend fun getNotifications(
        @Url endpoint: String,
        @Header("Accept-Language") lang: String,
        @Header("cookie") cookieSso: String,
        @Header("X-Egov-Mobile-Sso") xsso: String,
        @Header("code") code: String,
        @QueryMap uid: Map<String, String>
    ) : Response<NotificationResponseData>

    @GET
    fun getNotification(
        @Url endpoint: String,
        @Header("Accept-Language") lang: String,
        @Header("cookie") cookieSso: String,
        @Header("X-Egov-Mobile-Sso") xsso: String,
        @Header("code") code: String,
        @QueryMap uid: Map<String, String>
    ) : Single<Response<NotificationResponseData>>

    /**
     * Wrapping the reply in Response lets the caller read the status code of a failed mark-as-read
     * instead of receiving an error.
     */
    @PUT
    fun putNotificationAsRead(
        @Url endpoint: String,
        @Header("cookie") cookieSso: String,
        @Header("code") code: String,
        @QueryMap uid: Map<String, String>
    ) : Single<Response<JsonObject>>

    @GET
    fun getSignRequests(@Url endpoint: String, @Header("cookie") cookieSso: String): Single<List<SignRequest>>
}
