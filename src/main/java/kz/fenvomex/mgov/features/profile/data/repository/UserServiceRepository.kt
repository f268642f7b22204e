/*
 * Declares the reads and actions behind the profile sections as RxJava Singles, each giving one
 * value or one error. Most section reads pair an update-date string with the section's data, so a
 * screen can show when the data was refreshed. The queue, residence, entrepreneur, six-month
 * pension, penalty and link calls return their payload alone. The subscription calls name the
 * section with a SubscriptionCode.
 */
package kz.fenvomex.mgov.features.profile.data.repository

import io.reactivex.Single
import kz.fenvomex.mgov.core.model.SubscriptionCode
import kz.fenvomex.mgov.core.model.SubscriptionInfo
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

/**
 * The data source of the profile sections. Section reads give the section's update date (empty
 * when unknown) and its data.
 */
interface UserServiceRepository {
    /**
     * These are properties rather than functions, but they give the same pair of date and list as
     * the function reads below.
     */
    val addresses: Single<Pair<String, List<Address>>>
    val carInfo: Single<Pair<String, List<Auto>>>
    val childrenInfo: Single<Pair<String, List<Child>>>

    /**
     * The marriage, land, medical and pension reads pair the date with one nullable record, so
     * callers must handle its absence.
     */
    fun getMarriageInfo(): Single<Pair<String, Marriage?>>
    /**
     * Unlike the other list reads, the list itself is typed nullable, so callers need orEmpty or a
     * null check.
     */
    fun getRealtyList(): Single<Pair<String, List<Realty>?>>
    fun getAccommodationQueues(): Single<List<AccommodationQueue>>
    /**
     * Lists the tenants registered under the given propertyId, with no update date.
     */
    fun getResidences(propertyId: String): Single<List<Tenant>>
    fun getDriverLicenses(): Single<Pair<String, List<DriverLicense>>>
    fun getDocuments(): Single<Pair<String, List<DocumentInfo>>>
    fun getSocialStatus(): Single<Pair<String, List<SocialStatus>>>
    fun getLegalEntities(): Single<Pair<String, List<LegalEntity>>>
    /**
     * Gives the whole entrepreneur reply, whose response code and update info the caller checks
     * itself.
     */
    fun getEntrepreneurInfo(): Single<EntrepreneurResponse>
    fun getLandInfo(): Single<Pair<String, Land?>>
    fun getLicenseInfo(): Single<Pair<String, List<License>>>
    fun getMedicalInsuranceInfo(): Single<Pair<String, MedicalInsurance?>>
    fun getMedicalRecordsInfo(): Single<Pair<String, MedicalRecords?>>
    fun getEmployeeContractInfo(): Single<Pair<String, List<LaborActivity.EmployeeContractEntity>>>
    fun getPensionSavingsInfo(): Single<Pair<String, PensionSavingsEntity?>>
    /**
     * Returns the pension response data whole, not as a date pair.
     */
    fun getPensionSavings6mount(): Single<P601SyncResponseData>
    fun getPenaltyList(): Single<List<PenaltyPep>>
    /**
     * Fetches the fine's document by its origin id and returns it as a file item.
     */
    fun getPenaltyPdf(originId: String): Single<FileItem>
    /**
     * Sends the given fine request and yields a single string.
     */
    fun getEpaPenaltyLink(penalty: PenaltyPepRequest): Single<String>

    /** The subscription of one section; an unknown section gives an empty subscription. */
    fun getServiceSubscriptionById(code: SubscriptionCode): Single<SubscriptionInfo>
    /**
     * Both subscription calls name the section by SubscriptionCode and yield a string result.
     */
    fun subscribeToSection(section: SubscriptionCode): Single<String>
    fun unsubscribeFromSection(section: SubscriptionCode): Single<String>
}
