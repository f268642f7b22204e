/*
 * Declares the suspending data operations of the declaration service and wraps every result in
 * RequestResult. They cover lookups by IIN or parent id, reference lists and request status. They
 * also cover XML generation from either request model, sending signed XML, and turning response
 * parameters into files to share.
 */
package kz.fenvomex.mgov.features.services.p250.data

import java.io.File

import kz.fenvomex.mgov.features.services.p250.presentation.AddVehicleFragment

interface P250ServiceRepository {
    suspend fun getVerificationTypes(iin: String): RequestResult<VerificationTypesResponse>
    suspend fun getDeclarationTypes(): RequestResult<GridResponse>
    suspend fun getTaxOrgs(parentId: String): RequestResult<GridResponse>
    suspend fun getPersonInfo(iin: String): RequestResult<GridResponse>
    suspend fun getSocialPaymentInfo(iin: String): RequestResult<SocPaymentsResponse>
    suspend fun getMarriageInfo(iin: String): RequestResult<GridResponse>
    suspend fun getVehicles(iin: String): RequestResult<List<AddVehicleFragment.VehicleEntity>>
    suspend fun getCountries(): RequestResult<GridResponse>
    suspend fun getCurrencies(): RequestResult<GridResponse>
    suspend fun getRealEstatesInfo(iin: String): RequestResult<List<RealEstateDTO>>
    suspend fun getStatus(requestNumber: String): RequestResult<GridResponse>
    /**
     * The older P250Request and the newer P250RequestNew each have their own generate call, and
     * both yield the same P250ResponseXML wrapper.
     */
    suspend fun generateP250XML(reg: P250Request): RequestResult<P250ResponseXML>
    suspend fun generateP250NewXML(reg: P250RequestNew): RequestResult<P250ResponseXML>
    /**
     * Takes the XML as a plain String, not the P250ResponseXML wrapper.
     */
    suspend fun sendSignedXml(xml: String): RequestResult<SignedXmlResponse>
    suspend fun loadFilesToShare(fileParams: List<ParamsResponse>): RequestResult<List<File>>
}
