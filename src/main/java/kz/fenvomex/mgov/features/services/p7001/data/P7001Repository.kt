/*
 * Declares the data-source contract for the p7001 service as one call per backend action. Each
 * call takes a single request body and returns an RxJava Single, which emits one response or one
 * error. The interface itself does not enforce any order between the calls. Callers chain the
 * lookup, XML, signing, payment and status calls themselves.
 */
package kz.fenvomex.mgov.features.services.p7001.data

import io.reactivex.Single
import kz.fenvomex.mgov.features.services.p250.data.GridResponse

interface P7001Repository {
    fun initiateGetTBDStockRegions(body: TBDStockRegionsRequest): Single<TBDStockRegionsResponse>
    fun initiateGetTBDStockRegistrationReason(body: TBDStockRegistrationsReasonRequest): Single<TBDStockRegistrationsReasonResponse>
    fun initiateGetTBDStockTypes(body: TBDStockTypesRequest): Single<TBDStockResponse>
    fun initiateGetTBDStockCategories(body: TBDStockCategoriesRequest): Single<TBDStockCategoriesResponse>
    fun initiateGetTBDStockSeries(body: TBDStockSeriesRequest): Single<TBDStockSeriesResponse>
    fun initiateTBDRequest(body: TBDRequest): Single<TBDResponse>
    fun initiateVerificationType(body: P7001VerificationTypesRequest): Single<P7001VerificationTypesResponse>
    fun initiatePay(body: P7001PayRequest): Single<P7001PayResponse>
    fun initiateStatusRequest(body: StatusP7001Request): Single<StatusP7001Response>
    /**
     * The result is the shared GridResponse type from the p250 package, not a p7001-specific
     * response.
     */
    fun initiateSendSignedXML(body: P7001SignedXMLRequest): Single<GridResponse>
    /**
     * initiateGetStaticCostData takes the same P7001ApplicationData body type.
     */
    fun initiateGenerateXML(body: P7001ApplicationData): Single<P7001GeneratedXML>
    fun initiateTaxStructures(body: TaxStructureRequest): Single<P7001TaxStructuresResponse>
    fun initiateOwnRightsRequest(body: OwnRightsRequest): Single<OwnRightsResponse>
    fun initiateGetStaticCostData(body: P7001ApplicationData): Single<StaticCostDataResponse>
    /**
     * Its request and response types are the same as initiateStatusRequest's.
     */
    fun getStatus(body: StatusP7001Request): Single<StatusP7001Response>
    fun initiateApplicationTypeRequest(body: ApplicationTypeRequest): Single<ApplicationTypeResponse>
}
