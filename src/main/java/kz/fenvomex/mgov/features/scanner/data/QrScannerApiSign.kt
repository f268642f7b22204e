/*
 * Declares two Retrofit POST calls: one fetches a document to sign and one uploads the signed
 * document. Each takes a raw RequestBody and returns the JSON reply.
 */
package kz.fenvomex.mgov.features.scanner.data

import com.google.gson.JsonObject

import io.reactivex.Single

import kz.fenvomex.mgov.core.AppSettings

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface QrScannerApiSign {

    /**
     * When a call omits url, the default address goes through AppSettings.url on that call. A
     * caller may pass another URL instead.
     */
    @POST
    fun getXmlToSign(
        @Url url: String = AppSettings.url("https://m.egov.kz/egovmobile/services/GetDocToSignService"),
        @Body body: RequestBody
    ): Single<Response<JsonObject>>

    @POST
    fun putSignedDoc(
        @Url url: String = AppSettings.url("https://m.egov.kz/egovmobile/services/PutSignedDocService"),
        @Body body: RequestBody
    ): Single<Response<JsonObject>>
}
