/*
 * Declares the Retrofit calls the repository makes. Every method takes a full URL through @Url,
 * which overrides the Retrofit base URL. Every method sends the SSO token in X-Egov-Mobile-Sso and
 * the encrypted IIN in code. GET methods read data, while POST methods carry a body, either a Gson
 * JsonObject or a prebuilt RequestBody.
 */
package kz.fenvomex.mgov.features.services.p6132.data

import com.google.gson.JsonObject

import io.reactivex.Single

import java.util.Locale

import kz.fenvomex.mgov.features.services.p4007.model.CurrentUserP4007

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface P6132ServiceApi {

    /**
     * Accept-Language defaults to the device locale's language code in upper case, e.g. "ru"
     * becomes "RU". The default applies only when a Kotlin caller omits the argument, as the
     * repository does.
     */
    @GET
    fun childCheck(
        @Header("X-Egov-Mobile-Sso") sso: String,
        @Header("code") code: String,
        @Header("Accept-Language") language: String = Locale.getDefault().language.uppercase(Locale.getDefault()),
        @Url endpoint: String
    ): Single<ChildCheckResponse>

    /**
     * Unlike childCheck and getCurrentUser, this call sends no Accept-Language header.
     */
    @GET
    fun searchPerson(
        @Header("X-Egov-Mobile-Sso") sso: String,
        @Header("code") code: String,
        @Url endpoint: String
    ): Single<SearchPersonResult>

    @GET
    fun getCurrentUser(
        @Header("X-Egov-Mobile-Sso") sso: String,
        @Header("code") code: String,
        @Header("Accept-Language") language: String = Locale.getDefault().language.uppercase(Locale.getDefault()),
        @Url endpoint: String
    ): Single<CurrentUserP4007>

    /**
     * With a plain result type, a non-2xx status fails the Single instead of producing a value.
     * This holds for every method here except getGuardianshipChild.
     */
    @GET
    fun getChildInfo(
        @Url endpoint: String,
        @Header("X-Egov-Mobile-Sso") sso: String,
        @Header("code") code: String,
    ): Single<ChildCheckResponse>

    @GET
    fun getSpouseInfo(
        @Url endpoint: String,
        @Header("X-Egov-Mobile-Sso") sso: String,
        @Header("code") code: String,
    ): Single<MarriageAct>

    /**
     * Returns the Response wrapper, so a non-2xx status arrives as a value rather than an error,
     * and the repository checks the code itself.
     */
    @GET
    fun getGuardianshipChild(
        @Url endpoint: String,
        @Header("X-Egov-Mobile-Sso") sso: String,
        @Header("code") code: String,
    ): Single<Response<GuardinshipChildInfo>>

    @GET
    fun getGcvpCode(
        @Url endpoint: String,
        @Header("X-Egov-Mobile-Sso") sso: String,
        @Header("code") code: String,
    ): Single<String>

    @GET
    fun getStatusPageInfo(
        @Url endpoint: String,
        @Header("X-Egov-Mobile-Sso") sso: String,
        @Header("code") code: String,
    ): Single<BirthAllowanceResult>

    /**
     * The reply is kept as a raw JsonObject so the caller can pick out the "xml" field.
     */
    @POST
    fun generateBankStatusXml(
        @Url endpoint: String,
        @Header("X-Egov-Mobile-Sso") sso: String,
        @Header("code") code: String,
        @Body jsonBody: JsonObject
    ): Single<JsonObject>

    @POST
    fun getBankInfoSigned(
        @Url endpoint: String,
        @Header("X-Egov-Mobile-Sso") sso: String,
        @Header("code") code: String,
        @Body jsonBody: JsonObject
    ): Single<BankStatusInfoModel>

    /**
     * Takes a RequestBody instead of a JsonObject, so the caller fixes the exact JSON text and
     * media type.
     */
    @POST
    fun generateXmlService(
        @Url endpoint: String,
        @Header("X-Egov-Mobile-Sso") sso: String,
        @Header("code") code: String,
        @Body body: RequestBody
    ): Single<JsonObject>

    @POST
    fun sendEdsService(
        @Url endpoint: String,
        @Header("X-Egov-Mobile-Sso") sso: String,
        @Header("code") code: String,
        @Body body: JsonObject
    ): Single<JsonObject>

}
