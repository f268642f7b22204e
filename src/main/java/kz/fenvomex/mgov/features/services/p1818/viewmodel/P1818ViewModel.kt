/*
 * Runs the network side of the P1818 service screens and reports every outcome through one
 * LiveData stream of StateP1818 values. Each fetch method builds a request object, runs the
 * repository call on the IO scheduler, switches back to the main thread and hands the subscription
 * to addDisposable. Each call is bracketed by ShowProgress at subscribe time and HideProgress in
 * doFinally, so an observer sees ShowProgress, then one data or error state, then HideProgress.
 * Signing data goes through SessionRepository: saveDataForSign stores a payload, and the two
 * getters read a value and then remove it. The rating checks use a separate repository and ignore
 * failures.
 */
package kz.fenvomex.mgov.features.services.p1818.viewmodel

import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonObject

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.repository.SessionRepository
import kz.fenvomex.mgov.core.repository.user.UserRepository
import kz.fenvomex.mgov.features.service_catalog.data.ServiceEvaluationRepository
import kz.fenvomex.mgov.features.service_catalog.data.models.CheckCanVote
import kz.fenvomex.mgov.features.services.data.MainServicesRepository
import kz.fenvomex.mgov.features.services.p1818.data.AdditionalIncomeP1818
import kz.fenvomex.mgov.features.services.p1818.data.AdditionalIncomeRequest
import kz.fenvomex.mgov.features.services.p1818.data.CategoryP1818
import kz.fenvomex.mgov.features.services.p1818.data.FileP1818Response
import kz.fenvomex.mgov.features.services.p1818.data.GeneratedXMLP1818
import kz.fenvomex.mgov.features.services.p1818.data.HomeInformationP1818
import kz.fenvomex.mgov.features.services.p1818.data.HomeInformationRequest
import kz.fenvomex.mgov.features.services.p1818.data.OrganizationIINP1818
import kz.fenvomex.mgov.features.services.p1818.data.OrganizationIINRequest
import kz.fenvomex.mgov.features.services.p1818.data.PersonGbdflP1818
import kz.fenvomex.mgov.features.services.p1818.data.PersonGbdflRequest
import kz.fenvomex.mgov.features.services.p1818.data.ReasonP1818
import kz.fenvomex.mgov.features.services.p1818.data.ReasonRequest
import kz.fenvomex.mgov.features.services.p1818.data.RelationShipP1818
import kz.fenvomex.mgov.features.services.p1818.data.RelationShipRequest
import kz.fenvomex.mgov.features.services.p1818.data.SignXMLP1818
import kz.fenvomex.mgov.features.services.p1818.data.SignXMLRequest
import kz.fenvomex.mgov.features.services.p1818.data.SigningParamsP1818
import kz.fenvomex.mgov.features.services.p1818.data.StatusP1818
import kz.fenvomex.mgov.features.services.p1818.data.StatusRequest
import kz.fenvomex.mgov.features.services.p1818.data.SubCategoryP1818
import kz.fenvomex.mgov.features.services.p1818.data.SubCategoryRequest
import kz.fenvomex.mgov.features.services.p1818.data.VerificationP1818
import kz.fenvomex.mgov.features.services.p1818.data.VerificationRequest
import kz.fenvomex.mgov.features.services.p1818.data.WorkTypeP1818
import kz.fenvomex.mgov.features.services.p1818.data.WorkTypeRequest

/**
 * The four repositories come in through the injected constructor. The class keeps no per-request
 * state apart from what it posts to p1818LiveData, so the methods can be called in any order.
 * Flows that hand data between them must pass it through their arguments or through
 * SessionRepository.
 */
