/*
 * Drives the all-services screen by fetching the current user, a service's dynamic UI template and
 * an authorization code, and by answering local user and session checks. Each request is wrapped
 * in ShowLoading and HideLoading states and ends in a State on one single-event stream. The stream
 * is reachable as both state and liveData. Subscriptions go to addDisposable, and the schedulers
 * compose step sets the threads. Blank ids, or a missing sso for the authorization code, stop a
 * call before any request is made.
 */
package kz.fenvomex.mgov.features.all_services

import kz.fenvomex.mgov.core.AppSettings
import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.rx2.Rx2Apollo
import com.apollographql.apollo.ApolloClient
import com.google.gson.Gson
import javax.inject.Inject
import kz.fenvomex.mgov.GetServiceTemplateByIdQuery
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.model.CurrentUserResponse
import kz.fenvomex.mgov.core.repository.IdpRepository
import kz.fenvomex.mgov.core.repository.SessionRepository
import kz.fenvomex.mgov.core.repository.user.UserRepository
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.features.dynamic_services.data.DynamicDataView
import kz.fenvomex.mgov.features.dynamic_stories.repository.DynamicShowCaseRepository
import kz.fenvomex.mgov.features.service_catalog.repository.UITemplatesRepository

class AllServicesViewModel @Inject constructor(
    private val uiTemplatesRepository: UITemplatesRepository,
    private val sessionRepository: SessionRepository,
    private val userRepository: UserRepository,
    private val showCaseRepository: DynamicShowCaseRepository,
    private val idpRepository: IdpRepository,
    private val schedulers: RxSchedulers,
    private val gson: Gson,
    private val apolloClient: ApolloClient
) : BaseViewModel() {


    /**
     * Shown requests write here through either name, so observers of liveData see results, errors
     * and loading flags in emission order.
     */
    private val state = SingleLiveEvent<State>()
    val liveData: MutableLiveData<State> = state

    fun isUserExist(): Boolean {
        // Both parts must hold, and getUserJson blocks the caller until the local profile is read.
        return userRepository.isLocalExist && getUserJson().isNotEmpty()
    }

    fun getSso(): String? {
        return userRepository.sso
    }

    fun isAuthorized(): Boolean {
        return !userRepository.sso.isNullOrEmpty()
    }

    fun getCurrentUser(service: String?) {
        // A null or blank service emits nothing, not even loading states.
        if (service.isNullOrBlank()) return
        val url = AppSettings.url("https://m.egov.kz/egovmobile/egov/current-user")
        val disposable = uiTemplatesRepository.getCurrentUser(service, url)
                .compose(schedulers.applySchedulersSingle())
                .doOnSuccess {
                    // The user is saved before CurrentUserResult is posted, so observers reacting
                    // to it can read the stored user.
                    it.data?.let { currentUser -> userRepository.saveCurrentUser(currentUser) }
                }
                .doOnSubscribe {
                    state.value = State.ShowLoading
                }
                .doFinally {
                    state.value = State.HideLoading
                }
                .subscribe({
                    state.value = (State.CurrentUserResult(it))
                }, {
                    state.value = (State.Error(Exception(it)))
                    it.printStackTrace()
                })
        addDisposable(disposable)
    }

    fun getTemplatesById(serviceId: String?) {
        // A null or blank id returns at once with no state emitted.
        if (serviceId.isNullOrBlank()) return
        val disposable = Rx2Apollo.from(
            apolloClient.query(
                GetServiceTemplateByIdQuery(
                    Input.fromNullable("eq:${serviceId}"),
                    Input.fromNullable("lte:1060091")
                )
            )
        )
            .compose(schedulers.applySchedulersObservable())
            .doOnSubscribe { liveData.value = State.ShowLoading }
            .doFinally { liveData.value = State.HideLoading }
            .subscribe(
                {
                    // An empty template list is reported as an error rather than as an empty UI.
                    if (it.data()?.mobile_templates()?.isEmpty() == true
                    ) {
                        liveData.value = (State.Error(Exception("Result data not found")))

                    } else {
                        // Only the first matching template is parsed, and the rest are ignored.
                        val json = it.data()?.mobile_templates()?.first()?.template()
                        val dynamicUiView = gson.fromJson(json, DynamicDataView::class.java)
                        // The original serviceId is sent with the parsed view so observers know
                        // which service it belongs to.
                        liveData.value = State.DynamicUIJson(dynamicUiView, serviceId)
                    }
                },
                {
                    liveData.value = (State.Error(Exception(it)))
                    it.printStackTrace()
                }
            )
        addDisposable(disposable)
    }

    fun getUserJson(): String {
        return userRepository.localProfileData
            .map {
                // The avatar is nulled on the profile object itself before serializing, so it
                // never appears in the JSON.
                it.avatar = null
                gson.toJson(it)
            }.blockingGet()
    }

    fun getAuthorizationCode(clientId: String, mainUrl: String) {
        // Without an sso no request is made, and AuthError is sent with an empty message.
        if (getSso().isNullOrEmpty()) {
            state.value = State.AuthError("")
            return
        }

        val disposable = idpRepository.getApprovals(clientId)
            .flatMap { scope ->
                idpRepository.getAuthorizationCode(clientId, scope)
            }
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe {
                state.value = State.ShowLoading
            }
            .doFinally {
                state.value = State.HideLoading
            }
            .subscribe({
                // mainUrl is only carried through, so the observer gets the code together with the
                // URL it was requested for.
                state.value = State.AuthCodeService(it, mainUrl)
            }, {
                state.value = State.Error(Exception(it))
                it.printStackTrace()
            })
        addDisposable(disposable)
    }

    /**
     * Each request emits ShowLoading, then one result or Error, then HideLoading.
     */
    sealed class State {

        object ShowLoading : State()
        object HideLoading : State()
        data class AuthCodeService(val authCode: String, val mainUrl: String) : State()

        data class AuthError(val error: String) : State()

        data class Error(val error: Exception) : State()

        data class CurrentUserResult(val serviceResponse: CurrentUserResponse) : State()

        data class DynamicUIJson(
            val json: DynamicDataView,
            val serviceId: String? = null
        ) : State()
    }
}
