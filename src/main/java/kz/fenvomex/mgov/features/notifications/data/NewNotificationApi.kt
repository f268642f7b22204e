/*
 * Retrofit interface for the versioned notification endpoints, where every call sends the
 * X-Egov-Mobile-Sso header. getCategories returns an RxJava Single. The other calls are suspend
 * functions returning Response, so callers must check the HTTP status themselves. Signing requests
 * are fetched by id with getSigningRequest, and their outcome is posted as a JSON body to
 * updateSignStatus.
 */
package kz.fenvomex.mgov.features.notifications.data

import com.google.gson.JsonObject
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface NewNotificationApi {
    @GET("api/notification/v1/get-categories")
    fun getCategories(
        @Header("X-Egov-Mobile-Sso") xsso: String
    ): Single<CategoriesResponse>

    /**
     * Retrofit merges all five QueryMaps into one query string, so the map keys become the
     * parameter names; mapOf("page" to 2) adds page=2. Retrofit rejects null keys or values in a
     * QueryMap.
     */
    @GET("api/notification/v1/get-notifications")
    suspend fun getNotificationsById(
        @Header("X-Egov-Mobile-Sso") xsso: String,
        @QueryMap id: Map<String, Int>,
        @QueryMap includeUnread: Map<String, Boolean>,
        @QueryMap includeRead: Map<String, Boolean>,
        @QueryMap sort: Map<String, String>,
        @QueryMap page: Map<String, Int>
    ): Response<NotificationResponse>

    @GET("api/notification/v1/signing-request/{id}")
    suspend fun getSigningRequest(
        @Header("X-Egov-Mobile-Sso") xsso: String,
        @Path("id") id: Int
    ): Response<SignResponseObject>

    @GET("api/notification/v1/read-report/{id}")
    suspend fun sendReadReport(
        @Header("X-Egov-Mobile-Sso") xsso: String,
        @Path("id") id: Int
    ): Response<Unit>

    /**
     * The JsonObject body is sent as-is, so the caller builds its fields.
     */
    @POST("api/notification/v1/signing-request/status")
    suspend fun updateSignStatus(
        @Header("X-Egov-Mobile-Sso") xsso: String,
        @Body body: JsonObject
    ): Response<Unit>
}
