/*
 * Retrofit interface of suspend functions. Relative paths resolve against the Retrofit base URL.
 * Most calls return Response, so an HTTP error comes back as an unsuccessful Response rather than
 * an exception. getMarriageInfo and downloadFile return the body directly, so a non-2xx reply
 * throws HttpException. Three methods share the dictionary/linear endpoint and differ only in the
 * type sent.
 */
package kz.fenvomex.mgov.features.services.p250.data

import java.util.HashMap
import kz.fenvomex.mgov.features.services.p250.presentation.AddVehicleFragment
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The P2.50 (assets and liabilities declaration) service API. Every call carries the headers
 * P250ServiceRepositoryImpl builds (SSO, encrypted IIN, version, time zone, language).
 */
interface P250Api {
    /**
     * The PersonRequest body identifies the person whose record is requested.
     */
    @POST("e-services/P2.50/rest/gbdfl/person")
    suspend fun getPersonInfo(
        @HeaderMap headers: HashMap<String, Any>,
        @Body request: PersonRequest
    ): Response<GridResponse>

    /**
     * Same endpoint as getCountries and getDeclarationTypes; TypeRequestBody.type selects the
     * dictionary.
     */
    @POST("e-services/P2.50/rest/dictionary/linear")
    suspend fun getCurrencies(
        @HeaderMap headers: HashMap<String, Any>,
        @Body request: TypeRequestBody
    ): Response<GridResponse>

    /**
     * Returns GridResponse unwrapped, so an HTTP error surfaces as a thrown HttpException that the
     * caller must catch.
     */
    @POST("e-services/P2.50/rest/zags/marriage")
    suspend fun getMarriageInfo(
        @HeaderMap headers: HashMap<String, Any>,
        @Body request: PersonRequest
    ): GridResponse

    @POST("e-services/P2.50/rest/social-payments")
    suspend fun getSocialPaymentInfo(
        @HeaderMap headers: HashMap<String, Any>,
        @Body request: SocialPaymentRequest
    ): Response<SocPaymentsResponse>

    @POST("e-services/P2.50/rest/dictionary/linear")
    suspend fun getCountries(
        @HeaderMap headers: HashMap<String, Any>,
        @Body request: TypeRequestBody
    ): Response<GridResponse>

    @POST("e-services/P2.50/rest/dictionary/linear")
    suspend fun getDeclarationTypes(
        @HeaderMap headers: HashMap<String, Any>,
        @Body request: TypeRequestBody
    ): Response<GridResponse>

    /**
     * GET with no body; the person comes only from the headers.
     */
    @GET("e-services/P2.50/rest/realty")
    suspend fun getEstatesInfo(
        @HeaderMap headers: HashMap<String, Any>
    ): Response<List<RealEstateDTO>>

    /**
     * The reply is parsed straight into the presentation layer's VehicleEntity.
     */
    @GET("e-services/P2.50/rest/vehicles")
    suspend fun getCarsInfo(
        @HeaderMap headers: HashMap<String, Any>
    ): Response<List<AddVehicleFragment.VehicleEntity>>

    /**
     * Uses the hierarchical dictionary endpoint, unlike the linear lookups above.
     */
    @POST("e-services/P2.50/rest/dictionary/hierarchical")
    suspend fun getTaxOrgs(
        @HeaderMap headers: HashMap<String, Any>,
        @Body request: TaxOrgRequest
    ): Response<GridResponse>

    @POST("e-services/P2.50/rest/app/verification-types")
    suspend fun getVerificationTypes(
        @HeaderMap headers: HashMap<String, Any>,
        @Body request: PersonRequest
    ): Response<VerificationTypesResponse>

    /**
     * Two XML generators exist: this one takes P250Request, and generateP250NewXml takes
     * P250RequestNew at app/xml-new.
     */
    @POST("e-services/P2.50/rest/app/xml")
    suspend fun generateP250xml(
        @HeaderMap headers: HashMap<String, Any>,
        @Body request: P250Request
    ): Response<P250ResponseXML>

    @POST("e-services/P2.50/rest/app/xml-new")
    suspend fun generateP250NewXml(
        @HeaderMap headers: HashMap<String, Any>,
        @Body request: P250RequestNew
    ): Response<P250ResponseXML>

    /**
     * Sends the signed XML as a SignedXmlRequest.
     */
    @POST("e-services/P2.50/rest/app/send-eds")
    suspend fun sendSignedXML(
        @HeaderMap headers: HashMap<String, Any>,
        @Body request: SignedXmlRequest
    ): Response<SignedXmlResponse>

    /**
     * The reply's params are what P250StatusViewModel parses into title, applicant, date and
     * documents.
     */
    @POST("e-services/P2.50/rest/request-states")
    suspend fun getStatus(
        @HeaderMap headers: HashMap<String, Any>,
        @Body request: StatusRequest
    ): Response<GridResponse>

    @GET
    suspend fun downloadFile(
        @Header("X-Egov-Mobile-Sso") sso: String,
        @Url url: String?
    ): ResponseBody
}
