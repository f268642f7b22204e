/*
 * Implements each profile section read by calling UserApi with two credentials and turning the
 * Retrofit Response into a Single. The Single succeeds with the section data or fails with a
 * Throwable that carries the server's message. Typed replies go through checked, which tests the
 * HTTP status and an allowed responseInfo code. The car and realty replies are raw JSON and go
 * through listSection, which parses them with Gson, and the other sections use mapper objects. The
 * encrypted IIN and the SSO ticket are getters, so they are read anew for each request, and a
 * Single built before a sign-in change keeps the old values.
 */
package kz.fenvomex.mgov.features.profile.data.repository

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import java.io.File
import kz.fenvomex.mgov.core.model.SubscriptionCode
import kz.fenvomex.mgov.core.model.SubscriptionInfo
import kz.fenvomex.mgov.core.repository.user.UserApi
import kz.fenvomex.mgov.core.security.SecurityUtils
import kz.fenvomex.mgov.core.storage.AppFileUtils
import kz.fenvomex.mgov.core.storage.PrefUtils
import kz.fenvomex.mgov.core.storage.SecurePrefUtils
import kz.fenvomex.mgov.egov_android.utils.AppResourceUtils
import kz.fenvomex.mgov.features.document.data.DocumentInfo
import kz.fenvomex.mgov.features.file_explorer.FileItem
import kz.fenvomex.mgov.features.profile.data.model.AccommodationQueue
import kz.fenvomex.mgov.features.profile.data.model.Address
import kz.fenvomex.mgov.features.profile.data.model.Auto
import kz.fenvomex.mgov.features.profile.data.model.Child
import kz.fenvomex.mgov.features.profile.data.model.DriverLicense
import kz.fenvomex.mgov.features.profile.data.model.EntrepreneurResponse
import kz.fenvomex.mgov.features.profile.data.model.LaborActivity
import kz.fenvomex.mgov.features.profile.data.model.Land
import kz.fenvomex.mgov.features.profile.data.model.LegalEntity
import kz.fenvomex.mgov.features.profile.data.model.License
import kz.fenvomex.mgov.features.profile.data.model.Marriage
import kz.fenvomex.mgov.features.profile.data.model.MedicalInsurance
import kz.fenvomex.mgov.features.profile.data.model.MedicalRecords
import kz.fenvomex.mgov.features.profile.data.model.P601SyncResponseData
import kz.fenvomex.mgov.features.profile.data.model.PensionSavingsEntity
import kz.fenvomex.mgov.features.profile.data.model.Realty
import kz.fenvomex.mgov.features.profile.data.model.SocialStatus
import kz.fenvomex.mgov.features.profile.data.model.Tenant
import kz.fenvomex.mgov.features.profile.presentation.administrative_penalty.entity.PenaltyPep
import kz.fenvomex.mgov.features.profile.presentation.administrative_penalty.entity.PenaltyPepRequest
import retrofit2.Response

/**
 * Reads the profile sections from the profile API (UserApi on PROFILE_SERVICE_API). Every call
 * sends the encrypted IIN and the SSO ticket read when the call is made.
 */