class P1818ViewModel @Inject constructor(
    private val repository: MainServicesRepository,
    private val userRepository: UserRepository,
    private val serviceEvaluationRepository: ServiceEvaluationRepository,
    private val sessionRepository: SessionRepository
) : BaseViewModel() {

    /**
     * Carries the progress, data and error states for all requests, so the observer must branch on
     * the StateP1818 subtype. The value is set with setValue, so every method that starts a
     * request must be called on the main thread, because doOnSubscribe runs on the caller's
     * thread. LiveData keeps only the latest value, so an observer that is inactive while a
     * request finishes receives just the last state, which is HideProgress.
     */
    val p1818LiveData = MutableLiveData<StateP1818>()

    /**
     * Overwrites any payload still in SessionRepository from an earlier save. It is read back once
     * through getDataForSign.
     */
    fun saveDataForSign(dataForSign: String) {
        sessionRepository.dataForSign = dataForSign
    }

    /**
     * Reads the stored payload and then clears it, so a second call returns whatever
     * SessionRepository yields after removeDataForSign, not the same data. Callers that need the
     * value twice must keep it themselves.
     */
    fun getDataForSign(): String? {
        val data = sessionRepository.dataForSign
        sessionRepository.removeDataForSign()
        return data
    }

    /**
     * Read-once like getDataForSign: the signed value is taken and then removed from
     * SessionRepository, so only the first caller after signing gets it.
     */
    fun getSignedData(): String? {
        val result = sessionRepository.signedData
        sessionRepository.removeSignedData()
        return result
    }

    /**
     * Maps a missing IIN to an empty string, so callers get a non-null String and must check for
     * emptiness themselves.
     */
    fun getCurrentUserIIN(): String {
        return userRepository.iin ?: ""
    }

    /**
     * The error handler falls back to error.toString() when localizedMessage is null, so
     * P1818Error always has a non-null message. For example, an exception with no message yields
     * its class name. The same fallback is used by every method here except uploadDocument.
     */
    fun getCategories(type: String) {
        addDisposable(
            repository.getCategories(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { p1818LiveData.value = StateP1818.ShowProgress }
                .doFinally { p1818LiveData.value = StateP1818.HideProgress }
                .subscribe(
                    { response ->
                        p1818LiveData.value = StateP1818.Categories(response.data.params)
                    },
                    { error ->
                        p1818LiveData.value = StateP1818.P1818Error(error.localizedMessage ?: error.toString())
                    }
                )
        )
    }

    /**
     * The chosen category value is sent as parentId, so this call depends on a value the user
     * picked from the Categories state.
     */
    fun getSubCategories(categoryValue: String) {
        addDisposable(
            repository.getSubCategories(SubCategoryRequest(parentId = categoryValue))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { p1818LiveData.value = StateP1818.ShowProgress }
                .doFinally { p1818LiveData.value = StateP1818.HideProgress }
                .subscribe(
                    { response ->
                        p1818LiveData.value = StateP1818.SubCategories(response.data.params)
                    },
                    { error ->
                        p1818LiveData.value = StateP1818.P1818Error(error.localizedMessage ?: error.toString())
                    }
                )
        )
    }

    /**
     * Unlike Categories and SubCategories, the Reasons state holds a non-null list, so
     * response.data.params must be non-null here.
     */
    fun getReasons(type: String) {
        addDisposable(
            repository.getReasons(ReasonRequest(type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { p1818LiveData.value = StateP1818.ShowProgress }
                .doFinally { p1818LiveData.value = StateP1818.HideProgress }
                .subscribe(
                    { response ->
                        p1818LiveData.value = StateP1818.Reasons(response.data.params)
                    },
                    { error ->
                        p1818LiveData.value = StateP1818.P1818Error(error.localizedMessage ?: error.toString())
                    }
                )
        )
    }

    /**
     * The type string is passed through unchanged inside AdditionalIncomeRequest, and the list is
     * unwrapped from response.data.params into AdditionalIncome.
     */
    fun getAdditionalIncome(type: String) {
        addDisposable(
            repository.getAdditionalIncome(AdditionalIncomeRequest(type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { p1818LiveData.value = StateP1818.ShowProgress }
                .doFinally { p1818LiveData.value = StateP1818.HideProgress }
                .subscribe(
                    { response ->
                        p1818LiveData.value = StateP1818.AdditionalIncome(response.data.params)
                    },
                    { error ->
                        p1818LiveData.value = StateP1818.P1818Error(error.localizedMessage ?: error.toString())
                    }
                )
        )
    }

    /**
     * Despite the method name, it fetches relationship options and posts them as the RelationShip
     * state.
     */
    fun getRelationShipRequest(type: String) {
        addDisposable(
            repository.getRelationShipRequest(RelationShipRequest(type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { p1818LiveData.value = StateP1818.ShowProgress }
                .doFinally { p1818LiveData.value = StateP1818.HideProgress }
                .subscribe(
                    { response ->
                        p1818LiveData.value = StateP1818.RelationShip(response.data.params)
                    },
                    { error ->
                        p1818LiveData.value = StateP1818.P1818Error(error.localizedMessage ?: error.toString())
                    }
                )
        )
    }

    /**
     * Follows the same progress, result and error sequence as the other lookups. The WorkTypes
     * state takes the params list as it is.
     */
    fun getWorkTypes(type: String) {
        addDisposable(
            repository.getWorkTypes(WorkTypeRequest(type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { p1818LiveData.value = StateP1818.ShowProgress }
                .doFinally { p1818LiveData.value = StateP1818.HideProgress }
                .subscribe(
                    { response ->
                        p1818LiveData.value = StateP1818.WorkTypes(response.data.params)
                    },
                    { error ->
                        p1818LiveData.value = StateP1818.P1818Error(error.localizedMessage ?: error.toString())
                    }
                )
        )
    }

    /**
     * Both infotype and iin go into one PersonGbdflRequest. The result list arrives as the
     * PersonGbdfl state, and a failure arrives as P1818Error.
     */
    fun personGbdfl(infotype: String, iin: String) {
        addDisposable(
            repository.personGbdfl(PersonGbdflRequest(infotype, iin))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { p1818LiveData.value = StateP1818.ShowProgress }
                .doFinally { p1818LiveData.value = StateP1818.HideProgress }
                .subscribe(
                    { response ->
                        p1818LiveData.value = StateP1818.PersonGbdfl(response.data.params)
                    },
                    { error ->
                        p1818LiveData.value = StateP1818.P1818Error(error.localizedMessage ?: error.toString())
                    }
                )
        )
    }

    /**
     * The BIN is wrapped in an OrganizationIINRequest and sent through repository.organizationBin.
     * The answer is posted as the OrganizationBIN state.
     */
    fun organizationBIN(bin: String) {
        addDisposable(
            repository.organizationBin(OrganizationIINRequest(bin))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { p1818LiveData.value = StateP1818.ShowProgress }
                .doFinally { p1818LiveData.value = StateP1818.HideProgress }
                .subscribe(
                    { response ->
                        p1818LiveData.value = StateP1818.OrganizationBIN(response.data.params)
                    },
                    { error ->
                        p1818LiveData.value = StateP1818.P1818Error(error.localizedMessage ?: error.toString())
                    }
                )
        )
    }

    /**
     * Sends the owner IIN together with the cadastral number in one HomeInformationRequest. The
     * result becomes the HomeInformation state.
     */
    fun homeInformation(iin: String, cadastralNumber: String) {
        addDisposable(
            repository.homeInformation(HomeInformationRequest(iin, cadastralNumber))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { p1818LiveData.value = StateP1818.ShowProgress }
                .doFinally { p1818LiveData.value = StateP1818.HideProgress }
                .subscribe(
                    { response ->
                        p1818LiveData.value = StateP1818.HomeInformation(response.data.params)
                    },
                    { error ->
                        p1818LiveData.value = StateP1818.P1818Error(error.localizedMessage ?: error.toString())
                    }
                )
        )
    }

    /**
     * Uses the given IIN, which may come from getCurrentUserIIN. The result arrives as the
     * VerificationTypes state.
     */
    fun verificationTypes(iin: String) {
        addDisposable(
            repository.verificationTypes(VerificationRequest(iin))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { p1818LiveData.value = StateP1818.ShowProgress }
                .doFinally { p1818LiveData.value = StateP1818.HideProgress }
                .subscribe(
                    { response ->
                        p1818LiveData.value = StateP1818.VerificationTypes(response.data.params)
                    },
                    { error ->
                        p1818LiveData.value = StateP1818.P1818Error(error.localizedMessage ?: error.toString())
                    }
                )
        )
    }

    /**
     * The SigningParamsP1818 object goes to the repository as it is. The generated data is posted
     * as SigningInformation so the screen can start signing; the signed result is later sent back
     * through sendSignedXML.
     */
    fun generateXML(signingParamsP1818: SigningParamsP1818) {
        addDisposable(
            repository.generateXML(signingParamsP1818)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { p1818LiveData.value = StateP1818.ShowProgress }
                .doFinally { p1818LiveData.value = StateP1818.HideProgress }
                .subscribe(
                    { response ->
                        p1818LiveData.value = StateP1818.SigningInformation(response.data.params)
                    },
                    { error ->
                        p1818LiveData.value = StateP1818.P1818Error(error.localizedMessage ?: error.toString())
                    }
                )
        )
    }

    /**
     * The xml string is wrapped in SignXMLRequest without any checks here, so an empty string is
     * sent as it is.
     */
    fun sendSignedXML(xml: String) {
        addDisposable(
            repository.sendSignedXML(SignXMLRequest(xml))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { p1818LiveData.value = StateP1818.ShowProgress }
                .doFinally { p1818LiveData.value = StateP1818.HideProgress }
                .subscribe(
                    { response ->
                        p1818LiveData.value = StateP1818.SendSignedXML(response.data.params)
                    },
                    { error ->
                        p1818LiveData.value = StateP1818.P1818Error(error.localizedMessage ?: error.toString())
                    }
                )
        )
    }

    /**
     * Looks up a request's status by its number and posts the StatusInformation state. Calling it
     * repeatedly starts an independent request each time, each with its own progress pair.
     */
    fun initiateRequestStatus(requestNumber: String) {
        addDisposable(
            repository.getStatus(StatusRequest(requestNumber))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { p1818LiveData.value = StateP1818.ShowProgress }
                .doFinally { p1818LiveData.value = StateP1818.HideProgress }
                .subscribe(
                    { response ->
                        p1818LiveData.value = StateP1818.StatusInformation(response.data.params)
                    },
                    { error ->
                        p1818LiveData.value = StateP1818.P1818Error(error.localizedMessage ?: error.toString())
                    }
                )
        )
    }

    /**
     * Uploads raw bytes with a name and type. The result is the whole FileP1818Response rather
     * than an unwrapped params list.
     */
    fun uploadDocument(
        content: ByteArray,
        documentName: String,
        documentType: String
    ) {
        // Wrapping the bytes in Single.just puts the logging and the repository call inside
        // flatMap. Because of subscribeOn(Schedulers.io()), both then run on the IO scheduler
        // instead of the caller's thread.
        addDisposable(
            Single.just(content)
                .flatMap { fileContent ->
                    "compressed_bitmap_size".logger("${fileContent.size}")
                    // The byte count is logged before the upload, so the log shows the size of the
                    // content actually sent.
                    repository.uploadFileDocumentP1818(fileContent, documentName, documentType)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { p1818LiveData.value = StateP1818.ShowProgress }
                .doFinally { p1818LiveData.value = StateP1818.HideProgress }
                .subscribe(
                    { response ->
                        p1818LiveData.value = StateP1818.UploadFile(response)
                    },
                    {
                        // The actual exception is discarded and a fixed message is posted instead,
                        // so the observer cannot tell a network failure from a server rejection.
                        p1818LiveData.value = StateP1818.P1818Error("Не удалось загрузить файл")
                    }
                )
        )
    }

    /**
     * Builds a JSON body with only service_id, for a service that has no application yet.
     */
    fun checkCanVote(serviceId: String) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("service_id", serviceId)

        // The empty error consumer swallows failures, so a failed check posts no state beyond the
        // progress pair. Because an error consumer is supplied, RxJava does not route the error to
        // its global handler.
        addDisposable(
            serviceEvaluationRepository.notOrderedCheckCanVote(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { p1818LiveData.value = StateP1818.ShowProgress }
                .doFinally { p1818LiveData.value = StateP1818.HideProgress }
                .subscribe(
                    { vote ->
                        p1818LiveData.value = StateP1818.CanRate(vote)
                    },
                    {}
                )
        )
    }

    /**
     * Like checkCanVote, but the body also carries application_id, so the check applies to one
     * specific application.
     */
    fun checkOrderedCanVote(serviceId: String, applicationId: String) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("service_id", serviceId)
        jsonObject.addProperty("application_id", applicationId)

        // Failures are ignored here too. A result is posted as CanRateOrdered rather than CanRate,
        // so the observer can tell which of the two checks answered.
        addDisposable(
            serviceEvaluationRepository.orderedCheckCanVote(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { p1818LiveData.value = StateP1818.ShowProgress }
                .doFinally { p1818LiveData.value = StateP1818.HideProgress }
                .subscribe(
                    { vote ->
                        p1818LiveData.value = StateP1818.CanRateOrdered(vote)
                    },
                    {}
                )
        )
    }

    /**
     * The sealed hierarchy lets an observer's when expression cover every state without an else
     * branch. ShowProgress and HideProgress are singletons, and the other states carry one payload
     * each.
     */
    sealed class StateP1818 {
        object ShowProgress : StateP1818()
        object HideProgress : StateP1818()

        /**
         * Categories and SubCategories accept null lists, while the other list states do not, so
         * an observer must handle null only for these two.
         */
        data class Categories(val categories: List<CategoryP1818>?) : StateP1818()
        data class SubCategories(val subCategories: List<SubCategoryP1818>?) : StateP1818()
        data class Reasons(val reasons: List<ReasonP1818>) : StateP1818()
        data class AdditionalIncome(val additionalIncome: List<AdditionalIncomeP1818>) : StateP1818()
        data class WorkTypes(val workType: List<WorkTypeP1818>) : StateP1818()
        data class RelationShip(val relationShip: List<RelationShipP1818>) : StateP1818()
        data class PersonGbdfl(val personGbdfl: List<PersonGbdflP1818>) : StateP1818()
        data class OrganizationBIN(val organizationBIN: List<OrganizationIINP1818>) : StateP1818()
        data class HomeInformation(val homeInformation: List<HomeInformationP1818>) : StateP1818()
        data class VerificationTypes(val verification: List<VerificationP1818>) : StateP1818()
        data class SigningInformation(val generatedXML: List<GeneratedXMLP1818>) : StateP1818()
        data class SendSignedXML(val signedXML: List<SignXMLP1818>) : StateP1818()
        data class StatusInformation(val status: List<StatusP1818>) : StateP1818()
        /**
         * Holds the full upload response, unlike the list states, which hold response.data.params.
         */
        data class UploadFile(val uploadedFile: FileP1818Response) : StateP1818()
        /**
         * The message is either the exception's localized message, its toString() result, or the
         * fixed upload-failure text.
         */
        data class P1818Error(val message: String) : StateP1818()
        /**
         * CanRate and CanRateOrdered share the CheckCanVote payload type. Their separate subtypes
         * are the only way to tell which check produced a result.
         */
        data class CanRate(val canRate: CheckCanVote) : StateP1818()
        data class CanRateOrdered(val canRate: CheckCanVote) : StateP1818()
    }
}
