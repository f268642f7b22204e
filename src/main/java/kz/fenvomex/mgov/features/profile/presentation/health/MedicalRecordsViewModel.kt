/*
 * Drives a medical records screen: repository and GraphQL requests run on background schedulers,
 * and each outcome is posted as a State value on one shared observable. Each request's
 * subscription is handed to addDisposable, which belongs to BaseViewModel. There are two pairs of
 * loading signals: ShowLoading/HideLoading for the records and current-user calls, and
 * ShowListLoading/HideListLoading for the category-service and template queries. The template
 * query returns a JSON string, which Gson turns into a DynamicDataView for the dynamic form
 * screen.
 */
package kz.fenvomex.mgov.features.profile.presentation.health

import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.rx2.Rx2Apollo
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kz.fenvomex.mgov.GetCategoriesQuery
import kz.fenvomex.mgov.GetCategoryServicesQuery
import kz.fenvomex.mgov.GetServiceTemplateByIdQuery
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.AppSettings
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.model.CurrentUserResponse
import kz.fenvomex.mgov.core.repository.SessionRepository
import kz.fenvomex.mgov.core.repository.user.UserRepository
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.features.dynamic_services.data.DynamicDataView
import kz.fenvomex.mgov.features.dynamic_services.repository.DynamicServicesRepository
import kz.fenvomex.mgov.features.profile.data.model.MedicalRecords
import kz.fenvomex.mgov.features.profile.data.repository.UserServiceRepository

