/*
 * Declares the HTTP calls the service screens make, as a Retrofit interface whose implementation
 * Retrofit generates at runtime. Every method takes its address as an @Url argument, so no path is
 * fixed here and the caller picks the full or relative address for each call. Older calls pass the
 * session and locale headers one by one, while newer ones take a prepared header map; getBase and
 * the three benefit checks take no header parameter at all. Each call returns an RxJava Single,
 * which needs an RxJava call adapter on the Retrofit instance and sends the request only when
 * subscribed.
 */
package kz.fenvomex.mgov.features.services.p4007.viewmodel

import com.google.gson.JsonObject

import io.reactivex.Single

import kz.fenvomex.mgov.features.dynamic_services.data.BenefitOrphans
import kz.fenvomex.mgov.features.dynamic_services.data.BenefitWithoutParents
import kz.fenvomex.mgov.features.services.p1818.data.AdditionalIncomeRequest
import kz.fenvomex.mgov.features.services.p1818.data.AdditionalIncomeResponse
import kz.fenvomex.mgov.features.services.p1818.data.CategoryRequest
import kz.fenvomex.mgov.features.services.p1818.data.CategoryResponse
import kz.fenvomex.mgov.features.services.p1818.data.GeneratedXMLResponse
import kz.fenvomex.mgov.features.services.p1818.data.HomeInformationRequest
import kz.fenvomex.mgov.features.services.p1818.data.HomeInformationResponse
import kz.fenvomex.mgov.features.services.p1818.data.OrganizationIINRequest
import kz.fenvomex.mgov.features.services.p1818.data.OrganizationIINResponse
import kz.fenvomex.mgov.features.services.p1818.data.PersonGbdflRequest
import kz.fenvomex.mgov.features.services.p1818.data.PersonGbdflResponse
import kz.fenvomex.mgov.features.services.p1818.data.ReasonRequest
import kz.fenvomex.mgov.features.services.p1818.data.ReasonsResponse
import kz.fenvomex.mgov.features.services.p1818.data.RelationShipRequest
import kz.fenvomex.mgov.features.services.p1818.data.RelationShipResponse
import kz.fenvomex.mgov.features.services.p1818.data.SignXMLRequest
import kz.fenvomex.mgov.features.services.p1818.data.SignXMLResponse
import kz.fenvomex.mgov.features.services.p1818.data.SigningParamsP1818
import kz.fenvomex.mgov.features.services.p1818.data.StatusRequest
import kz.fenvomex.mgov.features.services.p1818.data.StatusResponse
import kz.fenvomex.mgov.features.services.p1818.data.SubCategoryRequest
import kz.fenvomex.mgov.features.services.p1818.data.SubCategoryResponse
import kz.fenvomex.mgov.features.services.p1818.data.VerificationRequest
import kz.fenvomex.mgov.features.services.p1818.data.VerificationResponse
import kz.fenvomex.mgov.features.services.p1818.data.WorkTypeRequest
import kz.fenvomex.mgov.features.services.p1818.data.WorkTypeResponse

import kz.fenvomex.mgov.features.services.p7001.data.ApplicationTypeRequest
import kz.fenvomex.mgov.features.services.p7001.data.ApplicationTypeResponse
import kz.fenvomex.mgov.features.services.p7001.data.OwnRightsRequest
import kz.fenvomex.mgov.features.services.p7001.data.OwnRightsResponse
import kz.fenvomex.mgov.features.services.p7001.data.P7001ApplicationData
import kz.fenvomex.mgov.features.services.p7001.data.P7001GeneratedXML
import kz.fenvomex.mgov.features.services.p7001.data.P7001PayRequest
import kz.fenvomex.mgov.features.services.p7001.data.P7001PayResponse
import kz.fenvomex.mgov.features.services.p7001.data.P7001SignedXMLRequest
import kz.fenvomex.mgov.features.services.p7001.data.P7001TaxStructuresResponse
import kz.fenvomex.mgov.features.services.p7001.data.P7001VerificationTypesResponse
import kz.fenvomex.mgov.features.services.p7001.data.StaticCostDataResponse
import kz.fenvomex.mgov.features.services.p7001.data.StatusP7001Request
import kz.fenvomex.mgov.features.services.p7001.data.StatusP7001Response
import kz.fenvomex.mgov.features.services.p7001.data.TBDRequest
import kz.fenvomex.mgov.features.services.p7001.data.TBDResponse
import kz.fenvomex.mgov.features.services.p7001.data.TBDStockCategoriesRequest
import kz.fenvomex.mgov.features.services.p7001.data.TBDStockCategoriesResponse
import kz.fenvomex.mgov.features.services.p7001.data.TBDStockRegionsRequest
import kz.fenvomex.mgov.features.services.p7001.data.TBDStockRegionsResponse
import kz.fenvomex.mgov.features.services.p7001.data.TBDStockRegistrationsReasonRequest
import kz.fenvomex.mgov.features.services.p7001.data.TBDStockRegistrationsReasonResponse
import kz.fenvomex.mgov.features.services.p7001.data.TBDStockResponse
import kz.fenvomex.mgov.features.services.p7001.data.TBDStockSeriesRequest
import kz.fenvomex.mgov.features.services.p7001.data.TBDStockSeriesResponse
import kz.fenvomex.mgov.features.services.p7001.data.TBDStockTypesRequest
import kz.fenvomex.mgov.features.services.p250.data.GridResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

