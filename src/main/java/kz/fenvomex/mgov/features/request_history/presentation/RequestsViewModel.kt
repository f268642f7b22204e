/*
 * Loads a user's request history and the details behind each entry. Inbox entries come either as a
 * Paging flow that gets Header and Footer items, or page by page through getRequests. The other
 * loaders fetch payment info, request status or info, the current user and reference HTML for one
 * chosen entry. Each Rx chain is registered with addDisposable and reports progress, results and
 * errors as State values on one SingleLiveEvent that the screen observes. getRequests keeps its
 * position in currentPage, so a refresh has to reset it before later pages are asked for.
 */
package kz.fenvomex.mgov.features.request_history.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Type
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kz.fenvomex.mgov.core.AppSettings
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.exceptions.NoNetworkException
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.model.CurrentUserResponse
import kz.fenvomex.mgov.core.repository.file.FileRepository
import kz.fenvomex.mgov.core.repository.file.RemoteFileRepository
import kz.fenvomex.mgov.core.repository.user.UserRepository
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.features.dynamic_services.data.ServiceResponse
import kz.fenvomex.mgov.features.dynamic_services.repository.DynamicServicesRepository
import kz.fenvomex.mgov.features.file_explorer.FileItem
import kz.fenvomex.mgov.features.profile.data.model.ReferenceHtml
import kz.fenvomex.mgov.features.request_history.data.InboxData
import kz.fenvomex.mgov.features.request_history.data.InboxRepository
import kz.fenvomex.mgov.features.request_history.data.PaymentDocument
import kz.fenvomex.mgov.features.request_history.data.PaymentHistoryInfo
import kz.fenvomex.mgov.features.request_history.data.RequestHistoryInfo
import kz.fenvomex.mgov.features.service_catalog.repository.UITemplatesRepository

