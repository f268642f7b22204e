/*
 * Drives the main services screen: each public method starts one Rx or coroutine request against
 * the injected repositories or the GraphQL client, then reports the outcome as a State value. Most
 * results go to one observable stream, state, which is also exposed as liveData. Calls that show
 * progress wrap that output in ShowLoading and HideLoading. Technical pauses and profile updates
 * use their own LiveData fields instead. Rx subscriptions go to addDisposable from the base class,
 * and building the instance starts the story and technical-pause loads straight away.
 */
package kz.fenvomex.mgov.features.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.rx2.Rx2Apollo
import com.google.gson.Gson
import com.google.gson.JsonObject
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kz.fenvomex.mgov.core.AppSettings
import kz.fenvomex.mgov.GetServiceTemplateByIdQuery
import kz.fenvomex.mgov.GetTechnicalPausesQuery
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.model.CurrentUserResponse
import kz.fenvomex.mgov.core.repository.IdpRepository
import kz.fenvomex.mgov.core.repository.SessionRepository
import kz.fenvomex.mgov.core.repository.user.ClientInfo
import kz.fenvomex.mgov.core.repository.user.ProfileData
import kz.fenvomex.mgov.core.repository.user.UserRepository
import kz.fenvomex.mgov.core.storage.SecurePrefUtils
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.features.dynamic_services.data.DynamicDataView
import kz.fenvomex.mgov.features.dynamic_stories.data.StoryContainerObject
import kz.fenvomex.mgov.features.dynamic_stories.repository.DynamicShowCaseRepository
import kz.fenvomex.mgov.features.profile.data.model.ProfileUpdate
import kz.fenvomex.mgov.features.service_catalog.repository.UITemplatesRepository

