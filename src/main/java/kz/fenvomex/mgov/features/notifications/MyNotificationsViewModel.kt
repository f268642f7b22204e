package kz.fenvomex.mgov.features.notifications

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.insertSeparators
import androidx.paging.map
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.exceptions.NoNetworkException
import kz.fenvomex.mgov.core.exceptions.UnauthorisedException
import kz.fenvomex.mgov.core.repository.SessionRepository
import kz.fenvomex.mgov.core.repository.user.UserRepository
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.core.utils.TimeUtils
import kz.fenvomex.mgov.features.notifications.data.DocumentDetail
import kz.fenvomex.mgov.features.notifications.data.MainPageNotification
import kz.fenvomex.mgov.features.notifications.data.SignRequestDetail
import kz.fenvomex.mgov.features.request_history.data.InboxData
import kz.fenvomex.mgov.features.request_history.data.InboxRepository
import kz.fenvomex.mgov.features.request_history.data.NotificationBody
import kz.fenvomex.mgov.features.request_history.data.RequestHistoryInfo

class MyNotificationsViewModel @Inject constructor(
    private val sessionRepository: SessionRepository,
    private val inboxRepository: InboxRepository,
    private val userRepository: UserRepository,
    private val schedulers: RxSchedulers
) : BaseViewModel() {

    /**
     * Zero-based page index for getNotifications, which uses pages of 20.
     */
    private var currentPage: Int = 0

    private val state = SingleLiveEvent<State>()
    /**
     * This exposes the same object as state, so outside code can also set values.
     */
    val liveData: MutableLiveData<State> = state

    fun isAuthorized() : Boolean{
        // Null or empty SSO both count as signed out.
        return !userRepository.sso.isNullOrEmpty()
    }

    fun getNewNotifications(
        refresh: Boolean = false
    ) {

        if (refresh) {
            currentPage = 0
            state.value = State.ShowLoadingMore
        }

        inboxRepository.getNotifications(20, currentPage)
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe {
                // The full loading state is shown only for the first page. Later pages rely on
                // ShowLoadingMore, which is posted when refreshing.
                if (currentPage == 0)
                    state.value = State.ShowLoading
            }
            .doFinally {
                // This runs after success and failure alike, so the loader is always hidden.
                state.value = State.HideLoading
            }
            .subscribe({

                // The counter advances on every success, so the next call asks for the following
                // page and the posted pair carries the number of pages loaded so far. Once it
                // passes maxPage, LoadMoreFinished is posted instead of the page's data.
                currentPage++
                if (currentPage > it.maxPage) {
                    state.value = State.LoadMoreFinished
                } else {
                    state.value =
                        State.ResultNewNotifications(Pair(currentPage, it.dataList ?: listOf()))
                }

            }, {
                when (it) {
                    is NoNetworkException ->
                        state.value = State.Error(it.localizedMessage ?: "")
                    is UnauthorisedException ->
                        state.value = State.NotAuthorized
                }
                // Every failure ends paging, even after Error or NotAuthorized has been posted.
                // Other exception types post only this state.
                state.value = State.LoadMoreFinished
                it.printStackTrace()
            }).apply {
                addDisposable(this)
            }
    }

    fun getNewNotification(
        refresh: Boolean = false
    ): Flow<PagingData<UIModel>> {
        // Lazily starts collecting on the first subscriber and keeps the shared state until
        // viewModelScope ends. Each call builds a new shared flow.
        return inboxRepository.getNotification()
            .stateIn(viewModelScope, SharingStarted.Lazily, PagingData.empty())
            .map { pagingData -> pagingData.map { UIModel.NotificationModel(it) } }
            .map { pagingData ->
                pagingData.insertSeparators<UIModel.NotificationModel, UIModel> { before, after ->
                    when {
                        // No separator is placed before the first item.
                        before == null -> {
                            null
                        } // remove empty separator.
                        // The list ends with a date row labelled with the last item's day.
                        after == null -> {
                            TimeUtils.formatMillisecondsToTimestamp(before.item.date, "dd.MM.yyyy")?.let { UIModel.DateModel(it) }
                        }
                        else -> {
                            // A separator goes between two items only when the dates descend and
                            // fall on different days. It carries the earlier item's date, so each
                            // date row closes its day's group.
                            if (before.item.date > after.item.date &&
                                !TimeUtils.isSameDay(
                                    after.item.date,
                                    before.item.date
                                )
                            ) {
                                TimeUtils.formatMillisecondsToTimestamp(before.item.date, "dd.MM.yyyy")
                                    ?.let { UIModel.DateModel(it) }
                            } else
                                null
                        }
                    }
                }
            }
    }

    fun isTotalOff() : Boolean{
        return sessionRepository.isTotalOff
    }

    /**
     * Failures are ignored, so no count is posted.
     */
    fun getUnreadNotificationsCount() {
        inboxRepository.getNotificationCount()
            .compose(schedulers.applySchedulersSingle())
            .subscribe({
                state.value = State.ResultNotificationCount(it)
            }, {

            }).apply {
                addDisposable(this)
            }
    }

    /**
     * Failures are ignored, so no count is posted.
     */
    fun getSignRequestCount() {
        inboxRepository.getRequestsCount()
            .compose(schedulers.applySchedulersSingle())
            .subscribe({
                state.value = State.ResultRequestsCount(it)
            }, {

            }).apply {
                addDisposable(this)
            }
    }

    fun getMainPageList() {
        // If either request fails, no MainPageData is posted and the error is dropped. HideLoading
        // still follows.
        Single.zip(
            inboxRepository.getNotifications(10, 0),
            inboxRepository.getInboxData(10, 0, "REQUEST_HISTORY_ALL"),
            { not, req ->
                val list = ArrayList<MainPageNotification>()
                // Notifications come first and requests after, with no sorting. Null lists count
                // as empty.
                list.addAll(not.dataList ?: listOf())
                list.addAll(req.list ?: listOf())
                return@zip list
            })
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe {
                state.value = State.ShowLoading
            }
            .doFinally {
                state.value = State.HideLoading
            }
            .subscribe({
                state.value = State.MainPageData(it)
            }, {

            }).apply {
                addDisposable(this)
            }
    }

    fun getSignRequestById(id: Long?) {
        // A null id posts nothing, not even a loading state.
        if (id == null)
            return

        inboxRepository.getRequestById(id)
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe {
                state.value = State.ShowValidationLoading
            }
            .doFinally {
                state.value = State.HideLoading
            }
            .subscribe({
                state.value = State.SignRequest(it)
            }, {
                state.value = State.Error(it.localizedMessage ?: it.toString())
            }).apply {
                addDisposable(this)
            }
    }

    fun setSignStatus(id: Long?, signed: Boolean) {
        // A missing id reports "error" at once, without a request or loading states.
        if (id == null) {
            state.value = State.SignStatusResult("error")
            return
        }
        val status = if (signed) "success" else "error"
        inboxRepository.signDocument(id, status)
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe {
                state.value = State.ShowLoading
            }
            .doFinally {
                state.value = State.HideLoading
            }
            .subscribe({
                state.value = State.SignStatusResult(it)
            }, {
                // On failure the exception message is reported in place of a status.
                state.value = State.SignStatusResult(it.localizedMessage ?: it.toString())
            }).apply {
                addDisposable(this)
            }
    }

    fun putHistoryAsRead(inboxData: InboxData?) {
        // A null input returns with no state posted.
        if (inboxData == null) {
            return
        }
        inboxRepository.getRequestInfo(inboxData.id)
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe {
                state.value = State.ShowLoading
            }
            .doFinally {
                state.value = State.HideLoading
            }
            .subscribe({
                // The original inboxData is passed along so the observer can match the info to its
                // row.
                state.value = State.RequestInfoResult(it, inboxData)
            }, {
                it.printStackTrace()
            }).apply {
                addDisposable(this)
            }
    }

    fun putNotificationAsRead(id: String?) {
        // Null and empty ids are both skipped.
        if (id.isNullOrEmpty()) {
            return
        }
        inboxRepository.putNotificationAsRead(id)
            .compose(schedulers.applySchedulersSingle())
            .subscribe({
                state.value = State.ReadNotificationMark(it)
            }, {

            }).apply {
                addDisposable(this)
            }
    }

    /**
     * Marks a tapped list row as read; NotificationStatusRead then carries the row's position, so
     * the list can open that notification.
     */
    fun putNotificationAsRead(id: String?, position: Int) {
        if (id.isNullOrEmpty()) {
            return
        }
        inboxRepository.putNotificationAsRead(id)
            .compose(schedulers.applySchedulersSingle())
            .subscribe({
                state.value = State.NotificationStatusRead(position)
            }, {

            }).apply {
                addDisposable(this)
            }
    }

    fun putSignAsRead(id: Long?) {
        if (id == null) {
            return
        }
        // The result is ignored and no state is posted.
        inboxRepository.putRequestAsRead(id)
            .compose(schedulers.applySchedulersSingle())
            .subscribe({}, {})
            .apply {
                addDisposable(this)
            }
    }

    sealed class State {
        object ShowLoading : State()
        object HideLoading : State()
        object ShowLoadingMore : State()
        object LoadMoreFinished : State()
        object NotAuthorized : State()
        object ShowValidationLoading : State()

        data class ResultNotificationCount(val count: Int) : State()
        data class ResultRequestsCount(val count: Int) : State()
        data class ResultNewNotifications(val pair: Pair<Int, List<NotificationBody>>) : State()
        data class Error(val error: String) : State()
        data class MainPageData(val list : List<MainPageNotification>) : State()
        data class SignRequest(val detail: Pair<SignRequestDetail, DocumentDetail?>) : State()
        data class SignStatusResult(val status : String) : State()
        data class ReadNotificationMark(val status : Boolean) : State()
        data class NotificationStatusRead(val position: Int) : State()
        data class RequestInfoResult(val data: RequestHistoryInfo, val inboxData: InboxData) : State()

    }

    sealed class UIModel {
        data class NotificationModel(val item: NotificationBody) : UIModel()
        data class DateModel(val description: String) : UIModel()
        object Header : UIModel()
        object Footer : UIModel()
    }
}
