/*
 * Sends a user's rating and comment for a service to the backend and reports progress and outcome
 * through one observable state. Both submit methods build a JSON payload, call the repository on
 * the schedulers from RxSchedulers, and then post ShowLoading, a result state and HideLoading into
 * the same event object. Each subscription is passed to addDisposable from BaseViewModel.
 */
package kz.fenvomex.mgov.features.service_catalog.presentation.service_evaluation

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import javax.inject.Inject
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.features.service_catalog.data.ServiceEvaluationRepository

class ServiceEvaluationViewModel @Inject constructor(
    private var serviceEvaluationRepository: ServiceEvaluationRepository,
    private val schedulers: RxSchedulers
) : BaseViewModel(){

    private val state = SingleLiveEvent<State>()
    /**
     * Exposes the same object as state, so observers receive every value set below.
     */
    val liveData: MutableLiveData<State> = state

    /**
     * The rating is sent as given, with no range check, and application_id links the review to a
     * specific application.
     */
    fun submitRatingOrdered(serviceId: String, applicationId: String, rating: Int, comment: String) {
        val payload = JsonObject()
        payload.addProperty("service_id", serviceId)
        payload.addProperty("rating", rating)
        payload.addProperty("comment", comment)
        payload.addProperty("platform", "ANDROID")
        payload.addProperty("application_id", applicationId)

        // ShowLoading is posted when the request is subscribed. doFinally runs after the success
        // or error callback, so HideLoading arrives after the result state.
        addDisposable(
            serviceEvaluationRepository
                .orderedSubmitRating(payload)
                .compose(schedulers.applySchedulersSingle())
                .doOnSubscribe { state.value = State.ShowLoading }
                .doFinally { state.value = State.HideLoading }
                .subscribe({ response ->
                    if (response.responseStatus == "success") {
                        state.value = State.SuccessSnackBar(
                            description = "Ваш отзыв успешно отправлен!"
                        )
                    } else {
                        // Any responseStatus other than exactly "success" ends up here. Exceptions
                        // go to Error instead, using the localized message or an empty string.
                        state.value = State.FailureSnackBar(
                            description = "Произошла ошибка. Повторите позже."
                        )
                    }
                }, { error ->
                    state.value = State.Error(
                        description = error.localizedMessage ?: ""
                    )
                })
        )
    }

    /**
     * Same flow as submitRatingOrdered, but the payload has no application_id and uses the
     * not-ordered repository call.
     */
    fun submitRatingNotOrdered(serviceId: String, rating: Int, comment: String) {
        val payload = JsonObject()
        payload.addProperty("service_id", serviceId)
        payload.addProperty("rating", rating)
        payload.addProperty("comment", comment)
        payload.addProperty("platform", "ANDROID")

        // The same state sequence applies: ShowLoading, then one of SuccessSnackBar,
        // FailureSnackBar or Error, then HideLoading.
        addDisposable(
            serviceEvaluationRepository
                .notOrderedSubmitRating(payload)
                .compose(schedulers.applySchedulersSingle())
                .doOnSubscribe { state.value = State.ShowLoading }
                .doFinally { state.value = State.HideLoading }
                .subscribe({ response ->
                    if (response.responseStatus == "success") {
                        state.value = State.SuccessSnackBar(
                            description = "Ваш отзыв успешно отправлен!"
                        )
                    } else {
                        state.value = State.FailureSnackBar(
                            description = "Произошла ошибка. Повторите позже."
                        )
                    }
                }, { error ->
                    state.value = State.Error(
                        description = error.localizedMessage ?: ""
                    )
                })
        )
    }

    /**
     * The loading states carry no data, while each result state carries the text the screen
     * displays.
     */
    sealed class State {
        object ShowLoading : State()
        object HideLoading : State()
        data class Error(val description: String) : State()
        data class SuccessSnackBar(val description: String) : State()
        data class FailureSnackBar(val description: String) : State()
    }
}
