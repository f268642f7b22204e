/*
 * Declares Retrofit calls to fetch a page of notifications by query map, fetch a count, and mark a
 * notification as read. Each call takes its full address through @Url and sends a cookie header.
 * The fetch and mark calls also send the SSO and code headers. Replies are wrapped in Response, so
 * non-2xx statuses arrive as values rather than as Single errors.
 */
package kz.fenvomex.mgov.features.notifications

import com.google.gson.JsonObject

import io.reactivex.Single

import kz.fenvomex.mgov.features.request_history.data.NotificationResponseData

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface NotificationApi {

    @GET
    fun getNotification(
        @Url url: String,
        @Header("cookie") cookie: String,
        @Header("X-Egov-Mobile-Sso") mgovSso: String,
        @Header("code") code: String,
        @QueryMap query: Map<String, String>
    ): Single<Response<NotificationResponseData>>

    @GET
    fun getNotificationCount(
            @Url url: String,
            @Header("cookie") cookie: String
    ): Single<Response<JsonObject>>

    @PUT
    fun putNotificationAsRead(
            @Url url: String,
            @Header("cookie") cookie: String,
            @Header("X-Egov-Mobile-Sso") mgovSso: String,
            @Header("code") code: String,
            @QueryMap query: Map<String, String>
    ): Single<Response<JsonObject>>
}
