/*
 * Declares the Retrofit HTTP calls for the EDS flow. Each call returns an RxJava Single that emits
 * the raw ResponseBody, and parsing is left to the callers. The full address comes from the @Url
 * argument at call time. Every call also sends build, platform and lang headers, with platform
 * defaulting to "android". The six POST calls carry an XML RequestBody and default Content-Type to
 * text/xml, while the availability check is a GET with no body. Callers pass endpoint, build and
 * lang by name so that the defaulted headers can be skipped.
 */
package kz.fenvomex.mgov.features.eds.data.api

import io.reactivex.Single
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface EdsCreationApi {

    @POST
    fun sendRequestXml(@Body body: RequestBody,
                       @Header("Content-Type") type: String = "text/xml",
                       @Url endpoint: String,
                       @Header("build") build: Int,
                       @Header("platform") platform: String = "android",
                       @Header("lang") lang: String): Single<ResponseBody>

    @POST
    fun revokeCertificate(@Body body: RequestBody,
                          @Header("Content-Type") type: String = "text/xml",
                          @Url endpoint: String,
                          @Header("build") build: Int,
                          @Header("platform") platform: String = "android",
                          @Header("lang") lang: String): Single<ResponseBody>

    @POST
    fun checkRequestStatus(@Body body: RequestBody,
                           @Header("Content-Type") type: String = "text/xml",
                           @Url endpoint: String,
                           @Header("build") build: Int,
                           @Header("platform") platform: String = "android",
                           @Header("lang") lang: String): Single<ResponseBody>

    /**
     * Adds one more header, sign, which defaults to true. Because it is the first parameter,
     * callers must name the later arguments to keep that default.
     */
    @POST
    fun generateSignedXml(@Header("sign") code: Boolean = true,
                          @Body body: RequestBody,
                          @Header("Content-Type") type: String = "text/xml",
                          @Url endpoint: String,
                          @Header("build") build: Int,
                          @Header("platform") platform: String = "android",
                          @Header("lang") lang: String): Single<ResponseBody>

    @POST
    fun getAgreementXml(@Body body: RequestBody,
                        @Header("Content-Type") type: String = "text/xml",
                        @Url endpoint: String,
                        @Header("build") build: Int,
                        @Header("platform") platform: String = "android",
                        @Header("lang") lang: String): Single<ResponseBody>

    @POST
    fun getUserAllCertificates(@Body body: RequestBody,
                               @Header("Content-Type") type: String = "text/xml",
                               @Url endpoint: String,
                               @Header("build") build: Int,
                               @Header("platform") platform: String = "android",
                               @Header("lang") lang: String): Single<ResponseBody>

    /**
     * A GET with no body, so this call sets no Content-Type header and only endpoint, build,
     * platform and lang are sent.
     */
    @GET
    fun isEdsCreationAvailable(@Url endpoint: String,
                               @Header("build") build: Int,
                               @Header("platform") platform: String = "android",
                               @Header("lang") lang: String): Single<ResponseBody>
}
