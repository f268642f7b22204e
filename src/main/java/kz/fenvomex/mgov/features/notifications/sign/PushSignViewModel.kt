/*
 * Backs the screen for push-notification signing requests. It loads paged lists of sign requests,
 * loads one request with its document, marks requests as read, and reports to the server whether
 * signing on the client succeeded. Each call runs an inbox repository Single on the RxSchedulers
 * threads and registers its disposable with the base class. Results reach the view as State values
 * through one SingleLiveEvent, and ShowLoading and HideLoading bracket the network calls. Paging
 * depends on currentPage, which moves forward only after a successful load.
 */
package kz.fenvomex.mgov.features.notifications.sign

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.repository.SessionRepository
import kz.fenvomex.mgov.core.repository.user.UserRepository
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.features.notifications.data.DocumentDetail
import kz.fenvomex.mgov.features.notifications.data.SignRequest
import kz.fenvomex.mgov.features.notifications.data.SignRequestDetail
import kz.fenvomex.mgov.features.request_history.data.InboxRepository

class PushSignViewModel @Inject constructor(
        private var sessionRepository: SessionRepository,
        private val inboxRepository: InboxRepository,
        private val userRepository: UserRepository,
        private val schedulers: RxSchedulers
) : BaseViewModel() {

    /**
     * Page to request next. It starts at 1 and goes up after every successful load, including an
     * empty one, and nothing shown here resets it.
     */
    private var currentPage: Int = 1

    private val state = SingleLiveEvent<State>()
    /**
     * The same SingleLiveEvent object, exposed under the MutableLiveData type.
     */
    val liveData: MutableLiveData<State> = state

    fun isAuthorized() = userRepository.sso.isNullOrEmpty().not()

    fun isTotalOff(): Boolean = sessionRepository.isTotalOff

    fun getAllRequests() {
        // currentPage is incremented before the list is emitted, so loading page 1 emits
        // SignList(2 to items); a null or empty result emits LoadMoreFinished instead.
        inboxRepository.getSignRequests(currentPage)
                .compose(schedulers.applySchedulersSingle())
                .doOnSubscribe {
                    // Only the first page shows a loading state, but doFinally still emits
                    // HideLoading after every page.
                    if (currentPage == 1) {
                        state.value = State.ShowLoading
                    }
                }
                .doFinally { state.value = State.HideLoading }
                .subscribe({ result ->
                    currentPage++
                    if (result.isNullOrEmpty()) state.value = State.LoadMoreFinished
                    else state.value = State.SignList(currentPage to result)
                }, {
                    // On failure LoadMoreFinished is emitted before Error, and currentPage stays
                    // the same, so the next call asks for the same page again.
                    state.value = State.LoadMoreFinished
                    state.value = State.Error(it.localizedMessage ?: it.toString())
                })
                .let { addDisposable(it) }
    }

    fun getSignRequestById(id: Long?) {
        // A null id returns silently and emits no state.
        if (id == null) return

        inboxRepository.getRequestById(id)
                .compose(schedulers.applySchedulersSingle())
                .doOnSubscribe { state.value = State.ShowLoading }
                .doFinally { state.value = State.HideLoading }
                .subscribe({ result ->
                    state.value = State.Request(result)
                }, {
                    state.value = State.Error(it.localizedMessage ?: it.toString())
                })
                .let { addDisposable(it) }
    }

    fun setRequestAsRead(id: Long?) {
        if (id == null) return

        // Both the result and any error are ignored, and no loading state is shown.
        inboxRepository.putRequestAsRead(id)
                .compose(schedulers.applySchedulersSingle())
                .subscribe({}, {})
                .let { addDisposable(it) }
    }

    /**
     * Подписать документ ЭЦП
     *
     * @param id идентификатор документа
     * @param isSuccess успешно подписан на клиенте или нет
     */
    fun setSignStatus(id: Long?, isSuccess: Boolean) {
        // A null id is reported as "error" without any network call.
        if (id == null) {
            state.value = State.SignStatusResult("error")
            return
        }

        val status = if (isSuccess) "success" else "error"

        inboxRepository.signDocument(id, status)
                .compose(schedulers.applySchedulersSingle())
                .doOnSubscribe { state.value = State.ShowLoading }
                .doFinally { state.value = State.HideLoading }
                .subscribe({
                    // Passes through the status string the server returns; on failure the same
                    // state carries the error message text instead.
                    state.value = State.SignStatusResult(it)
                }, {
                    state.value = State.SignStatusResult(it.localizedMessage ?: it.toString())
                })
                .let { addDisposable(it) }
    }

    sealed class State {
        object ShowLoading : State()
        object HideLoading : State()
        object LoadMoreFinished : State()
        data class Error(val error: String) : State()
        data class SignList(val pair: Pair<Int, List<SignRequest>>) : State()
        data class Request(val detail: Pair<SignRequestDetail, DocumentDetail?>) : State()
        data class SignStatusResult(val status: String) : State()
    }
}
