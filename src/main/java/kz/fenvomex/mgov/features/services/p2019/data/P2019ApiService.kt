/*
 * Declares the Retrofit calls that DefaultTaxStatementRepository uses for the P20.19 flow. Each
 * method takes its full address through @Url, so the caller picks the endpoint on every call, and
 * each one sends the X-Egov-Mobile-Sso and code headers. Replies arrive as Single values: a raw
 * JsonObject for both POST calls and P2019StatusPageModel for the GET call.
 */
package kz.fenvomex.mgov.features.services.p2019.data

import com.google.gson.JsonObject
import io.reactivex.Single
import kz.fenvomex.mgov.features.services.p2019.data.model.request.P2019StatusPageModel
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface P2019ApiService {

    @POST
    fun generateXmlServiceP2019(@Url endpoint: String, @Header("X-Egov-Mobile-Sso") sso:String, @Header("code") iin:String, @Body body: RequestBody) : Single<JsonObject>
    @POST
    fun sendEdsServiceP2019(@Url endpoint: String, @Header("X-Egov-Mobile-Sso") sso:String, @Header("code") iin:String, @Body body: JsonObject) : Single<JsonObject>
    @GET
    fun getStatusPageInfoP2019(@Url endpoint: String, @Header("X-Egov-Mobile-Sso") sso:String, @Header("code") iin:String) : Single<P2019StatusPageModel>

}
