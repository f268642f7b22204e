/*
 * Declares the Retrofit endpoints for the inbox service: listing the inbox, fetching details of a
 * request, payment or notification, and marking requests or payments as read. Every call sends the
 * same two headers and passes extra query parameters through a map that the caller builds.
 */
package kz.fenvomex.mgov.features.request_history.data

import com.google.gson.JsonObject
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface InboxApi {

    @GET("oinbox-v2-read/inbox")
    fun getInboxData(
        @Header("X-Egov-Mobile-Sso") sso: String,
        @Header("code") code: String,
        @QueryMap map: Map<String, String>
    ): Single<InboxResponseData?>

    /**
     * Hits the same endpoint as getInboxData but as a suspend call returning Response, so HTTP
     * error codes arrive as a non-successful Response instead of as an error in a Single.
     */
    @GET("oinbox-v2-read/inbox")
    suspend fun getInboxDataCourutines(
        @Header("X-Egov-Mobile-Sso") sso: String,
        @Header("code") code: String,
        @QueryMap map: Map<String, String>
    ): Response<InboxResponseData?>

    /**
     * Uses PUT on the same path that getRequestInfo reads with GET; payments use their own path
     * below.
     */
    @PUT("oinbox-v2-requests/{id}")
    fun markAsRead(
        @Header("X-Egov-Mobile-Sso") sso: String,
        @Header("code") code: String,
        @Path("id") id: String,
        @QueryMap map: Map<String, String>
    ): Single<Response<JsonObject>?>

    @PUT("oinbox-v2-payments/{id}")
    fun markAsReadPayment(
        @Header("X-Egov-Mobile-Sso") sso: String,
        @Header("code") code: String,
        @Path("id") id: String,
        @QueryMap map: Map<String, String>
    ): Single<Response<JsonObject>?>

    @GET("oinbox-v2-requests/{id}")
    fun getRequestInfo(
        @Header("X-Egov-Mobile-Sso") sso: String,
        @Header("code") code: String,
        @Path("id") id: String,
        @QueryMap map: Map<String, String>
    ): Single<Response<JsonObject>?>

    @GET("oinbox-v2-payments/{id}")
    fun getPaymentInfo(
        @Header("X-Egov-Mobile-Sso") sso: String,
        @Header("code") code: String,
        @Path("id") id: String,
        @QueryMap map: Map<String, String>
    ): Single<Response<JsonObject>?>

    /**
     * Unlike the other calls, this one adds a read query parameter alongside the map and parses
     * the body into NotificationDetail.
     */
    @GET("oinbox-v2-notification/{id}")
    fun getNotificationInfo(
        @Header("X-Egov-Mobile-Sso") sso: String,
        @Header("code") code: String,
        @Path("id") id: String,
        @QueryMap map: Map<String, String>,
        @Query("read") read: Boolean
    ): Single<Response<NotificationDetail?>?>
}
