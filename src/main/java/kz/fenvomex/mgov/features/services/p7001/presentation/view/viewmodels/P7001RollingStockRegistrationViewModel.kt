/*
 * Runs each backend step of the P7001 service as an RxJava Single and publishes every outcome as a
 * State7001 value. These steps are the dictionary lookups, cost, tax and verification data, XML
 * generation, signed XML submission, payment, status and document upload. Every request method
 * follows the same path: the repository call is subscribed on the io scheduler and observed on the
 * Android main thread. ShowProgress is posted on subscribe, then the success variant or
 * P7001Error, then HideProgress. All outcomes go into the one p7001LiveData holder, so the many
 * accessor functions are aliases for it and observers tell results apart by the State7001 subtype.
 * User details are read straight from UserRepository, with empty strings in place of nulls.
 */
package kz.fenvomex.mgov.features.services.p7001.presentation.view.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.repository.user.UserRepository
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.features.services.data.MainServicesRepository
import kz.fenvomex.mgov.features.services.p7001.data.ApplicationTypeRequest
import kz.fenvomex.mgov.features.services.p7001.data.ApplicationTypeResponse
import kz.fenvomex.mgov.features.services.p7001.data.FileP7001Response
import kz.fenvomex.mgov.features.services.p7001.data.OwnRightsRequest
import kz.fenvomex.mgov.features.services.p7001.data.OwnRightsResponse
import kz.fenvomex.mgov.features.services.p7001.data.P7001ApplicationData
import kz.fenvomex.mgov.features.services.p7001.data.P7001GeneratedXML
import kz.fenvomex.mgov.features.services.p7001.data.P7001PayRequest
import kz.fenvomex.mgov.features.services.p7001.data.P7001PayResponse
import kz.fenvomex.mgov.features.services.p7001.data.P7001Repository
import kz.fenvomex.mgov.features.services.p7001.data.P7001SignedXMLRequest
import kz.fenvomex.mgov.features.services.p7001.data.P7001SignedXMLResponse
import kz.fenvomex.mgov.features.services.p7001.data.P7001TaxStructuresResponse
import kz.fenvomex.mgov.features.services.p7001.data.P7001VerificationTypesRequest
import kz.fenvomex.mgov.features.services.p7001.data.P7001VerificationTypesResponse
import kz.fenvomex.mgov.features.services.p7001.data.StaticCostDataResponse
import kz.fenvomex.mgov.features.services.p7001.data.StatusP7001Request
import kz.fenvomex.mgov.features.services.p7001.data.StatusP7001Response
import kz.fenvomex.mgov.features.services.p7001.data.TBDRequest
import kz.fenvomex.mgov.features.services.p7001.data.TBDResponse
import kz.fenvomex.mgov.features.services.p7001.data.TBDStockCategoriesParent
import kz.fenvomex.mgov.features.services.p7001.data.TBDStockCategoriesRequest
import kz.fenvomex.mgov.features.services.p7001.data.TBDStockCategoriesResponse
import kz.fenvomex.mgov.features.services.p7001.data.TBDStockRegionsRequest
import kz.fenvomex.mgov.features.services.p7001.data.TBDStockRegionsResponse
import kz.fenvomex.mgov.features.services.p7001.data.TBDStockRegistrationsReasonRequest
import kz.fenvomex.mgov.features.services.p7001.data.TBDStockRegistrationsReasonResponse
import kz.fenvomex.mgov.features.services.p7001.data.TBDStockResponse
import kz.fenvomex.mgov.features.services.p7001.data.TBDStockSeriesParent
import kz.fenvomex.mgov.features.services.p7001.data.TBDStockSeriesRequest
import kz.fenvomex.mgov.features.services.p7001.data.TBDStockSeriesResponse
import kz.fenvomex.mgov.features.services.p7001.data.TBDStockTypesRequest
import kz.fenvomex.mgov.features.services.p7001.data.TaxStructureRequest
import kz.fenvomex.mgov.features.services.p7001.model.RollingStockUserViewData
import kz.fenvomex.mgov.features.services.p7001.model.ServiceTypeState

