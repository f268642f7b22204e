/*
 * Loads notification categories from the inbox repository, moves the two notification categories
 * to the front, stores the list in Room and then publishes it to the screen as
 * State.CategoriesData. getNotificationCategory is the network path: it emits ShowLoading on
 * subscribe and HideLoading when the call ends, and emits Error if the call fails.
 * getNotificationsCategoryDB reads the stored list from Room instead. The categories property is
 * set only by a successful network response, so reading it earlier throws.
 */
package kz.fenvomex.mgov.features.notifications

import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.repository.user.UserRepository
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.features.notifications.data.Categories
import kz.fenvomex.mgov.features.request_history.data.InboxRepository

class NewCategoriesViewModel @Inject constructor(
    private val inboxRepository: InboxRepository,
    private val userRepository: UserRepository,
    private val schedulers: RxSchedulers
) : BaseViewModel() {
    /**
     * The private SingleLiveEvent and the public liveData are the same object, so observers of
     * liveData receive every state set here.
     */
    private val state = SingleLiveEvent<State>()
    val liveData: MutableLiveData<State> = state
    lateinit var categories: List<Categories>

    fun isAuthorized(): Boolean {
        // A user counts as authorized when sso is neither null nor empty.
        return !userRepository.sso.isNullOrEmpty()
    }

    fun getNotificationCategory() {
        addDisposable(
            inboxRepository.getCategories().compose(schedulers.applySchedulersSingle())
                .doOnSubscribe { state.value = State.ShowLoading }.doFinally { state.value = State.HideLoading }
                .subscribe({
                    // A null responseObject or null categories becomes an empty list, which is
                    // still sorted, inserted and emitted.
                    categories = it.responseObject?.categories ?: listOf()
                    addNotificationsToRoom(sortCustomNotification(categories))
                }, { state.value = State.Error("mk") })
        )
    }

    private fun addNotificationsToRoom(data: List<Categories>) {
        inboxRepository.insertCategories(data)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Emits only after the insert completes, and it emits the reordered list rather
                // than the raw response.
                state.value = State.CategoriesData(data)
            }
    }

    // Moves the notification categories to the front, keeping the order of the rest
    fun sortCustomNotification(categories: List<Categories>): List<Categories> {
        // The original list is walked while entries are removed from this copy, so removal never
        // disturbs the loop; for [A, LK_NOTIFICATION_HISTORY, B, LK_NOTIFICATION] the result is
        // [LK_NOTIFICATION_HISTORY, LK_NOTIFICATION, A, B].
        val modMutableList = categories.toMutableList()
        val notificationsList = arrayListOf<Categories>()

        for (i in categories) {
            if (i.commonName == "LK_NOTIFICATION" || i.commonName == "LK_NOTIFICATION_HISTORY") {
                notificationsList.add(i)
                modMutableList.remove(i)
            }
        }

        val reorderedList = arrayListOf<Categories>()
        reorderedList.addAll(notificationsList)
        reorderedList.addAll(modMutableList)

        return reorderedList
    }

    fun getNotificationsCategoryDB() {
        addDisposable(
            inboxRepository.getCategoriesRoom()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Emits the rows in the order Room returns them, without reordering them here.
                    state.value = State.CategoriesData(it)
                }, {
                    state.value = State.Error("mk")
                })
        )
    }

    /**
     * Each state is one UI event: loading shown or hidden, an error message, or a category list to
     * display.
     */
    sealed class State {
        object ShowLoading : State()
        object HideLoading : State()
        data class Error(val error: String) : State()
        data class CategoriesData(val categories: List<Categories>) : State()
    }
}