/**
 * Methods that share a name here (initiateGenerateXML and initiateVerificationTypes) are Kotlin
 * overloads told apart by their parameters. The argument a caller passes picks the response type,
 * and for initiateVerificationTypes it also decides between a POST with a body and a GET without
 * one. Most results are wrapped in a Retrofit Response, so a non-2xx status reaches the subscriber
 * as a value to inspect rather than as an error.
 */
interface MainServiceApi {

    /**
     * Serializes the JsonObject body with the converter on the Retrofit instance and sends the
     * named headers; the Int version header goes out as its decimal text. Leaving contentType out
     * sends "application/json". Retrofit treats a Content-Type header parameter as the body's
     * media type, not as an ordinary header, and throws when building the request if the value is
     * malformed.
     */
    @POST
    fun postLinear(
            @Header("X-Egov-Mobile-Sso") sso: String,
            @Header("code")code: String,
            @Header("version")version: Int,
            @Header("timezone") timezone: String,
            @Header("Content-Type") contentType: String = "application/json",
            @Header("lang") lang: String,
            @Body body: JsonObject,
            @Url endpoint: String
    ): Single<Response<JsonObject>>

    /**
     * Takes exactly the same parameters and headers as postLinear, so the request it sends differs
     * only by the endpoint and body the caller passes; nothing in the declaration tells the two
     * apart.
     */
    @POST
    fun postHierarchical(
            @Header("X-Egov-Mobile-Sso") sso: String,
            @Header("code")code: String,
            @Header("version")version: Int,
            @Header("timezone") timezone: String,
            @Header("Content-Type") contentType: String = "application/json",
            @Header("lang")lang: String,
            @Body body: JsonObject,
            @Url endpoint: String
    ): Single<Response<JsonObject>>

    /**
     * A third copy of the postHierarchical declaration; each copy's headers are declared
     * separately, so changing one leaves the other two as they were.
     */
    @POST
    fun postHierarchical2(
            @Header("X-Egov-Mobile-Sso") sso: String,
            @Header("code")code: String,
            @Header("version")version: Int,
            @Header("timezone") timezone: String,
            @Header("Content-Type") contentType: String = "application/json",
            @Header("lang")lang: String,
            @Body body: JsonObject,
            @Url endpoint: String
    ): Single<Response<JsonObject>>

    @Multipart
    @POST
    fun vuUpload(
            @Header("X-Egov-Mobile-Sso") sso: String,
            @Header("code")code: String,
            @Header("version")version: Int,
            @Header("timezone") timezone: String,
            @Header("lang")lang: String,
            @Header("Content-Type") contentType: String? = null,
            @Url endpoint: String,
            @Part("document-name") documentName: RequestBody,
            @Part("document-type") documentType: RequestBody,
            @Part file: MultipartBody.Part
    ): Single<Response<JsonObject>>


    @POST
    fun vuUpload2(
            @Header("X-Egov-Mobile-Sso") sso: String,
            @Header("code")code: String,
            @Header("version")version: Int,
            @Header("timezone") timezone: String,
            @Header("lang")lang: String,
            @Header("Content-Type") contentType: String? = null,
            @Url endpoint: String,
            @Body body: RequestBody
    ): Single<Response<JsonObject>>

    /**
     * Posts a caller-built RequestBody with the named headers. There is no Content-Type parameter,
     * so the media type is whatever the body carries, and the JSON reply comes back wrapped in
     * Response for the caller to check the status.
     */
    @POST
    fun getSignInfo(
            @Header("X-Egov-Mobile-Sso") sso: String,
            @Header("code")code: String,
            @Header("version")version: Int,
            @Header("timezone") timezone: String,
            @Header("lang")lang: String,
            @Url endpoint: String,
            @Body body: RequestBody
    ): Single<Response<JsonObject>>

