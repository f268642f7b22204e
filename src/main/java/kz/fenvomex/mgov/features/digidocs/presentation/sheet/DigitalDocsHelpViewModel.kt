/*
 * Loads help questions from DigitalDocsRepository and reports the outcome as State values through
 * a SingleLiveEvent, which the sheet observes through the read-only liveData.
 */
package kz.fenvomex.mgov.features.digidocs.presentation.sheet

import androidx.lifecycle.LiveData

import javax.inject.Inject

import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.exceptions.NoNetworkException
import kz.fenvomex.mgov.core.exceptions.ServerException
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.features.digidocs.data.models.HelpQuestions
import kz.fenvomex.mgov.features.digidocs.data.repository.DigitalDocsRepository

class DigitalDocsHelpViewModel@Inject constructor(
    private val digitalDocsRepository: DigitalDocsRepository,
    private val schedulers: RxSchedulers
) : BaseViewModel() {

    private val state = SingleLiveEvent<State>()
    val liveData: LiveData<State> = state

    fun loadQuestions(){
        // Each call emits ShowLoading on subscribe, then either ShowHelpQuestions with the fetched
        // list or an Error, and finally HideLoading from doFinally. An observer therefore sees the
        // result before loading is hidden. The subscription is handed to addDisposable.
        addDisposable(
            digitalDocsRepository.fetchQuestionForHelp()
                .compose(schedulers.applySchedulersSingle())
                .doOnSubscribe { state.value = State.ShowLoading }
                .doFinally { state.value = State.HideLoading }
                .subscribe(
                    {list->
                        state.value = State.ShowHelpQuestions(list)
                    },{
                        // Errors map to three codes: NoNetworkException gives CONNECTION_ERROR,
                        // ServerException gives SERVER_ERROR, and any other throwable gives
                        // SYSTEM_ERROR.
                        when(it){
                            is NoNetworkException -> {
                                state.value =
                                    State.Error("", "CONNECTION_ERROR")
                            }
                            is ServerException -> {
                                state.value =
                                    State.Error("", "SERVER_ERROR")
                            }
                            else -> {
                                state.value =
                                    State.Error("", "SYSTEM_ERROR")
                            }
                        }
                    }
                )
        )


    }




    /**
     * These are the four states the sheet reacts to; ShowLoading and HideLoading are singletons,
     * and the other two carry data.
     */
    sealed class State {
        object ShowLoading : State()
        object HideLoading : State()
        data class ShowHelpQuestions(val list: List<HelpQuestions>) : State()
        data class Error(val error: String, val code : String) : State()
    }

}
