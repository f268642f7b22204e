/*
 * Repository behind the P250 service that turns each request into a P250Api call and returns the
 * outcome as a RequestResult. Each call builds a new header map with generateHeaders, which reads
 * the SSO token and IIN from SecurePrefUtils when the call is made. The wrapping comes from
 * coroutineApiCall or apiCall, which the class gets through ApiCaller delegation. Calls cover
 * lookups, fetching reference lists, generating P250 XML, sending the signed XML and checking
 * status. loadFilesToShare downloads files and writes each one to a temporary PDF in the cache
 * directory.
 */
package kz.fenvomex.mgov.features.services.p250.data

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kz.fenvomex.mgov.common.calendar.utils.Dates
import kz.fenvomex.mgov.core.security.SecurityUtils
import kz.fenvomex.mgov.core.storage.SecurePrefUtils
import kz.fenvomex.mgov.egov_android.utils.AppResourceUtils
import kz.fenvomex.mgov.features.services.p250.presentation.AddVehicleFragment

/**
 * ApiCaller is delegated to an ApiCallerImpl built from appResourceUtils, so coroutineApiCall and
 * apiCall come from that instance.
 */
class P250ServiceRepositoryImpl @Inject constructor(
    private val context: Context,
    private val p250Api: P250Api,
    private val securePrefUtils: SecurePrefUtils,
    private val appResourceUtils: AppResourceUtils
) : P250ServiceRepository, ApiCaller by ApiCallerImpl(appResourceUtils) {

    /**
     * The p250Api call is an ordinary argument, so it is evaluated before coroutineApiCall starts.
     */
    override suspend fun getPersonInfo(iin: String): RequestResult<GridResponse> =
        coroutineApiCall(
            p250Api.getPersonInfo(
                headers = generateHeaders(),
                request = PersonRequest(iin)
            )
        )

    override suspend fun getCurrencies(): RequestResult<GridResponse> =
        coroutineApiCall(
            p250Api.getCurrencies(
                headers = generateHeaders(),
                request = TypeRequestBody(type = "currency")
            )
        )

    /**
     * Unlike the methods around it, this one passes the request to apiCall as a lambda, so the API
     * call runs inside apiCall.
     */
    override suspend fun getMarriageInfo(iin: String): RequestResult<GridResponse> =
        apiCall {
            p250Api.getMarriageInfo(
                headers = generateHeaders(),
                request = PersonRequest(iin)
            )
        }

    /**
     * dateTo is the current date at call time, formatted with the standard pattern from Dates.
     */
    override suspend fun getSocialPaymentInfo(iin: String): RequestResult<SocPaymentsResponse> =
        coroutineApiCall(
            p250Api.getSocialPaymentInfo(
                headers = generateHeaders(),
                request = SocialPaymentRequest(
                    iin = iin,
                    dateTo = Dates.format(Date(), Dates.getStandartFormat())
                )
            )
        )

    override suspend fun getCountries(): RequestResult<GridResponse> =
        coroutineApiCall(
            p250Api.getCountries(
                headers = generateHeaders(),
                request = TypeRequestBody(type = "P250_COUNTRY")
            )
        )

    override suspend fun getDeclarationTypes(): RequestResult<GridResponse> =
        coroutineApiCall(
            p250Api.getDeclarationTypes(
                headers = generateHeaders(),
                request = TypeRequestBody(type = "selectedDeclType")
            )
        )

    /**
     * Only headers are sent, so the user is identified by the SSO and code headers.
     */
    override suspend fun getRealEstatesInfo(iin: String): RequestResult<List<RealEstateDTO>> =
        coroutineApiCall(
            p250Api.getEstatesInfo(
                headers = generateHeaders()
            )
        )

    override suspend fun getVehicles(iin: String): RequestResult<List<AddVehicleFragment.VehicleEntity>> =
        coroutineApiCall(
            p250Api.getCarsInfo(
                headers = generateHeaders()
            )
        )

    /**
     * parentId selects which level of tax organisations the request asks for.
     */
    override suspend fun getTaxOrgs(parentId: String): RequestResult<GridResponse> =
        coroutineApiCall(
            p250Api.getTaxOrgs(
                headers = generateHeaders(),
                request = TaxOrgRequest(
                    parentId = parentId
                )
            )
        )

    override suspend fun getVerificationTypes(iin: String): RequestResult<VerificationTypesResponse> =
        coroutineApiCall(
            p250Api.getVerificationTypes(
                headers = generateHeaders(),
                request = PersonRequest(iin)
            )
        )

    override suspend fun generateP250XML(reg: P250Request): RequestResult<P250ResponseXML> =
        coroutineApiCall(
            p250Api.generateP250xml(
                headers = generateHeaders(),
                request = reg
            )
        )


    /**
     * Same flow as generateP250XML, but it uses the P250RequestNew body and its own endpoint.
     */
    override suspend fun generateP250NewXML(reg: P250RequestNew): RequestResult<P250ResponseXML> =
        coroutineApiCall(
            p250Api.generateP250NewXml(
                headers = generateHeaders(),
                request = reg
            )
        )

    /**
     * The signed XML string is wrapped unchanged in a SignedXmlRequest.
     */
    override suspend fun sendSignedXml(xml: String): RequestResult<SignedXmlResponse> =
        coroutineApiCall(
            p250Api.sendSignedXML(
                headers = generateHeaders(),
                request = SignedXmlRequest(xml = xml)
            )
        )

    override suspend fun getStatus(requestNumber: String): RequestResult<GridResponse> =
        coroutineApiCall(
            p250Api.getStatus(
                headers = generateHeaders(),
                request = StatusRequest(requestNumber = requestNumber)
            )
        )

    /**
     * The map is rebuilt on every call, so a changed SSO token, IIN, time zone or locale takes
     * effect on the next request.
     */
    private fun generateHeaders(): HashMap<String, Any> {
        val headers = HashMap<String, Any>()
        headers["X-Egov-Mobile-Sso"] = securePrefUtils.getSso()
        // The IIN is passed through SecurityUtils.encryptIin before it is placed in the header.
        headers["code"] = SecurityUtils.encryptIin(securePrefUtils.getIin())
        headers["version"] = 2
        headers["timezone"] = TimeZone.getDefault().id
        headers["test"] = false
        // The language is upper-cased, so a default locale of en_US gives "EN".
        headers["lang"] = Locale.getDefault().language.uppercase(Locale.getDefault())
        return headers
    }

    /**
     * The download sends only the SSO token and the parameter's value, not the full header map.
     * The returned list keeps the order of fileParams, and an empty input gives an empty list.
     */
    override suspend fun loadFilesToShare(fileParams: List<ParamsResponse>): RequestResult<List<File>> =
        apiCall {
            val files = mutableListOf<File>()
            fileParams.orEmpty().forEach { param ->
                val responseBody = p250Api.downloadFile(securePrefUtils.getSso(), param.value)
                // createTempFile adds a unique part between "Contract" and ".pdf", so repeated
                // downloads do not overwrite each other.
                val file = File.createTempFile("Contract", ".pdf", context.cacheDir)
                // use closes the stream even if the write throws. If a later download fails, files
                // already written stay in the cache directory.
                FileOutputStream(file).use { fos ->
                    fos.write(responseBody.bytes())
                }
                files.add(file)
            }
            return@apiCall files
        }

}
