/*
 * Retrofit calls to the identity provider's OAuth code and approvals endpoints. Both are
 * form-encoded POSTs that send sso and client_id as fields with a Cookie header and return the
 * JSON reply inside a Single.
 */
package kz.fenvomex.mgov.core.network.api

import com.google.gson.JsonObject

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface IdpApi {
    /**
     * Unless a caller overrides them, the Content-Type header and the scope field use the defaults
     * below.
     */
    @FormUrlEncoded
    @POST("idp/auth/oauth/code")
    fun getAuthCode(
            @Header("Cookie") cookie: String,
            @Header("Content-Type") contentType: String = "application/x-www-form-urlencoded; charset=utf-8",
            @Field("sso") sso: String,
            @Field("client_id") clientId: String,
            @Field("scope") scope: String = "user:basic:read"
    ): Single<Response<JsonObject>>

    @FormUrlEncoded
    @POST("idp/auth/oauth/approvals")
    fun getApprovals(
            @Header("Cookie") cookie: String,
            @Field("sso") sso: String,
            @Field("client_id") clientId: String
    ): Single<Response<JsonObject>>
}