/**
 * Implements CoroutineScope so coroutines can be launched with this view model as their scope. The
 * request methods below use RxJava instead and hand each subscription to addDisposable from
 * BaseViewModel.
 */
class P7001RollingStockRegistrationViewModel @Inject constructor(
    private val repository: MainServicesRepository,
    private val userRepository: UserRepository,
    private val p7001Repository: P7001Repository,
    private val schedulers: RxSchedulers
) : BaseViewModel(), CoroutineScope {
    /**
     * Main dispatcher; coroutineContext joins it with job, so coroutines launched from this scope
     * start on the main thread.
     */
    private val uiContext: CoroutineContext = Dispatchers.Main
    private val ioContext: CoroutineContext = Dispatchers.IO
    /**
     * Parent of every coroutine launched in this scope, because it is part of coroutineContext;
     * cancelling it cancels all of them together.
     */
    private val job: CompletableJob = Job()

    /**
     * Computed on every access as job plus the main dispatcher. A plain launch therefore runs on
     * the main thread and becomes a child of job.
     */
    override val coroutineContext: CoroutineContext
        get() = job + uiContext

    /**
     * Typed as read-only LiveData while the object behind it is a MutableLiveData, so outside code
     * can observe it but not write to it.
     */
    val rollingStockUserViewDataLiveData: LiveData<RollingStockUserViewData> = MutableLiveData()
    private val serviceTypeStateLiveData: MutableLiveData<ServiceTypeState> = MutableLiveData()
    val errorLiveData: LiveData<Exception> = SingleLiveEvent()
    /**
     * The single outcome stream for every request in this class. It keeps only the latest value,
     * which after any finished request is HideProgress, so an observer that attaches later gets
     * HideProgress rather than the result. It is public and mutable, so callers can also write to
     * it.
     */
    val p7001LiveData: MutableLiveData<State7001> = MutableLiveData()

    /**
     * All sixteen accessors from here through pay() return the same p7001LiveData instance. The
     * name used at the call site filters nothing: an observer obtained from any of them receives
     * every State7001 posted by every request.
     */
    fun uploadDocument(): LiveData<State7001> = p7001LiveData
    fun tbdRegistration(): LiveData<State7001> = p7001LiveData
    fun tbdStockTypes(): LiveData<State7001> = p7001LiveData
    fun applicationType(): LiveData<State7001> = p7001LiveData
    fun ownRights(): LiveData<State7001> = p7001LiveData
    fun tbdStockSeries(): LiveData<State7001> = p7001LiveData
    fun tbdStockCategories(): LiveData<State7001> = p7001LiveData
    fun tbdStockRegions(): LiveData<State7001> = p7001LiveData
    fun tbdStockRegistrationReason(): LiveData<State7001> = p7001LiveData
    fun staticCostData(): LiveData<State7001> = p7001LiveData
    fun statusData(): LiveData<State7001> = p7001LiveData
    fun verificationType(): LiveData<State7001> = p7001LiveData
    fun taxStructures(): LiveData<State7001> = p7001LiveData
    fun generateXML(): LiveData<State7001> = p7001LiveData
    fun signedXML(): LiveData<State7001> = p7001LiveData
    fun pay(): LiveData<State7001> = p7001LiveData

    /**
     * Each user getter maps a null UserRepository field to an empty string, so callers never see
     * null but cannot tell a missing value from a blank one.
     */
    fun initiateGetName(): String {
        return userRepository.userName ?: ""
    }

    fun initiateGetIin(): String {
        return userRepository.iin ?: ""
    }

    fun initiateGetAddress(): String {
        return userRepository.address ?: ""
    }

    /**
     * Returns the same value as initiateGetIin.
     */
    fun getCurrentUserIIN(): String {
        return userRepository.iin ?: ""
    }

    /**
     * subscribeOn moves the repository call onto the io scheduler and observeOn brings results
     * back to the main thread. doOnSubscribe runs on the thread that calls this method, and
     * LiveData.setValue throws off the main thread, so every request method here must be called
     * from the main thread.
     */
    fun initiateApplicationTypeRequest(dictionaryCode: String, argument: String, iin: String) {
        addDisposable(
            p7001Repository.initiateApplicationTypeRequest(ApplicationTypeRequest(dictionaryCode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { p7001LiveData.value = State7001.ShowProgress }
                .doFinally { p7001LiveData.value = State7001.HideProgress }
                .subscribe(
                    { t -> p7001LiveData.value = State7001.ApplicationType(t) },
                    { t -> p7001LiveData.value = State7001.P7001Error(t.localizedMessage ?: t.toString()) }
                )
        )
    }

    /**
     * On error the throwable's localized message is posted. When that is null, toString() is used
     * instead; for an IOException without a message this gives just "java.io.IOException", so
     * P7001Error never carries a null string.
     */
    fun initiateTBDRegistrationRequest(dictionaryCode: String, argument: String, iin: String) {
        addDisposable(
            p7001Repository.initiateTBDRequest(TBDRequest(dictionaryCode, argument, iin))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { p7001LiveData.value = State7001.ShowProgress }
                .doFinally { p7001LiveData.value = State7001.HideProgress }
                .subscribe(
                    { t -> p7001LiveData.value = State7001.TBDRegistration(t) },
                    { t -> p7001LiveData.value = State7001.P7001Error(t.localizedMessage ?: t.toString()) }
                )
        )
    }

    /**
     * doFinally fires after the success or error state has been delivered, and also when the
     * subscription is disposed. Observers therefore see ShowProgress, then the result, then
     * HideProgress, and a view must not wait for HideProgress before reading the result.
     */
    fun initiateTBDStockTypesRequest(dictionaryCode: String, argument: String, iin: String) {
        addDisposable(
            p7001Repository.initiateGetTBDStockTypes(TBDStockTypesRequest(dictionaryCode, argument, iin))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { p7001LiveData.value = State7001.ShowProgress }
                .doFinally { p7001LiveData.value = State7001.HideProgress }
                .subscribe(
                    { t -> p7001LiveData.value = State7001.TBDStockTypes(t) },
                    { t -> p7001LiveData.value = State7001.P7001Error(t.localizedMessage ?: t.toString()) }
                )
        )
    }

    /**
     * Packs the three strings into one OwnRightsRequest and posts the response unchanged inside
     * OwnRights.
     */
    fun initiateGetOwnRights(dictionaryCode: String, argument: String, iin: String) {
        addDisposable(
            p7001Repository.initiateOwnRightsRequest(OwnRightsRequest(dictionaryCode, argument, iin))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { p7001LiveData.value = State7001.ShowProgress }
                .doFinally { p7001LiveData.value = State7001.HideProgress }
                .subscribe(
                    { t -> p7001LiveData.value = State7001.OwnRights(t) },
                    { t -> p7001LiveData.value = State7001.P7001Error(t.localizedMessage ?: t.toString()) }
                )
        )
    }

    /**
     * Unlike the plain dictionary requests, the series lookup is scoped by a parent built from id
     * and regCodeShep.
     */
    fun initiateGetTBDStockSeries(
        dictionaryCode: String,
        argument: String,
        iin: String,
        id: String,
        regCodeShep: String
    ) {
        // TBDStockSeriesParent receives regCodeShep first and id second, the reverse of this
        // method's parameter order, so the arguments must not be swapped when either signature
        // changes.
        addDisposable(
            p7001Repository.initiateGetTBDStockSeries(
                TBDStockSeriesRequest(
                    dictionaryCode,
                    argument,
                    iin,
                    TBDStockSeriesParent(regCodeShep, id)
                )
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { p7001LiveData.value = State7001.ShowProgress }
                .doFinally { p7001LiveData.value = State7001.HideProgress }
                .subscribe(
                    { t -> p7001LiveData.value = State7001.TBDStockSeries(t) },
                    { t -> p7001LiveData.value = State7001.P7001Error(t.localizedMessage ?: t.toString()) }
                )
        )
    }

    /**
     * Same shape as initiateGetTBDStockSeries, but the result is posted as TBDStockCategories.
     */
    fun initiateGetTBDStockCategories(
        dictionaryCode: String,
        argument: String,
        iin: String,
        id: String,
        regCodeShep: String
    ) {
        // TBDStockCategoriesParent takes regCodeShep before id, matching the series request rather
        // than this method's parameter order.
        addDisposable(
            p7001Repository.initiateGetTBDStockCategories(
                TBDStockCategoriesRequest(
                    dictionaryCode,
                    argument,
                    iin,
                    TBDStockCategoriesParent(regCodeShep, id)
                )
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { p7001LiveData.value = State7001.ShowProgress }
                .doFinally { p7001LiveData.value = State7001.HideProgress }
                .subscribe(
                    { t -> p7001LiveData.value = State7001.TBDStockCategories(t) },
                    { t -> p7001LiveData.value = State7001.P7001Error(t.localizedMessage ?: t.toString()) }
                )
        )
    }

    /**
     * Regions need no parent; only the three strings go into the request.
     */
    fun initiateGetTBDStockRegions(dictionaryCode: String, argument: String, iin: String) {
        addDisposable(
            p7001Repository.initiateGetTBDStockRegions(
                TBDStockRegionsRequest(
                    dictionaryCode,
                    argument,
                    iin
                )
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { p7001LiveData.value = State7001.ShowProgress }
                .doFinally { p7001LiveData.value = State7001.HideProgress }
                .subscribe(
                    { t -> p7001LiveData.value = State7001.TBDStockRegions(t) },
                    { t -> p7001LiveData.value = State7001.P7001Error(t.localizedMessage ?: t.toString()) }
                )
        )
    }

    /**
     * Like the regions request, this sends only the three strings and posts
     * TBDStockRegistrationReason on success.
     */
    fun initiateGetTBDStockRegistrationReason(dictionaryCode: String, argument: String, iin: String) {
        addDisposable(
            p7001Repository.initiateGetTBDStockRegistrationReason(
                TBDStockRegistrationsReasonRequest(
                    dictionaryCode,
                    argument,
                    iin
                )
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { p7001LiveData.value = State7001.ShowProgress }
                .doFinally { p7001LiveData.value = State7001.HideProgress }
                .subscribe(
                    { t -> p7001LiveData.value = State7001.TBDStockRegistrationReason(t) },
                    { t -> p7001LiveData.value = State7001.P7001Error(t.localizedMessage ?: t.toString()) }
                )
        )
    }

    /**
     * The caller's P7001ApplicationData is passed to the repository as it is; this view model
     * builds no request of its own here.
     */
    fun initiateGetStaticCostData(p7001ApplicationData: P7001ApplicationData) {
        addDisposable(
            p7001Repository.initiateGetStaticCostData(p7001ApplicationData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { p7001LiveData.value = State7001.ShowProgress }
                .doFinally { p7001LiveData.value = State7001.HideProgress }
                .subscribe(
                    { t -> p7001LiveData.value = State7001.StaticCostData(t) },
                    { t -> p7001LiveData.value = State7001.P7001Error(t.localizedMessage ?: t.toString()) }
                )
        )
    }

    /**
     * Only the uin is wrapped into the request; the response is posted as VerificationTypes.
     */
    fun initiateRequestVerificationTypes(uin: String) {
        addDisposable(
            p7001Repository.initiateVerificationType(P7001VerificationTypesRequest(uin))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { p7001LiveData.value = State7001.ShowProgress }
                .doFinally { p7001LiveData.value = State7001.HideProgress }
                .subscribe(
                    { t -> p7001LiveData.value = State7001.VerificationTypes(t) },
                    { t -> p7001LiveData.value = State7001.P7001Error(t.localizedMessage ?: t.toString()) }
                )
        )
    }

    /**
     * The request is built entirely by the caller and passed straight through.
     */
    fun initiateGetTaxStructures(taxStructureRequest: TaxStructureRequest) {
        addDisposable(
            p7001Repository.initiateTaxStructures(taxStructureRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { p7001LiveData.value = State7001.ShowProgress }
                .doFinally { p7001LiveData.value = State7001.HideProgress }
                .subscribe(
                    { t -> p7001LiveData.value = State7001.TaxStructures(t) },
                    { t -> p7001LiveData.value = State7001.P7001Error(t.localizedMessage ?: t.toString()) }
                )
        )
    }

    /**
     * Shares its input type with initiateGetStaticCostData, so the same application data object
     * can feed both calls; the result is posted as GeneratedXML.
     */
    fun initiateGenerateP7001XML(p7001ApplicationData: P7001ApplicationData) {
        addDisposable(
            p7001Repository.initiateGenerateXML(p7001ApplicationData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { p7001LiveData.value = State7001.ShowProgress }
                .doFinally { p7001LiveData.value = State7001.HideProgress }
                .subscribe(
                    { t -> p7001LiveData.value = State7001.GeneratedXML(t) },
                    { t -> p7001LiveData.value = State7001.P7001Error(t.localizedMessage ?: t.toString()) }
                )
        )
    }

    /**
     * The raw response is not posted. A new P7001SignedXMLResponse is built from the first param
     * whose id matches, and it gets null when none matches, so observers receive nothing else from
     * the response.
     */
    fun initiateSignedXML(signedXML: String) {
        addDisposable(
            p7001Repository.initiateSendSignedXML(P7001SignedXMLRequest(signedXML))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { p7001LiveData.value = State7001.ShowProgress }
                .doFinally { p7001LiveData.value = State7001.HideProgress }
                .subscribe(
                    // the request number is taken from the "requestNumber" param of the response, if present
                    { t -> p7001LiveData.value = State7001.SignedXML(P7001SignedXMLResponse(t.data.params.find { it.id == "requestNumber" }?.value)) },
                    { t -> p7001LiveData.value = State7001.P7001Error(t.localizedMessage ?: t.toString()) }
                )
        )
    }

    /**
     * The request is created with no arguments, so whatever it carries comes from
     * P7001PayRequest's own defaults.
     */
    fun initiatePay() {
        addDisposable(
            p7001Repository.initiatePay(P7001PayRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { p7001LiveData.value = State7001.ShowProgress }
                .doFinally { p7001LiveData.value = State7001.HideProgress }
                .subscribe(
                    { t -> p7001LiveData.value = State7001.Pay(t) },
                    { t -> p7001LiveData.value = State7001.P7001Error(t.localizedMessage ?: t.toString()) }
                )
        )
    }

    /**
     * The statusCode string is wrapped into the request, and the response is posted as
     * StatusInformation.
     */
    fun initiateRequestStatus(statusCode: String) {
        addDisposable(
            p7001Repository.getStatus(StatusP7001Request(statusCode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { p7001LiveData.value = State7001.ShowProgress }
                .doFinally { p7001LiveData.value = State7001.HideProgress }
                .subscribe(
                    { t -> p7001LiveData.value = State7001.StatusInformation(t) },
                    { t -> p7001LiveData.value = State7001.P7001Error(t.localizedMessage ?: t.toString()) }
                )
        )
    }


    /**
     * This overload of the no-argument uploadDocument accessor starts the upload. Single.just
     * wraps bytes already in hand, and because of subscribeOn, the flatMap below, size log
     * included, runs on the io scheduler.
     */
    fun uploadDocument(content: ByteArray, documentName: String, documentType: String) {
        addDisposable(
            Single.just(content)
                .flatMap { compressedImage ->
                    logger("compressed_bitmap_size", compressedImage.size.toString())
                    // Logs the byte count under the tag, then defers to the repository's Single,
                    // whose FileP7001Response becomes the UploadFile state.
                    repository.uploadFileDocumentP7001(compressedImage, documentName, documentType)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { p7001LiveData.value = State7001.ShowProgress }
                .doFinally { p7001LiveData.value = State7001.HideProgress }
                .subscribe({ documentId ->
                    p7001LiveData.value = State7001.UploadFile(documentId)
                }, {
                    // Unlike the other methods, this drops the throwable and posts a fixed
                    // message, so observers never learn the cause of a failed upload.
                    p7001LiveData.value = State7001.P7001Error("Не удалось загрузить файл")
                })
        )
    }

    /**
     * A closed set of outcomes posted to p7001LiveData, so a when over it can be exhaustive. Each
     * request method posts exactly one success variant, and all of them share ShowProgress,
     * HideProgress and P7001Error.
     */
    sealed class State7001 {
        /**
         * Progress markers are objects, so they carry no data and observers match them by
         * identity.
         */
        object ShowProgress : State7001()
        object HideProgress : State7001()
        /**
         * Posted only by initiateTBDRegistrationRequest.
         */
        data class TBDRegistration(val tbdResponse: TBDResponse) : State7001()
        /**
         * Posted only by initiateApplicationTypeRequest.
         */
        data class ApplicationType(val applicationResponse: ApplicationTypeResponse) : State7001()
        data class OwnRights(val ownRightsResponse: OwnRightsResponse) : State7001()
        /**
         * Posted by initiateTBDStockTypesRequest; note that the wrapped type is TBDStockResponse,
         * not a types-specific response.
         */
        data class TBDStockTypes(val stockTypesResponse: TBDStockResponse) : State7001()
        data class TBDStockSeries(val stockSeriesResponse: TBDStockSeriesResponse) : State7001()
        data class TBDStockCategories(val stockCategoriesResponse: TBDStockCategoriesResponse) :
            State7001()

        data class TBDStockRegions(val stockRegionsResponse: TBDStockRegionsResponse) : State7001()
        /**
         * Posted only by initiateGetTBDStockRegistrationReason.
         */
        data class TBDStockRegistrationReason(val stockRegistrationReason: TBDStockRegistrationsReasonResponse) :
            State7001()

        /**
         * Posted by initiateGetStaticCostData with the repository response unchanged.
         */
        data class StaticCostData(val staticCostDataResponse: StaticCostDataResponse) : State7001()
        /**
         * Posted by initiateRequestStatus.
         */
        data class StatusInformation(val statusInformation: StatusP7001Response) : State7001()
        data class VerificationTypes(val verificationTypesResponse: P7001VerificationTypesResponse) :
            State7001()

        data class TaxStructures(val taxStructuresResponse: P7001TaxStructuresResponse) :
            State7001()

        /**
         * Posted by initiateGenerateP7001XML.
         */
        data class GeneratedXML(val generatedXml: P7001GeneratedXML) : State7001()
        /**
         * Holds the rebuilt response from initiateSignedXML, which carries only the request
         * number, or null when the response had none.
         */
        data class SignedXML(val signedXml: P7001SignedXMLResponse) : State7001()
        /**
         * Posted by initiatePay.
         */
        data class Pay(val payResponse: P7001PayResponse) : State7001()
        /**
         * Posted by uploadDocument with the repository's file response.
         */
        data class UploadFile(val uploadedFile: FileP7001Response) : State7001()
        /**
         * The message is never null. It is the throwable's own text for every request except
         * uploads, which always post the same fixed text.
         */
        data class P7001Error(val message: String) : State7001()
    }
}
