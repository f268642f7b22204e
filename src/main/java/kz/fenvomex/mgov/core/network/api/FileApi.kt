/*
 * Retrofit endpoints for fetching files and posting sign results. Each takes a full URL through
 * @Url and returns the raw retrofit2 Response inside an RxJava Single, so callers check status
 * codes and read the body themselves.
 */
package kz.fenvomex.mgov.core.network.api

import io.reactivex.Single

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface FileApi {
    @GET
    fun downloadFile(
            @Header("sso") sso: String,
            @Url url: String): Single<retrofit2.Response<ResponseBody>>

    @GET
    fun downloadXml(@Url url: String): Single<retrofit2.Response<ResponseBody>>

    /**
     * The same GET as the first downloadFile, but the session token goes in the X-Egov-Mobile-Sso
     * header instead of sso.
     */
    @GET
    fun downloadDigiLockerFile(
            @Header("X-Egov-Mobile-Sso") sso: String,
            @Url url: String): Single<retrofit2.Response<ResponseBody>>

    @POST
    fun downloadFile(
        @Header("sso") sso: String,
        @Header("Content-Type") contentType: String = "application/json",
        @Url url: String,
        @Body requestBody: RequestBody): Single<retrofit2.Response<ResponseBody>>

    @POST
    fun putSignResult(
        @Url url: String,
        @Body requestBody: RequestBody
    ): Single<retrofit2.Response<ResponseBody>>

    @POST
    fun putSignResultInitiator(
        @Url url: String,
        @Body requestBody: RequestBody
    ): Single<retrofit2.Response<ResponseBody>>
}
