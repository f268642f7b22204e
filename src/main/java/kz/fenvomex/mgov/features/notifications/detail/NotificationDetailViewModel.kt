/*
 * Issues notification requests for the detail screen through InboxRepository and reports progress
 * and outcome through a single-event LiveData; each subscription is registered with addDisposable.
 */
package kz.fenvomex.mgov.features.notifications.detail

import androidx.lifecycle.MutableLiveData

import javax.inject.Inject

import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.features.request_history.data.InboxRepository

class NotificationDetailViewModel @Inject constructor(
    private val inboxRepository: InboxRepository,
    private val rxSchedulers: RxSchedulers
) : BaseViewModel() {

    private val notificationInfo: SingleLiveEvent<NotificationInfo> = SingleLiveEvent()
    val liveData: MutableLiveData<NotificationInfo> = notificationInfo

    fun putNotificationAsRead(id: String?) {
        if (id.isNullOrEmpty()) return
        // Marking as read is fire-and-forget: both success and error are ignored, so a failure
        // never reaches the screen.
        addDisposable(
            inboxRepository.putNotificationAsRead(id)
                .compose(rxSchedulers.applySchedulersSingle())
                .subscribe({}, {})
        )
    }

    fun getDetailNotification(id: String?) {
        if (id.isNullOrEmpty()) return
        // ShowLoading is posted on subscribe and HideLoading in doFinally, so the indicator is
        // hidden after either a result or an error.
        inboxRepository.getNotificationInfo(id)
            .compose(rxSchedulers.applySchedulersSingle())
            .doOnSubscribe { notificationInfo.value = NotificationInfo.ShowLoading }
            .doFinally { notificationInfo.value = NotificationInfo.HideLoading }
            .subscribe(
                {
                    notificationInfo.value = NotificationInfo.Result(it)
                },
                {
                    // A throwable without a message yields an empty error string.
                    notificationInfo.value = NotificationInfo.Error(it.message ?: "")
                }
            ).apply { addDisposable(this) }
    }
}
