/*
 * Declares the Retrofit endpoints for reading and changing notification subscriptions. Each
 * returns an RxJava Single that emits one parsed response or an error. Every method takes the same
 * two headers, a cookie string and the X-Egov-Mobile-Sso value, so callers must supply both on
 * each request. The GET calls read channel counts, channels, notification categories and
 * subscriptions. The PUT calls subscribe or unsubscribe at three levels: everything in a channel,
 * the channel itself, or one notification type within a channel.
 */
package kz.fenvomex.mgov.features.profile.presentation.settings.data.api

import io.reactivex.Single
import kz.fenvomex.mgov.core.model.ResponseInfo
import kz.fenvomex.mgov.features.profile.presentation.settings.data.models.ChannelCountInfo
import kz.fenvomex.mgov.features.profile.presentation.settings.data.models.ChannelsInfo
import kz.fenvomex.mgov.features.profile.presentation.settings.data.models.NotificationCategoryResponse
import kz.fenvomex.mgov.features.profile.presentation.settings.data.models.Subscribes
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface SettingsApi {

    @GET("nss/rest-v2/subscription/channels-count")
    fun fetchChannelCountInfo(
        @Header("cookie") cookieSso: String,
        @Header("X-Egov-Mobile-Sso") sso: String
    ): Single<ChannelCountInfo>

    @GET("nss/rest-v2/subscription/channels")
    fun fetchChannelsInfo(
        @Header("cookie") cookieSso: String,
        @Header("X-Egov-Mobile-Sso") sso: String
    ): Single<ChannelsInfo>

    @GET("nss/rest-v2/subscription/notification-category")
    fun fetchNotificationCategories(
        @Header("cookie") cookieSso: String,
        @Header("X-Egov-Mobile-Sso") sso: String
    ): Single<NotificationCategoryResponse>

    @GET("nss/rest-v2/subscription/subscribes")
    fun fetchSubscribes(
        @Header("cookie") cookieSso: String,
        @Header("X-Egov-Mobile-Sso") sso: String
    ): Single<Subscribes>

    /**
     * Here the channel id is part of the path, so channelId 3 requests subscribeall/3. The
     * channel-level calls below send it as a query parameter instead.
     */
    @PUT("nss/rest-v2/subscription/subscribeall/{channelId}")
    fun subscribeAll(
        @Header("cookie") cookieSso: String,
        @Header("X-Egov-Mobile-Sso") sso: String,
        @Path("channelId") channelId: Int
    ): Single<ResponseInfo>

    @PUT("nss/rest-v2/subscription/channel-subscribe")
    fun subscribeChannel(
        @Header("cookie") cookieSso: String,
        @Header("X-Egov-Mobile-Sso") sso: String,
        @Query("channelId") channelId: Int,
    ): Single<ResponseInfo>

    /**
     * Sends both ids as query parameters, targeting one notification type within one channel.
     */
    @PUT("nss/rest-v2/subscription/subscribe")
    fun subscribeNotification(
        @Header("cookie") cookieSso: String,
        @Header("X-Egov-Mobile-Sso") sso: String,
        @Query("channelId") channelId: Int,
        @Query("notificationTypeId") notificationTypeId: Int
    ): Single<ResponseInfo>

    /**
     * Uses the same path form as subscribeAll, with the channel id placed in the URL.
     */
    @PUT("nss/rest-v2/subscription/unsubscribeall/{channelId}")
    fun unsubscribeAll(
        @Header("cookie") cookieSso: String,
        @Header("X-Egov-Mobile-Sso") sso: String,
        @Path("channelId") channelId: Int
    ): Single<ResponseInfo>

    @PUT("nss/rest-v2/subscription/channel-unsubscribe")
    fun unsubscribeChannel(
        @Header("cookie") cookieSso: String,
        @Header("X-Egov-Mobile-Sso") sso: String,
        @Query("channelId") channelId: Int,
    ): Single<ResponseInfo>

    /**
     * Reverses subscribeNotification and takes the same two query parameters.
     */
    @PUT("nss/rest-v2/subscription/unsubscribe")
    fun unsubscribeNotification(
        @Header("cookie") cookieSso: String,
        @Header("X-Egov-Mobile-Sso") sso: String,
        @Query("channelId") channelId: Int,
        @Query("notificationTypeId") notificationTypeId: Int
    ): Single<ResponseInfo>
}