    /**
     * Has the same request shape as getSignInfo and getSignXml; only the body parameter's name
     * differs, so the endpoint and body the caller builds are what make it a payment request.
     */
    @POST
    fun pay(
            @Header("X-Egov-Mobile-Sso") sso: String,
            @Header("code")code: String,
            @Header("version")version: Int,
            @Header("timezone") timezone: String,
            @Header("lang")lang: String,
            @Url endpoint: String,
            @Body paymentRequestBody: RequestBody
    ): Single<Response<JsonObject>>

    @POST
    fun getAdditionalIncome(
            @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
            @Url endpoint: String,
            @Body body: AdditionalIncomeRequest
    ): Single<Response<AdditionalIncomeResponse>>

    /**
     * Uses the same body and response types as getCategories but has no header parameter, so the
     * request carries only headers added outside this interface.
     */
    @POST
    fun getBase(
            @Url endpoint: String,
            @Body body: CategoryRequest
    ): Single<Response<CategoryResponse>>

    /**
     * On a non-2xx reply the Response still arrives, with body() null and the server's text in
     * errorBody(), so callers must check isSuccessful before reading the categories.
     */
    @POST
    fun getCategories(
            @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
            @Url endpoint: String,
            @Body body: CategoryRequest
    ): Single<Response<CategoryResponse>>

    @POST
    fun getReason(
            @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
            @Url endpoint: String,
            @Body body: ReasonRequest
    ): Single<Response<ReasonsResponse>>

    @POST
    fun getRelationShip(
            @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
            @Url endpoint: String,
            @Body body: RelationShipRequest
    ): Single<Response<RelationShipResponse>>

    @POST
    fun getSubCategories(
            @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
            @Url endpoint: String,
            @Body body: SubCategoryRequest
    ): Single<Response<SubCategoryResponse>>

    @POST
    fun getWorkTypes(
            @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
            @Url endpoint: String,
            @Body body: WorkTypeRequest
    ): Single<Response<WorkTypeResponse>>

    /**
     * This is the P1818 overload: passing SigningParamsP1818 selects it and yields
     * GeneratedXMLResponse, while passing P7001ApplicationData selects the overload further down.
     */
    @POST
    fun initiateGenerateXML(
            @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
            @Url endpoint: String,
            @Body body: SigningParamsP1818
    ): Single<Response<GeneratedXMLResponse>>

    @POST
    fun initiateHomeInformation(
            @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
            @Url endpoint: String,
            @Body body: HomeInformationRequest
    ): Single<Response<HomeInformationResponse>>

    @POST
    fun initiateOrganizationBIN(
            @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
            @Url endpoint: String,
            @Body body: OrganizationIINRequest
    ): Single<Response<OrganizationIINResponse>>

    @POST
    fun initiatePersonGbdfl(
            @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
            @Url endpoint: String,
            @Body body: PersonGbdflRequest
    ): Single<Response<PersonGbdflResponse>>

    /**
     * Sends its StatusRequest in a POST body, unlike initiateRequestStatusP7001, which asks for
     * its status by GET with no body.
     */
    @POST
    fun initiateRequestStatus(
            @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
            @Url endpoint: String,
            @Body body: StatusRequest
    ): Single<Response<StatusResponse>>

    @POST
    fun initiateSendXML(
            @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
            @Url endpoint: String,
            @Body body: SignXMLRequest
    ): Single<Response<SignXMLResponse>>

    /**
     * This is the POST overload: it is chosen when a VerificationRequest is passed, while a call
     * with only headers and endpoint resolves to the GET overload further down.
     */
    @POST
    fun initiateVerificationTypes(
            @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
            @Url endpoint: String,
            @Body body: VerificationRequest
    ): Single<Response<VerificationResponse>>

    /**
     * Returns the parsed body directly instead of a Response, so a non-2xx status reaches the
     * subscriber as an HttpException error. No header parameter exists, and any query values must
     * already be inside the endpoint string.
     */
    @GET
    fun checkChildWithoutParentsBenefit(
            @Url endpoint: String
    ): Single<BenefitWithoutParents>

    /**
     * Parses into the same BenefitWithoutParents type as checkChildWithoutParentsBenefit, so any
     * change to that class affects both calls.
     */
    @GET
    fun checkInvalidChildrenBenefit(
            @Url endpoint: String
    ): Single<BenefitWithoutParents>

    /**
     * Handles errors like the two checks above, but the reply is parsed into BenefitOrphans.
     */
    @GET
    fun checkOrphansChildrenBenefit(
            @Url endpoint: String
    ): Single<BenefitOrphans>

