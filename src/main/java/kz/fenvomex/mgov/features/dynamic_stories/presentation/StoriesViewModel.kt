/*
 * Loads showcase items from the repository on the schedulers that applySchedulersSingle provides
 * and reports progress as one-shot State events. On subscribe ShowLoading is posted, then either
 * Result or Error, then HideLoading once the Single terminates. The subscription is registered
 * through addDisposable.
 */
package kz.fenvomex.mgov.features.dynamic_stories.presentation

import androidx.lifecycle.LiveData

import com.google.gson.Gson

import javax.inject.Inject

import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.features.dynamic_stories.data.DynamicShowCaseItem
import kz.fenvomex.mgov.features.dynamic_stories.repository.DynamicShowCaseRepository

class StoriesViewModel @Inject constructor(
    private val dynamicShowCaseRepository: DynamicShowCaseRepository,
    private val schedulers: RxSchedulers,
    private val gson: Gson
) : BaseViewModel() {

    /**
     * The mutable SingleLiveEvent stays private, and observers only see it through the read-only
     * liveData.
     */
    private val state = SingleLiveEvent<State>()

    val liveData: LiveData<State> = state


    /**
     * Each call starts a new request, so calling it twice runs two fetches and posts two loading
     * cycles.
     */
    fun showDynamicCases() {
        addDisposable(
            dynamicShowCaseRepository.getDynamicShowCaseItem()
                .compose(schedulers.applySchedulersSingle())
                .doOnSubscribe { state.value = State.ShowLoading }
                .doFinally { state.value = State.HideLoading }
                .subscribe(
                    {
                        // Only the second item is shown; a list with fewer than two items
                        // shows nothing.
                        it.getOrNull(1)?.let { item -> state.value = State.Result(item) }
                    },
                    {
                        it.printStackTrace()
                        // The message may be null, so observers get Error(null) when the failure
                        // has no message.
                        state.value = State.Error(it.message)
                    }
                )
        )
    }

    /**
     * ShowLoading and HideLoading always come as a pair around a fetch, and Result or Error falls
     * between them.
     */
    sealed class State {
        data class Result(val element: DynamicShowCaseItem) : State()
        data class Error(val error: String?) : State()
        object ShowLoading : State()
        object HideLoading : State()
    }
}