class UserServiceRepositoryImpl(
    private val api: UserApi,
    private val context: Context,
    private val prefUtils: PrefUtils,
    private val securePrefUtils: SecurePrefUtils,
    private val appFileUtils: AppFileUtils,
    private val gson: Gson,
    private val appResourceUtils: AppResourceUtils,
) : UserServiceRepository {

    /**
     * Encrypts the stored IIN on every access; no result is kept in a field.
     */
    private val code: String get() = SecurityUtils.encryptIin(securePrefUtils.getIin())
    private val sso: String get() = securePrefUtils.getSso()

    /**
     * A getter, so each read of addresses builds a new request with the current IIN and ticket.
     */
    override val addresses: Single<Pair<String, List<Address>>>
        get() = api.getAddresses(code, sso).flatMap(AddressesMapper)

    /**
     * The vehicles sit under "autoList". The anonymous TypeToken keeps the List<Auto> element
     * type, which erasure would drop from T.
     */
    override val carInfo: Single<Pair<String, List<Auto>>>
        get() = api.getCarInfo(code, sso).flatMap { response ->
            listSection<Auto>(response, "autoList", object : TypeToken<List<Auto>>() {}.type)
        }

    /**
     * Code 106 is accepted here as well as 100. The update date falls back to empty when
     * updateInfo is absent.
     */
    override val childrenInfo: Single<Pair<String, List<Child>>>
        get() = api.getChildrenInfo(code, sso).flatMap { response ->
            checked(response, 100, 106) { body -> body.updateInfo?.parsedDate().orEmpty() to body.children.list }
        }

    override fun getMarriageInfo(): Single<Pair<String, Marriage?>> =
        api.getMarriageInfo(code, sso).flatMap(MarriageInfoMapper)

    /**
     * The list is declared nullable, yet on success listSection returns a non-null list, which is
     * empty when the key is missing.
     */
    override fun getRealtyList(): Single<Pair<String, List<Realty>?>> =
        api.getRealtyInfo(code, sso).flatMap { response ->
            listSection<Realty>(response, "realtyList", RealtyTypeToken().type)
        }

    override fun getAccommodationQueues(): Single<List<AccommodationQueue>> =
        api.getAccommodationQueues(code, sso).flatMap(AccommodationQueuesListMapper)

    /**
     * There is no response code check, so an HTTP success with a null body or no registeredPersons
     * gives an empty list.
     */
    override fun getResidences(propertyId: String): Single<List<Tenant>> =
        api.getResidences(code, sso, propertyId).flatMap { response ->
            if (response.isSuccessful) {
                Single.just(response.body()?.registeredPersons.orEmpty())
            } else {
                // The error message is the raw error body text, or empty when there is none.
                Single.error(Throwable(response.errorBody()?.string().orEmpty()))
            }
        }

    override fun getDriverLicenses(): Single<Pair<String, List<DriverLicense>>> =
        api.getDriverLicenses(code, sso).flatMap(DriverLicensesMapper)

    /**
     * A null from DocumentsMapper counts as failure, and the error body text becomes the message.
     */
    override fun getDocuments(): Single<Pair<String, List<DocumentInfo>>> =
        api.getDocuments(code, sso).flatMap { response ->
            DocumentsMapper(response)?.let { Single.just(it) }
                ?: Single.error(Throwable(response.errorBody()?.string().orEmpty()))
        }

    override fun getSocialStatus(): Single<Pair<String, List<SocialStatus>>> =
        api.getSocialStatus(code, sso).flatMap(SocialStatusListMapper)

    override fun getLegalEntities(): Single<Pair<String, List<LegalEntity>>> =
        api.getLegalEntities(code, sso).flatMap(LegalEntityListMapper)

    /**
     * Passed through without any check. The business screen reads responseInfo.code itself and
     * treats only code 100 with an entrepreneur as registered.
     */
    override fun getEntrepreneurInfo(): Single<EntrepreneurResponse> =
        api.getEntrepreneurInfo(code, sso)

    override fun getLandInfo(): Single<Pair<String, Land?>> =
        api.getLandInfo(code, sso).flatMap(LandInfoMapper)

    override fun getLicenseInfo(): Single<Pair<String, List<License>>> =
        api.getLicenseInfo(code, sso).flatMap(LicenseInfoMapper)

    /**
     * Only code 100 passes here, so the 106 that the children section accepts would fail.
     */
    override fun getMedicalInsuranceInfo(): Single<Pair<String, MedicalInsurance?>> =
        api.getMedicalInsuranceInfo(code, sso).flatMap { response ->
            checked(response, 100) { body -> body.updateInfo?.parsedDate().orEmpty() to body.medicalInsurance }
        }

    override fun getMedicalRecordsInfo(): Single<Pair<String, MedicalRecords?>> =
        api.getMedicalRecordsInfo(code, sso).flatMap { response ->
            checked(response, 100) { body -> body.updateInfo?.parsedDate().orEmpty() to body.healthPassport.rpnModel }
        }

    override fun getEmployeeContractInfo(): Single<Pair<String, List<LaborActivity.EmployeeContractEntity>>> =
        api.getEmployeeContractInfo(code, sso).flatMap(EmployeeContractInfoMapper)

    override fun getPensionSavingsInfo(): Single<Pair<String, PensionSavingsEntity?>> =
        api.getPensionSavingsInfo(code, sso).flatMap(PensionSavingsInfoMapper)

    override fun getPensionSavings6mount(): Single<P601SyncResponseData> =
        api.getPensionSavings6mount(code, sso).flatMap(PensionSavings6mountMapper)

    override fun getPenaltyList(): Single<List<PenaltyPep>> =
        api.getPenaltyList(code, sso).flatMap(PenaltyListMapper)

    /**
     * Saves the fine's PDF in the app's cache (penalty/<originId>.pdf), which the file provider shares, and returns it.
     */
    override fun getPenaltyPdf(originId: String): Single<FileItem> =
        api.getPenaltyPdf(code, sso, originId).map { response ->
            val body = response.body()
            // A failed HTTP status or an empty body throws inside map, which the Single delivers
            // as an error before any file is written.
            if (!response.isSuccessful || body == null) {
                throw Throwable(response.errorBody()?.string().orEmpty())
            }
            // mkdirs does nothing when the folder already exists. Its result is not checked, so a
            // failure surfaces only when the file is opened.
            val dir = File(context.cacheDir, PENALTY_DIR).apply { mkdirs() }
            // The file is named by originId, so fetching the same fine again overwrites the
            // earlier copy.
            val file = File(dir, "$originId.pdf")
            // use closes both streams even when copying throws, which can leave a partial file
            // behind.
            body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
            FileItem(file.name, file.absolutePath)
        }

    override fun getEpaPenaltyLink(penalty: PenaltyPepRequest): Single<String> =
        api.getEpaPenaltyLink(code, sso, penalty).flatMap(EpaPenaltyLinkMapper)

    /**
     * The parameter code shadows the encrypted-IIN property, hence this.code in the request.
     */
    override fun getServiceSubscriptionById(code: SubscriptionCode): Single<SubscriptionInfo> =
        api.getSubscriptionInfo(this.code, sso).map { response ->
            val body = response.body()
            if (!response.isSuccessful || body == null) {
                throw Throwable(response.errorBody()?.string().orEmpty())
            }
            // A null list from the server is treated as empty before the section is looked up.
            ServiceSubscriptionFinder(code)(body.list.orEmpty())
        }

    /**
     * The enum constant's name is what the server receives as the section.
     */
    override fun subscribeToSection(section: SubscriptionCode): Single<String> =
        api.subscribeToSection(code, sso, section.name).map(SubscribeToSectionResponseMapper)

    override fun unsubscribeFromSection(section: SubscriptionCode): Single<String> =
        api.unsubscribeFromSection(code, sso, section.name).map(UnsubscribeFromSectionResponseMapper)

    /**
     * A section answered as JSON whose list sits under [key]; code 100 or 101 counts as success.
     */
    private fun <T> listSection(
        response: Response<JsonObject>,
        key: String,
        type: java.lang.reflect.Type
    ): Single<Pair<String, List<T>>> {
        // On HTTP failure, the error body text becomes the message.
        if (!response.isSuccessful) {
            return Single.error(Throwable(response.errorBody()?.string().orEmpty()))
        }
        // A successful status with no body fails with an empty message.
        val body = response.body() ?: return Single.error(Throwable(""))
        // A missing responseInfo or code gives null, which fails the check below like any unlisted
        // code.
        val responseCode = body.getAsJsonObject("responseInfo")?.get("code")?.asInt
        // Example: code 101 with one entry under "autoList" and no updateInfo succeeds as ("",
        // [that Auto]); code 102 fails with responseInfo.message.
        if (responseCode != 100 && responseCode != 101) {
            return Single.error(Throwable(body.getAsJsonObject("responseInfo")?.get("message")?.asString.orEmpty()))
        }
        // updateInfo is optional; when it is absent the date becomes an empty string.
        val updateInfo = body.getAsJsonObject("updateInfo")?.let {
            gson.fromJson(it, kz.fenvomex.mgov.core.model.UpdateInfo::class.java)
        }
        // A missing key gives an empty list rather than an error, but malformed JSON under the key
        // makes Gson throw out of flatMap, which the Single turns into an error.
        val list: List<T> = body.get(key)?.let { gson.fromJson<List<T>>(it, type) }.orEmpty()
        return Single.just(updateInfo?.parsedDate().orEmpty() to list)
    }

    /**
     * Shared check for typed replies. The HTTP status must be successful and responseInfo.code
     * must be one of okCodes; only then does map build the value from the body.
     */
    private fun <B : kz.fenvomex.mgov.core.model.BaseResponse, R : Any> checked(
        response: Response<B>,
        vararg okCodes: Int,
        map: (B) -> R
    ): Single<R> {
        if (!response.isSuccessful) {
            return Single.error(Throwable(response.errorBody()?.string().orEmpty()))
        }
        val body = response.body()
        // A null code is never in the list, so a reply without responseInfo fails. Example:
        // okCodes (100, 106) accept 106 but reject 101.
        return if (body != null && body.responseInfo?.code in okCodes.toList()) {
            Single.just(map(body))
        } else {
            // With a null body the message is empty.
            Single.error(Throwable(body?.responseInfo?.message.orEmpty()))
        }
    }

    private companion object {
        /**
         * Subfolder of the cache directory that holds the fine PDFs.
         */
        const val PENALTY_DIR = "penalty"
    }
}
