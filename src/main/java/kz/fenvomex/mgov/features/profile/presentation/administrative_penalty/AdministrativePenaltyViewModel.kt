/*
 * Loads a user's administrative penalties and the data needed to open a dynamic service, reporting
 * load outcomes through one observable state stream. Each loader subscribes to a repository call
 * or an Apollo GraphQL query. It posts ShowLoading on subscribe, then a result or Error state, and
 * HideLoading when the stream ends. Every subscription is handed to addDisposable from
 * BaseViewModel. A total-off flag is read and written straight through the session repository.
 */
package kz.fenvomex.mgov.features.profile.presentation.administrative_penalty

import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.rx2.Rx2Apollo
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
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
import kz.fenvomex.mgov.features.profile.data.repository.UserServiceRepository
import kz.fenvomex.mgov.features.profile.presentation.administrative_penalty.entity.PenaltyPep

class AdministrativePenaltyViewModel @Inject constructor(
    private val userServiceRepository: UserServiceRepository,
    private val dynamicServicesRepository: DynamicServicesRepository,
    private val userRepository: UserRepository,
    private val schedulers: RxSchedulers,
    private val apolloClient: ApolloClient,
    private val gson: Gson,
    private var sessionRepository: SessionRepository
): BaseViewModel() {

    /**
     * States pushed to the screen. A load posts ShowLoading, then one of Result, Service,
     * CurrentUserResult, DynamicUIJson, TryLaterError or Error, and then HideLoading, because
     * doFinally runs after the terminal callback has been invoked.
     */
    sealed class AdministrativePenaltyState {
        object ShowLoading : AdministrativePenaltyState()
        object HideLoading : AdministrativePenaltyState()
        data class Result(val administrativePenalty: List<PenaltyPep>): AdministrativePenaltyState()
        data class Error(val error: String) : AdministrativePenaltyState()
        data class Service(val service: GetCategoryServicesQuery.Service?) : AdministrativePenaltyState()
        data class CurrentUserResult(val serviceResponse: CurrentUserResponse): AdministrativePenaltyState()
        /**
         * serviceId echoes the id the template was requested for and defaults to null.
         */
        data class DynamicUIJson(val json: DynamicDataView, val serviceId: String? = null) : AdministrativePenaltyState()
        object TryLaterError: AdministrativePenaltyState()
    }

    /**
     * The private SingleLiveEvent and the public MutableLiveData are the same object. All writes
     * go through the private reference using value, so they must happen on the main thread.
     */
    private val administrativePenaltyState: SingleLiveEvent<AdministrativePenaltyState> =
        SingleLiveEvent()
    val administrativePenaltyLiveData: MutableLiveData<AdministrativePenaltyState> =
        administrativePenaltyState

    fun getPenaltyList() {
        addDisposable(
            userServiceRepository.getPenaltyList()
                .compose(schedulers.applySchedulersSingle())
                .doOnSubscribe { administrativePenaltyState.value = AdministrativePenaltyState.ShowLoading }
                .doFinally { administrativePenaltyState.value = AdministrativePenaltyState.HideLoading }
                .subscribe(
                    { list ->
                        administrativePenaltyState.value = AdministrativePenaltyState.Result(list)
                    },
                    {
                        // A null message becomes the text "null" through toString. The other
                        // loaders fall back to an empty string instead.
                        administrativePenaltyState.value = AdministrativePenaltyState.Error(it.message.toString())
                    }
                )
        )
    }

    fun getServicesByCategory(categoryId: String?) {
        // Null or blank ids skip the query entirely, so no loading states are posted.
        if (!categoryId.isNullOrBlank()) {
            addDisposable(
                Rx2Apollo.from(
                    apolloClient
                        .query(GetCategoryServicesQuery(Input.fromNullable(String.format("eq:%s", categoryId))))
                )
                    .compose(schedulers.applySchedulersObservable())
                    .doOnSubscribe { administrativePenaltyState.value = AdministrativePenaltyState.ShowLoading }
                    .doFinally { administrativePenaltyState.value = AdministrativePenaltyState.HideLoading }
                    .subscribe(
                        {
                            // single requires exactly one service with this id. If there are none
                            // or several, it throws, and RxJava routes that to the error handler
                            // below. If data or services is null, the state carries a null
                            // service.
                            val service = it.data()?.services()?.single { service ->
                                service.id() == "3850"
                            }
                            administrativePenaltyState.value = AdministrativePenaltyState.Service(service)
                        },
                        {
                            administrativePenaltyState.value =
                                AdministrativePenaltyState.Error(it.localizedMessage ?: "")
                            it.printStackTrace()
                        }
                    )
            )
        }
    }

    fun getCurrentUser(service: String) {
        addDisposable(
            dynamicServicesRepository.getCurrentUser(service, AppSettings.url("https://mobile.portal.example/mobileapi/portal/current-user"))
                .doOnSuccess {
                    // Only a non-null payload is saved. This step sits upstream of observeOn, so
                    // it runs before results move to the main thread and before CurrentUserResult
                    // is posted.
                    it.data?.let { currentUser -> userRepository.saveCurrentUser(currentUser) }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { administrativePenaltyState.value = AdministrativePenaltyState.ShowLoading }
                .doFinally { administrativePenaltyState.value = AdministrativePenaltyState.HideLoading }
                .subscribe(
                    {
                        // The whole response is posted, even when its data is null.
                        administrativePenaltyState.value = AdministrativePenaltyState.CurrentUserResult(it)
                    },
                    {
                        administrativePenaltyState.value =
                            AdministrativePenaltyState.Error(it.localizedMessage ?: "")
                        it.printStackTrace()
                    }
                )
        )
    }

    fun getTemplatesById(serviceId: String?) {
        if (!serviceId.isNullOrBlank()) {
            addDisposable(
                Rx2Apollo.from(
                    apolloClient
                        .query(GetServiceTemplateByIdQuery(
                            Input.fromNullable(String.format("eq:%s", serviceId)),
                            Input.fromNullable(String.format("lte:%s", 1060091))
                        ))
                )
                    .compose(schedulers.applySchedulersObservable())
                    .doOnSubscribe { administrativePenaltyState.value = AdministrativePenaltyState.ShowLoading }
                    .doFinally { administrativePenaltyState.value = AdministrativePenaltyState.HideLoading }
                    .subscribe(
                        {
                            // Comparing with true means a null list does not take this branch;
                            // only an empty list does. The return leaves the consumer without
                            // posting DynamicUIJson, and doFinally still posts HideLoading.
                            if (it.data()?.mobile_templates()?.isEmpty() == true) {
                                administrativePenaltyState.value = AdministrativePenaltyState.TryLaterError
                                return@subscribe
                            }
                            // Only the first template is used. Its template string is parsed into
                            // DynamicDataView with the injected Gson.
                            val json = it.data()?.mobile_templates()?.first()?.template()
                            val mainRequest: DynamicDataView? = gson.fromJson(
                                json,
                                DynamicDataView::class.java
                            )
                            // The requested serviceId is sent back together with the parsed view.
                            administrativePenaltyState.value = AdministrativePenaltyState.DynamicUIJson(
                                mainRequest!!,
                                serviceId
                            )
                        },
                        {
                            administrativePenaltyState.value =
                                AdministrativePenaltyState.Error(it.localizedMessage ?: "")
                            it.printStackTrace()
                        }
                    )
            )
        }
    }

    /**
     * Delegates to SessionRepository, so this view model keeps no copy of the flag.
     */
    fun isTotalOff(): Boolean {
        return sessionRepository.isTotalOff
    }

    fun setTotalOff(value: Boolean) {
        sessionRepository.isTotalOff = value
    }
}