class MedicalRecordsViewModel @Inject constructor(
        private val userServiceRepository: UserServiceRepository,
        private var sessionRepository: SessionRepository,
        private val userRepository: UserRepository,
        private val schedulers: RxSchedulers,
        private val dynamicServicesRepository: DynamicServicesRepository,
        private val apolloClient: ApolloClient,
        private val gson: Gson
) : BaseViewModel() {

    /**
     * liveData is the same object as state under a wider type, so a value set through either name
     * reaches the same observers.
     */
    private val state = SingleLiveEvent<State>()
    val liveData: MutableLiveData<State> = state

    /**
     * Reads the flag straight from sessionRepository, so it reflects the last value that
     * setTotalOff stored there.
     */
    fun isTotalOff() = sessionRepository.isTotalOff

    fun setTotalOff(newValue: Boolean) {
        sessionRepository.isTotalOff = newValue
    }

    /**
     * Both callbacks post HideLoading before the payload, so observers see loading end before they
     * get the data or the error.
     */
    fun getHealthInfo() {
        addDisposable(userServiceRepository.getMedicalRecordsInfo()
                .compose(schedulers.applySchedulersSingle())
                .doOnSubscribe { liveData.value = State.ShowLoading }
                .subscribe({
                    liveData.value = State.HideLoading
                    // The pair's first element is the update date string and its second is the
                    // records, which may be null.
                    liveData.value = State.ResultMedicalRecords(it.first, it.second)
                }, {
                    liveData.value = State.HideLoading
                    // localizedMessage can be null; orEmpty turns that into an empty string, so
                    // Error always carries a non-null text.
                    liveData.value = State.Error(it.localizedMessage.orEmpty())
                }))
    }

    /**
     * A null, empty or whitespace-only id skips the request and emits no state at all.
     */
    fun getServicesByCategory(id: String?) {
        if (id.isNullOrBlank().not()) {
            // The filter is an operator-prefixed string, so id "12" becomes "eq:12".
            val doubleInput = Input.fromNullable("eq:$id")
            addDisposable(
                    Rx2Apollo.from(
                            apolloClient.query(
                                    GetCategoryServicesQuery(
                                            doubleInput
                                    )
                            )
                    ).compose(schedulers.applySchedulersObservable()).doOnSubscribe {
                        state.value = State.ShowListLoading
                    }.doFinally {
                        // doFinally runs after success, after error and on disposal, so the list
                        // spinner is always cleared.
                        state.value = State.HideListLoading
                    }.subscribe({ response ->
                        response.data()?.services()?.forEach { }
                        // Exactly one service with this id is expected in the category
                        val service = response.data()?.services()?.single { it.id() == "3176" }
                        // service is null when the response has no data or no services list.
                        state.value = State.Service(service)
                    }, {
                        state.value = State.Error(it.localizedMessage.orEmpty())
                        it.printStackTrace()
                    })
            )
        }
    }

    /**
     * The caller passes the service name to the repository, and the endpoint address goes through
     * AppSettings.url.
     */
    fun getCurrentUser(service: String) {
        addDisposable(
                dynamicServicesRepository.getCurrentUser(
                        service,
                        AppSettings.url("https://m.egov.kz/egovmobile/egov/current-user")
                )
                        .doOnSuccess {
                            // This runs before the switch to the main thread, so the user is saved
                            // before the UI gets the result. A response with null data is not
                            // saved, but it is still emitted as CurrentUserResult.
                            it.data?.let { currentUser -> userRepository.saveCurrentUser(currentUser) }
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { state.value = State.ShowLoading }
                        .doFinally { state.value = State.HideLoading }
                        .subscribe({ response ->
                            state.value = State.CurrentUserResult(response)
                        }, {
                            state.value = State.Error(it.localizedMessage.orEmpty())
                            it.printStackTrace()
                        })
        )
    }

    /**
     * A blank serviceId skips the request silently, the same way getServicesByCategory treats a
     * blank id.
     */
    fun getTemplatesById(serviceId: String?) {
        if (serviceId.isNullOrBlank().not()) {
            val doubleInput = Input.fromNullable("eq:$serviceId")
            // The version filter uses the "lte:" prefix with a fixed number, unlike the "eq:" id
            // filter.
            val inputVersion = Input.fromNullable("lte:${1060091}")
            addDisposable(
                    Rx2Apollo.from(apolloClient.query(GetServiceTemplateByIdQuery(doubleInput, inputVersion)))
                            .compose(schedulers.applySchedulersObservable())
                            .doOnSubscribe {
                                state.value = State.ShowListLoading
                            }
                            .doFinally { state.value = State.HideListLoading }
                            .subscribe({
                                // This comparison is true only for a non-null, empty list, so a
                                // null list falls through to the else branch.
                                if (it.data()?.mobile_templates()?.isEmpty() == true) {
                                    state.value = State.TryLaterError
                                } else {
                                    // Only the first returned template is used; any further
                                    // templates are ignored.
                                    val json = it.data()?.mobile_templates()?.first()?.template()
                                    val dynamicUIJson: DynamicDataView = gson.fromJson(json, DynamicDataView::class.java)
                                    // serviceId is passed back so that the observer knows which
                                    // service the parsed layout belongs to.
                                    state.value = State.DynamicUIJson(dynamicUIJson, serviceId)
                                }
                            }, {
                                state.value = State.Error(it.localizedMessage.orEmpty())
                                it.printStackTrace()
                            })
            )
        }
    }

    /**
     * Observers tell the cases apart by type; the object cases are signals without data, and the
     * data classes carry the results.
     */
    sealed class State {
        object ShowLoading : State()
        object HideLoading : State()
        object ShowListLoading : State()
        object HideListLoading : State()
        data class Result(val list: List<GetCategoriesQuery.Category?>?) : State()
        data class ResultMedicalRecords(
                val updateDate: String,
                val medicalRecords: MedicalRecords?
        ) : State()

        data class Service(val service: GetCategoryServicesQuery.Service?) : State()
        data class Error(val error: String) : State()
        data class DynamicUIJson(val json: DynamicDataView, val serviceId: String? = null) : State()
        data class CurrentUserResult(val serviceResponse: CurrentUserResponse) : State()
        /**
         * Emitted when the template query returns an empty list.
         */
        object TryLaterError : State()
    }
}
