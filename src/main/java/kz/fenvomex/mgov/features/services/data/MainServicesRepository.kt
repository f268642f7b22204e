/*
 * Declares the remote calls behind the service flows: catalogue lookups, P1818 lookups, signing
 * and uploads, and P4007 licence and payment calls. Every method returns an RxJava Single, which
 * delivers exactly one value or one error, so callers must handle both paths when they subscribe.
 * The interface itself fixes no order of calls. Some methods take a base URL or endpoint from the
 * caller instead of holding one. Two names are overloaded, generateXML and uploadFileDocument, and
 * Kotlin picks the variant from the argument type.
 */
package kz.fenvomex.mgov.features.services.data

import io.reactivex.Single
import java.io.File
import kz.fenvomex.mgov.features.dynamic_services.data.BenefitOrphans
import kz.fenvomex.mgov.features.dynamic_services.data.BenefitWithoutParents
import kz.fenvomex.mgov.features.services.p1818.data.AdditionalIncomeRequest
import kz.fenvomex.mgov.features.services.p1818.data.AdditionalIncomeResponse
import kz.fenvomex.mgov.features.services.p1818.data.CategoryResponse
import kz.fenvomex.mgov.features.services.p1818.data.FileP1818Response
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
import kz.fenvomex.mgov.features.services.p4007.model.BaseRequestBody
import kz.fenvomex.mgov.features.services.p4007.model.CurrentUserP4007
import kz.fenvomex.mgov.features.services.p4007.model.DisabilityPenaltiesDivestmentsInfo
import kz.fenvomex.mgov.features.services.p4007.model.DrivingLicenseResponse
import kz.fenvomex.mgov.features.services.p4007.model.GenerateXMLResult
import kz.fenvomex.mgov.features.services.p4007.model.PayloadItem
import kz.fenvomex.mgov.features.services.p4007.model.PaymentServerResult
import kz.fenvomex.mgov.features.services.p4007.model.StaticCostData
import kz.fenvomex.mgov.features.services.p4007.model.UIParam
import kz.fenvomex.mgov.features.services.p7001.data.FileP7001Response

interface MainServicesRepository {

    fun getCategories(type: String): Single<CategoryResponse>

    /**
     * Takes the same parameter and returns the same CategoryResponse as getCategories. Swapping
     * the two calls still compiles, and only the implementation tells them apart.
     */
    fun getBase(type: String): Single<CategoryResponse>

    fun getSubCategories(body: SubCategoryRequest): Single<SubCategoryResponse>

    fun getWorkTypes(body: WorkTypeRequest): Single<WorkTypeResponse>

    fun getReasons(body: ReasonRequest): Single<ReasonsResponse>

    fun verificationTypes(body: VerificationRequest): Single<VerificationResponse>

    /**
     * The caller passes the base address, so this call can target whichever server the caller
     * chooses.
     */
    fun checkOrphansChildrenBenefit(baseUrl: String): Single<BenefitOrphans>

    /**
     * The parameter is named endpoint, not baseUrl as in checkOrphansChildrenBenefit. Which part
     * of the address it must hold is decided by the implementation.
     */
    fun checkChildWithoutParentsBenefit(endpoint: String): Single<BenefitWithoutParents>

    // P1818
    fun getAdditionalIncome(body: AdditionalIncomeRequest): Single<AdditionalIncomeResponse>

    fun getStatus(body: StatusRequest): Single<StatusResponse>

    fun getRelationShipRequest(body: RelationShipRequest): Single<RelationShipResponse>

    fun organizationBin(body: OrganizationIINRequest): Single<OrganizationIINResponse>

    fun personGbdfl(body: PersonGbdflRequest): Single<PersonGbdflResponse>

    fun homeInformation(body: HomeInformationRequest): Single<HomeInformationResponse>

    /**
     * This overload is chosen when the argument is a SigningParamsP1818. The BaseRequestBody
     * overload at the end returns GenerateXMLResult instead.
     */
    fun generateXML(body: SigningParamsP1818): Single<GeneratedXMLResponse>

    fun sendSignedXML(body: SignXMLRequest): Single<SignXMLResponse>

    /**
     * The File and ByteArray overloads share a name and return type, and each emits a String. A
     * caller holding bytes in memory can use the second without first writing a file.
     */
    fun uploadFileDocument(file: File, documentName: String, documentType: String): Single<String>

    fun uploadFileDocument(content: ByteArray, documentName: String, documentType: String): Single<String>

    /**
     * Takes the same three arguments as the ByteArray uploadFileDocument, but the reply is a typed
     * FileP1818Response rather than a String.
     */
    fun uploadFileDocumentP1818(
        content: ByteArray,
        documentName: String,
        documentType: String
    ): Single<FileP1818Response>


    /** P70.01 document upload; same form as the P18.18 one. */
    fun uploadFileDocumentP7001(
        content: ByteArray,
        documentName: String,
        documentType: String
    ): Single<FileP7001Response>

    /** P40.07 (driving licence): the user's current licence. */
    fun getDriveLicense(): Single<DrivingLicenseResponse>

    /**
     * Both the base URL and the service code come from the caller. getScons takes the same pair.
     */
    fun getDisabilityPenaltiesDivestmentsInfo(baseUrl: String, serviceCode: String): Single<DisabilityPenaltiesDivestmentsInfo>

    fun getCurrentUser(): Single<CurrentUserP4007>

    fun getStaticCostData(): Single<StaticCostData>

    /** The documents that can be shown at a service centre. */
    fun getScons(baseUrl: String, serviceCode: String): Single<List<PayloadItem>>

    /** Uploads a licence photo or signature; gives the stored document's id. */
    fun vuUpload(file: File, documentName: String, documentType: String): Single<String>

    /**
     * Takes a complete url rather than a base plus service code, and yields a list of UIParam.
     */
    fun updatePaymentStatus(url: String): Single<List<UIParam>>

    fun payment(body: BaseRequestBody): Single<PaymentServerResult>

    /**
     * This overload is picked for a BaseRequestBody argument. payment takes the same body type, so
     * one body object fits both calls.
     */
    fun generateXML(body: BaseRequestBody): Single<GenerateXMLResult>
}