    /**
     * Has the same headers and RequestBody shape as pay and getSignInfo; despite the body
     * parameter's name, nothing here ties it to payments, and the reply is raw JSON wrapped in
     * Response.
     */
    @POST
    fun getSignXml(
        @Header("X-Egov-Mobile-Sso") sso: String,
        @Header("code")code: String,
        @Header("version")version: Int,
        @Header("timezone") timezone: String,
        @Header("lang")lang: String,
        @Url endpoint: String,
        @Body paymentRequestBody: RequestBody
    ): Single<Response<JsonObject>>

    /**
     * P40.07 calls: any body, the answer as raw JSON that the repository maps.
     */
    @POST
    fun postForJson(
            @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
            @Url endpoint: String,
            @Body body: Any
    ): Single<Response<JsonObject>>

    // P70.01 (rolling stock registration) dictionaries and application steps.

    @POST
    fun initiateGetTBDRegistrationsUnits(
            @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
            @Url endpoint: String,
            @Body body: TBDRequest
    ): Single<Response<TBDResponse>>

    @POST
    fun initiateGetApplicationType(
            @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
            @Url endpoint: String,
            @Body body: ApplicationTypeRequest
    ): Single<Response<ApplicationTypeResponse>>

    @POST
    fun initiateGetRightsToOwn(
            @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
            @Url endpoint: String,
            @Body body: OwnRightsRequest
    ): Single<Response<OwnRightsResponse>>

    /**
     * Takes a TBDStockTypesRequest but replies with TBDStockResponse, a type no other call here
     * returns.
     */
    @POST
    fun initiateGetTBDStockTypes(
            @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
            @Url endpoint: String,
            @Body body: TBDStockTypesRequest
    ): Single<Response<TBDStockResponse>>

    @POST
    fun initiateGetTBDStockSeries(
            @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
            @Url endpoint: String,
            @Body body: TBDStockSeriesRequest
    ): Single<Response<TBDStockSeriesResponse>>

    @POST
    fun initiateGetTBDStockCategories(
            @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
            @Url endpoint: String,
            @Body body: TBDStockCategoriesRequest
    ): Single<Response<TBDStockCategoriesResponse>>

    @POST
    fun initiateGetTBDStockRegions(
            @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
            @Url endpoint: String,
            @Body body: TBDStockRegionsRequest
    ): Single<Response<TBDStockRegionsResponse>>

    @POST
    fun initiateGetTBDReregistrationsReasons(
            @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
            @Url endpoint: String,
            @Body body: TBDStockRegistrationsReasonRequest
    ): Single<Response<TBDStockRegistrationsReasonResponse>>

    /**
     * Sends the full P7001ApplicationData, the same body type the P7001 initiateGenerateXML takes,
     * so one application object can feed both the cost request and XML generation.
     */
    @POST
    fun initiateStaticCostDate(
            @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
            @Url endpoint: String,
            @Body body: P7001ApplicationData
    ): Single<Response<StaticCostDataResponse>>

    @GET
    fun initiateVerificationTypes(
            @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
            @Url endpoint: String
    ): Single<Response<P7001VerificationTypesResponse>>

    /**
     * Has the same bodiless GET shape as the call above, with the reply parsed into
     * P7001TaxStructuresResponse.
     */
    @GET
    fun initiateGetTaxStructures(
            @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
            @Url endpoint: String
    ): Single<Response<P7001TaxStructuresResponse>>

    /**
     * This is the P7001 overload, selected by a P7001ApplicationData argument; its reply type
     * P7001GeneratedXML is distinct from the GeneratedXMLResponse of the P1818 overload.
     */
    @POST
    fun initiateGenerateXML(
            @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
            @Url endpoint: String,
            @Body body: P7001ApplicationData
    ): Single<Response<P7001GeneratedXML>>

    /**
     * Parses the reply into GridResponse from the p250 data package, not into a p7001 type.
     */
    @POST
    fun initiateSendSignedXML(
            @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
            @Url endpoint: String,
            @Body body: P7001SignedXMLRequest
    ): Single<Response<GridResponse>>

    /**
     * Fetches the status by GET with no body, while getStatus below asks for the same
     * StatusP7001Response by POST with a StatusP7001Request body; the caller picks whichever form
     * the endpoint accepts.
     */
    @GET
    fun initiateRequestStatusP7001(
            @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
            @Url endpoint: String
    ): Single<Response<StatusP7001Response>>

    @POST
    fun getStatus(
            @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
            @Url endpoint: String,
            @Body body: StatusP7001Request
    ): Single<Response<StatusP7001Response>>

    /**
     * Sends a typed P7001PayRequest with a header map, unlike pay above, which takes named headers
     * and a raw RequestBody and returns raw JSON.
     */
    @POST
    fun initiatePay(
            @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
            @Url endpoint: String,
            @Body body: P7001PayRequest
    ): Single<Response<P7001PayResponse>>
}
