/*
 * Loads the user's documents with loading states and, separately, the PP_DOCUMENT subscription
 * flag. Both calls publish into the one State holder, so observers tell the results apart by
 * subtype. Document failures become Error with the throwable's message. Subscription failures are
 * only printed and never reach observers.
 */
package kz.fenvomex.mgov.features.profile.presentation.personal_documents

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.model.SubscriptionCode
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.features.document.data.DocumentInfo
import kz.fenvomex.mgov.features.profile.data.repository.UserServiceRepository

/**
 * The user's identity documents and the documents section's subscription.
 */
class PersonalDocumentsViewModel @Inject constructor(
    private val userServiceRepository: UserServiceRepository,
    private val schedulers: RxSchedulers
) : BaseViewModel() {

    private val state = SingleLiveEvent<State>()
    val liveData: MutableLiveData<State> = state

    fun getDocuments() {
        addDisposable(
            userServiceRepository.getDocuments()
                .compose(schedulers.applySchedulersSingle())
                .doOnSubscribe { state.value = State.ShowLoading }
                .doFinally { state.value = State.HideLoading }
                .subscribe({
                    // The pair gives the update string first and the document list second.
                    state.value = State.Documents(it.first, it.second)
                }, {
                    state.value = State.Error(it.localizedMessage.orEmpty())
                })
        )
    }

    /**
     * Sends no loading states. On failure the screen gets no Status and keeps whatever it showed.
     */
    fun getServiceStatus() {
        addDisposable(
            userServiceRepository.getServiceSubscriptionById(SubscriptionCode.PP_DOCUMENT)
                .compose(schedulers.applySchedulersSingle())
                .subscribe({
                    // The subscription's isEnable() result becomes Status.enable.
                    state.value = State.Status(it.isEnable())
                }, { it.printStackTrace() })
        )
    }

    /**
     * One sealed type covers both the documents call and the subscription call, because they share
     * a single holder.
     */
    sealed class State {
        object ShowLoading : State()
        object HideLoading : State()
        data class Documents(val updateString: String, val list: List<DocumentInfo>) : State()
        data class Status(val enable: Boolean) : State()
        data class Error(val error: String) : State()
    }
}