class RequestsViewModel
@Inject
constructor(
    private val inboxRepository: InboxRepository,
    private val schedulers: RxSchedulers,
    private val uiTemplatesRepository: UITemplatesRepository,
    private val fileRepository: FileRepository,
    private val dynamicServicesRepository: DynamicServicesRepository,
    private val remoteFileRepository: RemoteFileRepository,
    private val userRepository: UserRepository,

    ) : BaseViewModel() {
    // liveData is this same object typed as MutableLiveData, so writing through state or through
    // liveData reaches the same observers.
    private val state = SingleLiveEvent<State>()
    val liveData: MutableLiveData<State> = state

    // This is the next page getRequests asks for. It is set back to 1 on refresh and only advances
    // after a page within maxPage arrives. For example, after pages 1 and 2 load it is 3, and with
    // maxPage 2 the next call posts LoadMoreFinished and leaves it at 3.
    var currentPage = 1

    fun getRequestPaaging(
        refresh: Boolean = false,
        type: String,
    ): Flow<PagingData<UIModel>> {
        // Always starts from page 1. cachedIn keeps the loaded pages in viewModelScope so the
        // flow can be collected again.
        return inboxRepository.getInboxDataPaging(1, type)
            .cachedIn(viewModelScope)
            .map {
                // Each InboxData is wrapped as NotificationModel so that separators of the wider
                // UIModel type can be inserted in the next step.
                it.map {
                    UIModel.NotificationModel(it)
                }
            }
            // Header before the first item, footer after the last one
            .map { pagingData ->
                pagingData.insertSeparators<UIModel.NotificationModel, UIModel> { before, after ->
                    when {
                        // A null before means the separator sits ahead of the first loaded item.
                        before == null -> UIModel.Header
                        // A null after means the separator sits past the last loaded item. Gaps
                        // between two real items get no separator.
                        after == null -> UIModel.Footer
                        else -> null
                    }
                }
            }

    }


    // Each call loads one page of 20 entries of the given type. Callers must pass refresh = true
    // to start again from the first page.
    fun getRequests(refresh: Boolean = false, type: String) {
        if (refresh) {
            currentPage = 1
            // This is posted right away, before the request is subscribed.
            state.value = State.ShowLoadingMore
        }
        addDisposable(
            inboxRepository.getInboxData(20, currentPage, type)
                .compose(schedulers.applySchedulersSingle())
                .doOnSubscribe {
                    // The swipe indicator is only shown when the first page is loading, so later
                    // pages load without it.
                    if (currentPage == 1) {
                        state.value = State.ShowSwipeLoading
                    }
                }.doFinally {
                    // Both hide states are posted after success or failure, whichever loading
                    // indicator was shown.
                    state.value = State.HideLoading
                    state.value = State.HideSwipeLoading
                }
                .subscribe({
                    // A page number past maxPage means the list is exhausted. No Result is posted
                    // and currentPage stays unchanged.
                    if (currentPage > it.maxPage) {
                        state.value = State.LoadMoreFinished
                    } else {
                        // The page number goes out with its entries so the screen can tell a first
                        // page from an appended one. A null list becomes empty.
                        state.value = State.Result(currentPage to (it.list ?: emptyList()))
                        currentPage++
                    }
                }, { throwable ->
                    if (throwable is NoNetworkException) {
                        // Only a missing network produces an Error message. Any other failure just
                        // ends loading more without a message.
                        state.value = State.Error(throwable.localizedMessage ?: "")
                    }
                    state.value = State.LoadMoreFinished
                    throwable.printStackTrace()
                })
        )
    }

    // A null entry returns at once without posting any state. Otherwise the payment info is
    // fetched by the entry's id.
    fun getPaymentInfo(inboxData: InboxData?) {
        if (inboxData == null) return
        addDisposable(
            inboxRepository.getPaymentInfo(inboxData.id)
                .compose(schedulers.applySchedulersSingle())
                .doOnSubscribe {
                    state.value = State.ShowLoading
                }
                .doFinally {
                    state.value = State.HideLoading
                }
                .subscribe({
                    // The originating entry travels with the payment info so the screen knows
                    // which row it belongs to.
                    state.value = State.PaymentInfoResult(it, inboxData)
                }, {
                    state.value = State.Error(it.localizedMessage ?: "")
                    it.printStackTrace()
                })
        )
    }

    // This works like getPaymentInfo but takes only an id. A null id is ignored, and the result
    // carries no entry.
    fun getPaymentInfoById(id: Int?) {
        if (id == null) return
        addDisposable(
            inboxRepository.getPaymentInfo(id)
                .compose(schedulers.applySchedulersSingle())
                .doOnSubscribe {
                    state.value = State.ShowLoading
                }
                .doFinally {
                    state.value = State.HideLoading
                }
                .subscribe({
                    state.value = State.PaymentInfoResultById(it)
                }, {
                    state.value = State.Error(it.localizedMessage ?: "")
                    it.printStackTrace()
                })
        )
    }

    fun downloadPaymentFile(
        paymentDocument: PaymentDocument?,
        isTemp: Boolean = true,
    ) {
        // A null document returns without posting any state.
        if (paymentDocument == null) return
        // isTemp is passed straight to saveDocumentsToInternalStorage, together with the
        // downloaded file.
        addDisposable(
            remoteFileRepository.downloadPaymentFile(
                paymentDocument
            ).doOnSuccess {
                // The save runs before the item is passed downstream. An exception thrown
                // here goes to the error callback below.
                fileRepository.saveDocumentsToInternalStorage(
                    it.file,
                    isTemp
                )
            }
                .compose(schedulers.applySchedulersSingle())
                .doOnSubscribe {
                    state.value = State.ShowLoading
                }
                .doFinally {
                    state.value = State.HideLoading
                }
                .subscribe({
                    // The emitted FileItem is posted only after the save step has finished without
                    // throwing.
                    state.value = State.DocumentData(it)
                }, {
                    state.value = State.Error(it.localizedMessage ?: "")
                    it.printStackTrace()
                })
        )
    }

    // A null or blank requestId skips the request. The service code and request id are formatted
    // into the status address and passed through AppSettings.url before the GET.
    fun getRequestStatus(serviceCode: String?, requestId: String?) {
        if (requestId == null || requestId.isBlank()) return
        val statusInfoUrl = "https://m.egov.kz/egovmobile/egov/requestStates/%s/%s"
        val host = AppSettings.url(String.format(statusInfoUrl, serviceCode, requestId))
        addDisposable(
            this.dynamicServicesRepository.makeGetRequest(host, null, 2)
                .map { str ->
                    GsonBuilder().serializeNulls().create().fromJson<ServiceResponse>(str, statusInfoType)
                }.compose(schedulers.applySchedulersSingle())
                .doOnSubscribe {
                    state.value = State.ShowLoading
                }.doFinally {
                    state.value = State.HideLoading
                }.subscribe({
                    // The body is parsed with Gson into ServiceResponse using statusInfoType.
                    state.value = State.RequestStatus(it)
                }, {
                    state.value = State.Error(it.localizedMessage ?: "")
                    it.printStackTrace()
                })
        )
    }


    // This uses the same status address as getRequestStatus but posts RequestInfo instead. It sets
    // Schedulers.io and the main thread directly, and on failure it only prints the stack trace,
    // so no Error state reaches the screen.
    fun getRequestInfo(serviceCode: String, requestId: String?) {
        if (requestId == null || requestId.isBlank()) return
        val statusInfoUrl = "https://m.egov.kz/egovmobile/egov/requestStates/%s/%s"
        val host = AppSettings.url(String.format(statusInfoUrl, serviceCode, requestId))

        addDisposable(
            this.dynamicServicesRepository.makeGetRequest(host, null, 2).map { str ->
                GsonBuilder().serializeNulls().create().fromJson<ServiceResponse>(str, statusInfoType)
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Writes go through liveData, which is the same object as state.
                    liveData.value = State.ShowLoading
                }
                .doFinally {
                    liveData.value = State.HideLoading
                }.subscribe({
                    liveData.value = State.RequestInfo(it)
                }, { it.printStackTrace() })
        )

    }

    // This differs from getRequestStatus only in the requestStatesApplication path and in posting
    // RequestInfoCar.
    fun getRequestInfoCar(serviceCode: String?, requestId: String?) {
        if (requestId == null || requestId.isBlank()) return
        val statusInfoUrl = "https://m.egov.kz/egovmobile/egov/requestStatesApplication/%s/%s"
        val host = AppSettings.url(String.format(statusInfoUrl, serviceCode, requestId))
        addDisposable(
            this.dynamicServicesRepository.makeGetRequest(host, null, 2)
                .map { str ->
                    GsonBuilder().serializeNulls().create().fromJson<ServiceResponse>(str, statusInfoType)
                }.compose(schedulers.applySchedulersSingle())
                .doOnSubscribe {
                    state.value = State.ShowLoading
                }.doFinally {
                    state.value = State.HideLoading
                }.subscribe({
                    state.value = State.RequestInfoCar(it)
                }, {
                    state.value = State.Error(it.localizedMessage ?: "")
                    it.printStackTrace()
                })
        )

    }

    // This overload asks inboxRepository for the request details by the entry's id rather than
    // calling the status address.
    fun getRequestInfo(inboxData: InboxData?) {
        if (inboxData == null) return
        addDisposable(
            inboxRepository.getRequestInfo(inboxData.id)
                .compose(schedulers.applySchedulersSingle())
                .doOnSubscribe {
                    state.value = State.ShowLoading
                }
                .doFinally {
                    state.value = State.HideLoading
                }
                .subscribe({ result ->
                    state.value = State.RequestInfoResult(result, inboxData)
                    // The source system code is logged after the result is posted. A null source
                    // system or code is logged as the text "null".
                    logger("iiscon_status_page", result.sourceSystem?.code.toString())
                }, {
                    state.value = State.Error(it.localizedMessage ?: "")
                    it.printStackTrace()
                })
        )
    }


    // This is the shared reflection type for the three Gson parsers above. It is a property
    // initializer, so it is set during construction, before any of those methods can run.
    private val statusInfoType: Type = object : TypeToken<ServiceResponse>() {
    }.type



    // The service name and the current-user address go to uiTemplatesRepository. The result is
    // delivered on the main thread as CurrentUserResult.
    fun getCurrentUser(service: String) {
        addDisposable(
            uiTemplatesRepository.getCurrentUser(service, AppSettings.url("https://m.egov.kz/egovmobile/egov/current-user"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { liveData.value = State.ShowLoading }
                .doFinally { liveData.value = State.HideLoading }
                .subscribe(
                    { liveData.value = State.CurrentUserResult(it) }
                ) {
                    liveData.value = State.Error(it.localizedMessage ?: "")
                    it.printStackTrace()
                }
        )
    }



    // Reference HTML entries are fetched by app code and uid. Failures post the throwable's
    // message, or an empty string when it has none.
    fun getHtmlLink(appCode: String, uid: String) {
        addDisposable(
            userRepository.getReferenceHtml(appCode, uid)
                .compose(schedulers.applySchedulersSingle())
                .doOnSubscribe { state.value = State.ShowLoading }
                .doFinally { state.value = State.HideLoading }
                .subscribe({
                    state.value = State.HtmlRefResult(it)
                }, {
                    state.value = State.Error(it.message ?: "")
                })
        )
    }

    // These are the item kinds emitted by getRequestPaaging. Header and Footer are single shared
    // objects.
    sealed class UIModel {
        class NotificationModel(val item: InboxData) : UIModel()
        class DateModel(val description: String) : UIModel()
        object Header : UIModel()
        object Footer : UIModel()
    }

    // Everything the view model reports goes out as one of these values. Object states carry no
    // data, and data classes carry a result or an error message.
    sealed class State {
        object ShowLoading : State()
        object HideLoading : State()
        object ShowLoadingMore : State()
        object LoadMoreFinished : State()
        object ShowSwipeLoading : State()
        object HideSwipeLoading : State()
        data class HtmlRefResult(val listHtmlRefs: List<ReferenceHtml>) : State()
        data class RequestStatus(val response: ServiceResponse?) : State()
        data class DocumentData(val data: FileItem) : State()
        /**
         * The first value of the pair is the page number that was loaded, and the second is that
         * page's entries.
         */
        data class Result(val pair: Pair<Int, List<InboxData>>) : State()
        data class RequestInfoResult(val data: RequestHistoryInfo, val inboxData: InboxData) : State()
        data class CurrentUserResult(val serviceResponse: CurrentUserResponse) : State()
        data class PaymentInfoResult(val data: PaymentHistoryInfo, val inboxData: InboxData) : State()
        data class RequestInfo(val response: ServiceResponse?) : State()
        data class RequestInfoCar(val responseCar: ServiceResponse?) : State()
        data class PaymentInfoResultById(val data: PaymentHistoryInfo) : State()
        data class Error(val error: String) : State()
    }

    // This handler only prints the throwable's stack trace.
    val exceptionHandler =
        CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }
    var job: Job? = null


}