class MainServicesViewModel @Inject constructor(
    private val uiTemplatesRepository: UITemplatesRepository,
    private val sessionRepository: SessionRepository,
    private val userRepository: UserRepository,
    private val showCaseRepository: DynamicShowCaseRepository,
    private val idpRepository: IdpRepository,
    private val schedulers: RxSchedulers,
    private val gson: Gson,
    private val apolloClient: ApolloClient,
    private val securePrefUtils: SecurePrefUtils
) : BaseViewModel() {

    /**
     * Set by doUpdate to the coroutine it launches; each call replaces the stored reference
     * without cancelling the earlier job.
     */
    var job: Job? = null
    /**
     * Every outcome the screen observes: a loading toggle, a result payload, or an error wrapped
     * as an Exception or message.
     */
    sealed class State {
        object ShowLoading : State()
        object HideLoading : State()
        data class AuthCode(val authCode: String, val mainUrl: String) : State()
        data class DynamicUIJson(val json: DynamicDataView, val serviceId: String? = null) : State()
        data class AuthError(val error: String) : State()
        data class Error(val error: Exception) : State()
        data class CurrentUserResult(val serviceResponse: CurrentUserResponse) : State()
        data class ShowcasesList(val list: MutableList<StoryContainerObject>) : State()
        data class Promo(val promoToken: String, val point: String, val url: String) : State()
        data class ShareLink(val url: String) : State()
        data class UserProfile(val data: ProfileData) : State()
        data class LocalProfileResult(val profileData: ProfileData?) : State()
        data class ClientIdResult(val clientInfo: ClientInfo?) : State()
    }

    /**
     * Backing stream for most State values. liveData below is this same object, so writes through
     * either name reach the same observers.
     */
    private val state = SingleLiveEvent<State>()
    var userData: MutableLiveData<ProfileUpdate> = MutableLiveData()
    val errorMessage = MutableLiveData<String>()
    val liveData: MutableLiveData<State> = state
    /**
     * Filled by checkTechnicalPauses with postValue; it receives null when the response carries no
     * data.
     */
    val technicalPauses = SingleLiveEvent<List<GetTechnicalPausesQuery.Technical_pause>>()

    /**
     * Handler for the coroutine launched in doUpdate: an uncaught failure there, such as an
     * exception from updateProfile, is only logged and never becomes a State.
     */
    private val exc = CoroutineExceptionHandler { _, throwable ->
        logger("Exception_handled:", throwable.toString())
    }

    fun saveLastSyncDate(lastSyncDate: Long) {
        securePrefUtils.saveLastSyncDate(lastSyncDate)
    }

    fun getLastSyncDate(): Any? {
        return securePrefUtils.getLastSyncDate()
    }

    /**
     * Runs after the property initializers declared above it, so state, technicalPauses and exc
     * already exist when both requests start.
     */
    init {
        getStories()
        checkTechnicalPauses()
    }

    fun getLastLoginScreen(): String {
        return sessionRepository.lastLoginScreen
    }

    /**
     * The && short-circuits, so getUserJson, which blocks and emits UserProfile, runs only when
     * isLocalExist is true.
     */
    fun isUserExist(): Boolean {
        // Only a stored local profile counts as an existing user.
        return userRepository.isLocalExist && getUserJson().isNotEmpty()
    }

    /**
     * Blocks the calling thread on the local profile Single. As a side effect it publishes the
     * profile as UserProfile before returning the JSON string.
     */
    fun getUserJson(): String = userRepository.localProfileData.map { profile ->
        state.value = State.UserProfile(profile)
        // Avatar is cleared before serializing so it is left out of the JSON; it is restored
        // afterwards so the instance handed to UserProfile keeps it.
        val avatar = profile.avatar
        profile.avatar = null
        val json = gson.toJson(profile)
        profile.avatar = avatar
        json
    }.blockingGet()

    fun getSso(): String? {
        return userRepository.sso
    }

    /**
     * True for any non-empty token; the token itself is not checked here.
     */
    fun isAuthorized(): Boolean {
        val sso = userRepository.sso
        return !sso.isNullOrEmpty()
    }

    /**
     * A null or blank id is ignored and no State is emitted. For serviceId 42 the first filter
     * becomes eq:42; the second is an lte: filter with a fixed number.
     */
    fun getTemplatesById(serviceId: String?) {
        if(!serviceId.isNullOrBlank()) {
            // only templates applicable to this app version
            val observable = Rx2Apollo.from(
                apolloClient.query(
                    GetServiceTemplateByIdQuery(
                        Input.fromNullable(String.format("eq:%s", serviceId)),
                        Input.fromNullable(String.format("lte:%s", 1060091))
                    )
                )
            )
                .compose(schedulers.applySchedulersObservable())
                .doOnSubscribe { liveData.value = State.ShowLoading }
                .doFinally { liveData.value = State.HideLoading }

            // Only a list that is present and empty counts as not found. Otherwise the first
            // template string is parsed into a DynamicDataView and tagged with the requested id.
            val disposable = observable.subscribe(
                { response ->
                    if(response.data()?.mobile_templates()?.isEmpty() == true) {
                        liveData.value = State.Error(kotlin.Exception("Result data not found"))
                    }
                    else {
                        val result = response.data()?.mobile_templates()?.first()?.template()
                        val data = gson.fromJson(result, DynamicDataView::class.java)
                        liveData.value = State.DynamicUIJson(data, serviceId)
                    }
                },
                { error ->
                    liveData.value = State.Error(kotlin.Exception(error))
                    error.printStackTrace()
                }
            )
            addDisposable(disposable)
        }
    }

    /**
     * Prefers the stored profile. Both paths report LocalProfileResult, but only the network path
     * emits loading states.
     */
    fun getProfileData() {
        if(userRepository.isLocalExist) {
            getLocalProfileData()
        } else
            getProfileDataNetwork()
    }
    fun getProfileDataNetwork() {
        val disposable = userRepository.getProfileData()
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { state.value = State.ShowLoading }
            .doFinally { state.value = State.HideLoading }
            .subscribe(
                { profileData ->
                    state.value = State.LocalProfileResult(profileData)
                },{
                    state.value = State.Error(Exception(it))
                }
            )

        addDisposable(disposable)
    }

    /**
     * Emits no ShowLoading or HideLoading, unlike the network path.
     */
    private fun getLocalProfileData() {
        val disposable = userRepository.localProfileData
            .compose(schedulers.applySchedulersSingle())
            .subscribe(
                { profileData ->
                    state.value = State.LocalProfileResult(profileData)
                },{
                    state.value = State.Error(Exception(it))
                    it.printStackTrace()
                }
            )
        addDisposable(disposable)
    }

    /**
     * Returns without emitting any State for a null or blank service.
     */
    fun getCurrentUser(service: String?) {
        if(service.isNullOrBlank()) {
            return
        }
        // doOnSuccess runs saveCurrentUser before the subscriber emits CurrentUserResult, so the
        // save has already been called when that State arrives.
        val disposable = uiTemplatesRepository.getCurrentUser(service, AppSettings.url("https://gov-portal.example/mobile/current-user"))
            .compose(schedulers.applySchedulersSingle())
            .doOnSuccess { response ->
                userRepository.saveCurrentUser(response.data)
            }
            .doOnSubscribe { state.value = State.ShowLoading }
            .doFinally { state.value = State.HideLoading }
            .subscribe(
                { response ->
                    state.value = State.CurrentUserResult(response)
                },
                {
                    state.value = State.Error(kotlin.Exception(it))
                    it.printStackTrace()
                }
            )
        addDisposable(disposable)
    }

    /**
     * Returns at once, because doUpdate only starts a separate job and does not wait for it.
     */
    fun updateDataLoad() {
        viewModelScope.launch {
            doUpdate()
        }
    }
    private suspend fun doUpdate() {
        // The job runs in its own scope on Dispatchers.IO, not in viewModelScope, with exc
        // attached. userData is set with postValue because this body runs off the main thread. A
        // failed response only logs its message and leaves userData unchanged.
        job = CoroutineScope(Dispatchers.IO + exc).launch {
            val resp = userRepository.updateProfile()
            withContext(Dispatchers.IO) {
                if (resp.isSuccessful) {
                    userData.postValue(resp.body())
                } else {
                    logger("response_update:", resp.message())
                }
                logger("Update_profile", resp.toString())
            }
        }
    }

    /**
     * Flowable stream: each emission replaces the showcase list with a fresh mutable copy. Errors
     * are only printed, so the screen gets no Error state.
     */
    fun getStories() {
        val disposable = showCaseRepository.getAllStories()
            .compose(schedulers.applySchedulersFlowable())
            .subscribe(
                { showcases ->
                    state.value = State.ShowcasesList(showcases.toMutableList())
                },
                { error ->
                    error.printStackTrace()
                }
            )
        addDisposable(disposable)
    }

    /**
     * Without an SSO token it emits AuthError with an empty message and makes no request.
     * Otherwise approvals are fetched first, the scope they return is passed on to request the
     * code, and the code is paired with mainUrl in AuthCode.
     */
    fun getAuthorizationCode(clientId: String, mainUrl: String) {
        val sso = getSso()
        if(sso.isNullOrEmpty()) {
            state.value = State.AuthError("")
            return
        }

        val disposable = idpRepository.getApprovals(clientId)
            .flatMap { scope -> idpRepository.getAuthorizationCode(clientId, scope) }
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { state.value = State.ShowLoading }
            .doFinally { state.value = State.HideLoading }
            .subscribe(
                { result ->
                    state.value = State.AuthCode(result, mainUrl)
                },
                { error ->
                    state.value = State.Error(kotlin.Exception(error))
                    error.printStackTrace()
                }
            )
        addDisposable(disposable)
    }

    /**
     * Runs without loading states. Failures go to the main State stream as Error, while results go
     * only to technicalPauses.
     */
    fun checkTechnicalPauses() {
        val disposable = Rx2Apollo.from(apolloClient.query(GetTechnicalPausesQuery()))
            .compose(schedulers.applySchedulersObservable())
            .subscribe(
                {
                    technicalPauses.postValue(it.data()?.technical_pause())
                },
                {
                    state.value = State.Error(Exception(it))
                    it.printStackTrace()
                }
            )
        addDisposable(disposable)
    }

    fun setTotalOff(value: Boolean) {
        sessionRepository.isTotalOff = value
    }

    // Property forms of the accessors above, as MainServicesFragment reads them.
    val sso: String?
        @JvmName("ssoValue") get() = getSso()

    val isAuthorized: Boolean
        @JvmName("isAuthorizedValue") get() = isAuthorized()

    val userJson: String
        @JvmName("userJsonValue") get() = getUserJson()

    val isUserExist: Boolean
        @JvmName("isUserExistValue") get() = isUserExist()

    val lastSyncDate: Any?
        @JvmName("lastSyncDateValue") get() = getLastSyncDate()

    /**
     * The setter is renamed too, since a setTotalOff(Boolean) function already exists. Writing the
     * property delegates to that function.
     */
    var isTotalOff: Boolean
        @JvmName("isTotalOffValue") get() = sessionRepository.isTotalOff
        @JvmName("setTotalOffValue") set(value) = setTotalOff(value)

    /**
     * Builds the request JSON from four profile fields, and Gson writes any null field as JSON
     * null. The result arrives as ClientIdResult, which may hold null.
     */
    fun getClientID(profileData: ProfileData) {
        val json = JsonObject().apply {
            addProperty("first_name", profileData.firstname)
            addProperty("last_name", profileData.lastname)
            addProperty("iin", profileData.iin)
            addProperty("phone", profileData.phone)
        }

        val disposable = userRepository.getClientId(profileData, json.toString())
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { state.value = State.ShowLoading }
            .doFinally { state.value = State.HideLoading }
            .subscribe(
                {
                    state.value = State.ClientIdResult(it)
                }, {
                    state.value = State.Error(Exception(it))
                }
            )

        addDisposable(disposable)
    }

    fun isTotalOff() = sessionRepository.isTotalOff

    /**
     * Errors are only printed, but doFinally still emits HideLoading, so a failed share ends
     * loading without any Error state.
     */
    fun shareDynamicLink(metatitle: String, metaDescription: String) {
        val disposable = showCaseRepository.generateDynamicLink(metatitle, metaDescription)
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { state.value = State.ShowLoading }
            .doFinally { state.value = State.HideLoading }
            .subscribe(
                { url ->
                    state.value = State.ShareLink(url)
                },
                { error -> error.printStackTrace() }
            )
        addDisposable(disposable)
    }
}
