/*
 * Retrofit suspend endpoints for signature verification; each takes an absolute URL via @Url and
 * streams the raw body, so callers check the status and parse the body.
 */
package kz.fenvomex.mgov.core.network.api

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Streaming
import retrofit2.http.Url

interface VerifySignApi {

    @GET
    @Streaming
    suspend fun getOcspResult(@Url url: String): Response<ResponseBody>

    @GET
    @Streaming
    suspend fun downloadCertificate(@Url url: String): Response<ResponseBody>

    /**
     * Content-Type defaults to a timestamp query; the body is the already encoded request bytes.
     */
    @POST
    @Streaming
    suspend fun getTimestampResponse(
        @Header("Content-Type") header: String = "application/timestamp-query",
        @Url url: String,
        @Body request: ByteArray
    ): Response<ResponseBody>
}
