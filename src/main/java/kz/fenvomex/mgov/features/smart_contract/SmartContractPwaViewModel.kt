/*
 * Drives PDF downloads and request lookups for a contract screen, publishing each outcome as a
 * State on one event stream. Every public loader builds an endpoint with AppSettings.url, runs a
 * repository Single on the schedulers from RxSchedulers, and hands the subscription to
 * addDisposable. Each run emits ShowLoading when subscribed, then Result, RequestStatus,
 * RequestInfo or Error, and finally HideLoading from doFinally after that terminal event. All
 * loaders write to the same state, so overlapping calls mix their events on one stream.
 */
package kz.fenvomex.mgov.features.smart_contract

import androidx.lifecycle.MutableLiveData
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.Locale
import javax.inject.Inject
import kz.fenvomex.mgov.core.AppSettings
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.repository.file.RemoteFileRepository
import kz.fenvomex.mgov.core.repository.user.UserRepository
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.features.dynamic_services.data.ServiceResponse
import kz.fenvomex.mgov.features.dynamic_services.repository.DynamicServicesRepository
import kz.fenvomex.mgov.features.file_explorer.FileItem

class SmartContractPwaViewModel @Inject constructor(
        private val userRepository: UserRepository,
        private val fileRemoteFileRepository: RemoteFileRepository,
        private val dynamicServicesRepository: DynamicServicesRepository,
        private val schedulers: RxSchedulers
) : BaseViewModel() {

    /**
     * A null from the repository becomes an empty string, so callers never see null here.
     */
    val sso: String
        get() = userRepository.sso.orEmpty()
    val IIN: String
        get() = userRepository.iin

    /**
     * Returns the stored profile JSON unchanged, or an empty string when the repository holds
     * none.
     */
    fun userDataJson(): String = userRepository.profileDataJson.orEmpty()

    /**
     * Built once with a TypeToken so both request loaders can give Gson the target type when
     * turning response text into a ServiceResponse.
     */
    private val statusInfoType: Type = object : TypeToken<ServiceResponse?>() {}.type

    /**
     * Backing stream for every loader; liveData below is this same object, exposed through the
     * MutableLiveData type.
     */
    private val state = SingleLiveEvent<State>()
    val liveData: MutableLiveData<State> = state

//    Получить Contract in PDF

    fun downloadPwaPdf(contractId: String) {
        // The device language becomes a path segment; for example, contractId "42" with locale
        // language "ru" gives a path ending in /42/ru/contract.pdf.
        val downloadedFileStream = AppSettings.url("https://api.contracts.example/v1/documents/generated/$contractId/${Locale.getDefault().language}/contract.pdf")
        // ShowLoading is set on subscribe and HideLoading in doFinally, after Result or Error has
        // been set; a null localizedMessage is reported as an empty error string.
        fileRemoteFileRepository.downloadPwaPdf(downloadedFileStream)
                .compose(schedulers.applySchedulersSingle())
                .doOnSubscribe { state.value = State.ShowLoading }
                .doFinally { state.value = State.HideLoading }
                .subscribe(
                        { file: FileItem -> state.value = State.Result(item = file) },
                        { throwable: Throwable -> state.value = State.Error(error = throwable.localizedMessage ?: "") }
                )
                .let { addDisposable(it) }
    }
//    Получить Preview Contract in PDF

    fun downloadPwaPreviewPdf(contractId: String) {
        val downloadedFileStream = AppSettings.url("https://api.contracts.example/v1/documents/generator/previewPDF")
        // Unlike the final-contract download, the id and locale go in the request body rather than
        // the path; contractId "42" with language "en" gives the entries contractId=42 and
        // locale=en.
        val body: Map<String, String> = HashMap<String, String>().apply {
            put("contractId", contractId)
            put("locale", Locale.getDefault().language)
        }
        fileRemoteFileRepository.downloadPwaPreviewPdf(downloadedFileStream, body)
                .compose(schedulers.applySchedulersSingle())
                .doOnSubscribe { state.value = State.ShowLoading }
                .doFinally { state.value = State.HideLoading }
                .subscribe(
                        { file: FileItem -> state.value = State.Result(item = file) },
                        { throwable: Throwable -> state.value = State.Error(error = throwable.localizedMessage ?: "") }
                )
                .let { addDisposable(it) }
    }

//    Получить Preview Sample PDF

    fun downloadPwaSamplePdf(templateId: String) {
        val downloadedFileStream = AppSettings.url("https://api.contracts.example/v1/documents/generator/samplePDF")
        // Same body shape as the preview request, but keyed by the template id instead of a
        // contract id.
        val body: Map<String, String> = HashMap<String, String>().apply {
            put("templateId", templateId)
            put("locale", Locale.getDefault().language)
        }
        fileRemoteFileRepository.downloadPwaPdfSample(downloadedFileStream, body)
                .compose(schedulers.applySchedulersSingle())
                .doOnSubscribe { state.value = State.ShowLoading }
                .doFinally { state.value = State.HideLoading }
                .subscribe(
                        { file: FileItem -> state.value = State.Result(item = file) },
                        { throwable: Throwable -> state.value = State.Error(error = throwable.localizedMessage ?: "") }
                )
                .let { addDisposable(it) }
    }
//    Получить Preview Agreement in PDF

    fun downloadPwaAgreementPdf(agreementId: String) {
        val downloadedFileStream = AppSettings.url("https://api.contracts.example/v1/documents/generator/agreement")
        // Only the agreement id is sent; no locale entry is added, unlike the preview and sample
        // bodies.
        val body: Map<String, String> = HashMap<String, String>().apply {
            put("agreementId", agreementId)
        }
        fileRemoteFileRepository.downloadPwaPdfAgreement(downloadedFileStream, body)
                .compose(schedulers.applySchedulersSingle())
                .doOnSubscribe { state.value = State.ShowLoading }
                .doFinally { state.value = State.HideLoading }
                .subscribe(
                        { file: FileItem -> state.value = State.Result(item = file) },
                        { throwable: Throwable -> state.value = State.Error(error = throwable.localizedMessage ?: "") }
                )
                .let { addDisposable(it) }
    }

    /**
     * The four download calls emit ShowLoading, HideLoading, Result and Error. The request calls
     * emit RequestStatus or RequestInfo, which may hold a null response, or Error on failure.
     */
    sealed class State {
        object ShowLoading : State()
        object HideLoading : State()
        data class Result(val item: FileItem) : State()
        data class Error(val error: String) : State()
        data class RequestInfo(val response: ServiceResponse?) : State()
        data class RequestStatus(val response: ServiceResponse?) : State()
    }

    fun getRequestStatus(serviceCode: String?, requestId: String?, contractId: String?) { //request status

        // A null, empty or whitespace-only request id ends the call before anything is emitted, so
        // observers see neither loading nor error.
        if (requestId.isNullOrBlank()) {
            return
        }
        // Both values are inserted with %s, so a null serviceCode appears in the path as the text
        // null; serviceCode "A1" with requestId "77" ends the path with /A1/77.
        val linkParams = AppSettings.url(String.format("https://m.portal.example/egovmobile/egov/requestStates/%s/%s", serviceCode, requestId))
        // The response text is parsed inside the stream, so a parse failure reaches the error
        // branch as State.Error; contractId is passed to makeGetRequest as its fourth argument.
        dynamicServicesRepository.makeGetRequest(linkParams, null, 0, contractId)
            .map { json -> GsonBuilder().serializeNulls().create().fromJson<ServiceResponse>(json, statusInfoType) }
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { state.value = State.ShowLoading }
            .doFinally { state.value = State.HideLoading }
            .subscribe(
                { response ->
                    state.value = State.RequestStatus(response)
                },
                { throwable -> state.value = State.Error(error = throwable.localizedMessage ?: "") }
            )
            .let { addDisposable(it) }
    }

    /**
     * Follows getRequestStatus against the application endpoint, but passes no contract id to
     * makeGetRequest and wraps success as RequestInfo.
     */
    fun getRequestInfo(serviceCode: String?, requestId: String?) { // request info
        // Same early exit as getRequestStatus: a null or blank id emits nothing.
        if (requestId.isNullOrBlank()) {
            return
        }
        val linkParams = AppSettings.url(String.format("https://m.portal.example/egovmobile/egov/requestStatesApplication/%s/%s", serviceCode, requestId))
        dynamicServicesRepository.makeGetRequest(linkParams, null, 0)
            .map { json -> GsonBuilder().serializeNulls().create().fromJson<ServiceResponse>(json, statusInfoType) }
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { state.value = State.ShowLoading }
            .doFinally { state.value = State.HideLoading }
            .subscribe(
                { response ->
                    state.value = State.RequestInfo(response)
                },
                { throwable -> state.value = State.Error(error = throwable.localizedMessage ?: "") }
            )
            .let { addDisposable(it) }
    }
}
