/*
 * Exposes the service catalogue, service details, dynamic templates and user profile to the screen
 * through a single observable State stream. Each public fetch method builds one GraphQL query or
 * repository call, applies the injected schedulers, and posts loading, result or error States into
 * the same field. GraphQL requests filter with string prefixes such as "eq:" and "contains:"
 * placed before the value. Every subscription is handed to addDisposable, so its lifetime follows
 * the base view model's cleanup. searchItem also keeps its own handle so that a newer search
 * cancels the one before it.
 */
package kz.fenvomex.mgov.features.service_catalog.presentation

import kz.fenvomex.mgov.core.AppSettings
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.rx2.Rx2Apollo
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kz.fenvomex.mgov.GetCategoriesElQuery
import kz.fenvomex.mgov.GetCategoriesQuery
import kz.fenvomex.mgov.GetCategoryServicesElQuery
import kz.fenvomex.mgov.GetCategoryServicesQuery
import kz.fenvomex.mgov.GetProfileSectionsQuery
import kz.fenvomex.mgov.GetServiceInfoQuery
import kz.fenvomex.mgov.GetServiceInfoVideoConQuery
import kz.fenvomex.mgov.GetServiceListVideoConQuery
import kz.fenvomex.mgov.GetServiceTemplateByIdQuery
import kz.fenvomex.mgov.SearchServiceByName1Query
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.model.CurrentUserResponse
import kz.fenvomex.mgov.core.repository.SessionRepository
import kz.fenvomex.mgov.core.repository.user.ClientInfo
import kz.fenvomex.mgov.core.repository.user.ProfileData
import kz.fenvomex.mgov.core.repository.user.UserRepository
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.features.dynamic_services.data.DynamicDataView
import kz.fenvomex.mgov.features.dynamic_services.repository.DynamicServicesRepository
import kz.fenvomex.mgov.features.service_catalog.data.ServiceEvaluationRepository

/**
 * Screens observe liveData and tell the possible outcomes apart by the State subclass posted,
 * since every method writes to the same field.
 */
class ServicesViewModel @Inject constructor(
    private var serviceEvaluationRepository: ServiceEvaluationRepository,
    private var sessionRepository: SessionRepository,
    private val userRepository: UserRepository,
    private val schedulers: RxSchedulers,
    private val dynamicServicesRepository: DynamicServicesRepository,
    private val apolloClient: ApolloClient,
    private val gson: Gson
) : BaseViewModel() {

    /**
     * All results, errors and loading flags pass through this one field, so a later post replaces
     * an earlier one for any observer that has not yet read it.
     */
    private val state = SingleLiveEvent<State>()
    /**
     * The same object as state, exposed under the MutableLiveData type for observers.
     */
    val liveData: MutableLiveData<State> = state

    /**
     * Blocks the calling thread until the local profile is read. As a side effect it posts
     * UserProfile, then clears avatar on that same instance before serializing it. The returned
     * JSON therefore never carries an avatar, and the posted UserProfile refers to the cleared
     * object.
     */
    val userJson: String
        get() = userRepository.localProfileData.map {
            state.value = State.UserProfile(data = it)
            it.avatar = null
            gson.toJson(it)
        }.blockingGet()

    fun getSso() = userRepository.sso

    fun deleteDeeplink() {
        sessionRepository.deleteDeepLink()
    }

    /**
     * Posts ShowListLoading on subscribe, then Result with the categories, or Error, then
     * HideListLoading from doFinally. doFinally runs after success, error or disposal, so the list
     * spinner is also hidden when the request is cancelled.
     */
    fun getCategoriesGraph() {
        val disposable =
            Rx2Apollo.from(apolloClient.query(GetCategoriesQuery()))
                .compose(schedulers.applySchedulersObservable())
                .doOnSubscribe { state.value = State.ShowListLoading }
                .doFinally { state.value = State.HideListLoading }
                .subscribe(
                    {
                        // A null data block or category list is posted as Result(null), not as an
                        // error.
                        state.value = State.Result(it.data()?.categories())
                    },
                    {
                        // A throwable with no message still posts Error, with an empty string.
                        state.value = State.Error(it.localizedMessage.orEmpty())
                        it.printStackTrace()
                    }
                )
        // Registering the disposable lets the base view model dispose it, which also triggers
        // doFinally above.
        addDisposable(disposable)
    }

    /**
     * Follows the same loading and error flow as getCategoriesGraph, but reads the
     * uslugi_video_con list and posts ServicesVideoCon.
     */
    fun getServicesVideoConGraph() {
        val disposable =
            Rx2Apollo.from(apolloClient.query(GetServiceListVideoConQuery()))
                .compose(schedulers.applySchedulersObservable())
                .doOnSubscribe { state.value = State.ShowListLoading }
                .doFinally { state.value = State.HideListLoading }
                .subscribe(
                    {
                        state.value = State.ServicesVideoCon(it.data?.uslugi_video_con())
                    },
                    {
                        state.value = State.Error(it.localizedMessage.orEmpty())
                        it.printStackTrace()
                    }
                )
        addDisposable(disposable)
    }

    /**
     * Same flow as getCategoriesGraph against the El variant of the categories query. It posts
     * ResultEl so observers can tell the two catalogues apart.
     */
    fun getCategoriesElGraph() {
        val disposable =
            Rx2Apollo.from(apolloClient.query(GetCategoriesElQuery()))
                .compose(schedulers.applySchedulersObservable())
                .doOnSubscribe { state.value = State.ShowListLoading }
                .doFinally { state.value = State.HideListLoading }
                .subscribe(
                    {
                        state.value = State.ResultEl(it.data()?.categories())
                    },

                    {
                        state.value = State.Error(it.localizedMessage.orEmpty())
                        it.printStackTrace()
                    }
                )
        addDisposable(disposable)
    }

    /**
     * A null or blank id returns without posting anything, so no loading flag is shown. Otherwise
     * the id is sent as an equality filter; for example, id "42" becomes "eq:42".
     */
    fun getServicesByCategory(id: String?) {
        id?.let {
            if (id.isNotBlank()) {
                val disposable =
                    Rx2Apollo.from(apolloClient.query(GetCategoryServicesQuery(Input.fromNullable("eq:$id"))))
                        .compose(schedulers.applySchedulersObservable())
                        .doOnSubscribe { state.value = State.ShowListLoading }
                        .doFinally { state.value = State.HideListLoading }
                        .subscribe(
                            {
                                run {
                                    it.data()?.services()?.forEach {
                                        // Logs each service title under the SERVICES tag, writing
                                        // "1" when a title is null.
                                        Log.d("SERVICES", it.title() ?: "1")
                                    }
                                }
                                // Posted after logging. A null data block or service list yields
                                // Services(null).
                                state.value = State.Services(it.data()?.services())
                            },
                            {
                                state.value = State.Error(it.localizedMessage.orEmpty())
                                it.printStackTrace()
                            }
                        )
                addDisposable(disposable)
            }
        }

    }

    /**
     * Mirrors getServicesByCategory using the El query and posts ServicesEl instead of Services.
     */
    fun getServicesByElCategory(id: String?) {
        id?.let {
            if (id.isNotBlank()) {
                val disposable =
                    Rx2Apollo.from(apolloClient.query(GetCategoryServicesElQuery(Input.fromNullable("eq:$id"))))
                        .compose(schedulers.applySchedulersObservable())
                        .doOnSubscribe { state.value = State.ShowListLoading }
                        .doFinally { state.value = State.HideListLoading }
                        .subscribe(
                            {
                                run {
                                    it.data()?.services()?.forEach {
                                        Log.d("SERVICES", it.title() ?: "1")
                                    }
                                }
                                state.value = State.ServicesEl(it.data()?.services())
                            },
                            {
                                state.value = State.Error(it.localizedMessage.orEmpty())
                                it.printStackTrace()
                            }
                        )
                addDisposable(disposable)
            }
        }

    }


    /**
     * Holds only the latest search request, so that the next searchItem call can cancel it before
     * starting a new one.
     */
    private var searchDisposable: Disposable? = null

    /**
     * Each call disposes the previous search first, so a late response from an older query cannot
     * overwrite newer results. For example, typing "pa" then "pas" posts only the results for
     * "contains:pas". No loading States are posted for searches.
     */
    fun searchItem(text: String) {
        searchDisposable?.dispose()
        val disposable =
            Rx2Apollo.from(apolloClient.query(SearchServiceByName1Query(Input.fromNullable("contains:$text"))))
                .compose(schedulers.applySchedulersObservable())
                .subscribe(
                    {
                        state.value = State.SearchResult(it.data()?.services())
                    },
                    {
                        state.value = State.Error(it.localizedMessage.orEmpty())
                        it.printStackTrace()
                    }
                )
        // The disposable is kept here and is also registered with the base view model. It is
        // released either when the next search starts or when the view model is cleared.
        searchDisposable = disposable
        addDisposable(disposable)

    }


    /**
     * A null or blank serviceId posts nothing. Otherwise it requests templates for
     * "eq:<serviceId>" with an upper version bound, and posts either DynamicUIJson or
     * TryLaterError as described below.
     */
    fun getTemplatesById(serviceId: String?) {
        serviceId?.let {
            if (serviceId.isNotBlank()){
                // Sent as "lte:1060091", so only templates whose version passes that bound are
                // returned.
                val versionCode = 1060091
                val disposable =
                    Rx2Apollo.from(apolloClient.query(GetServiceTemplateByIdQuery(Input.fromNullable("eq:$serviceId"), Input.fromNullable("lte:$versionCode"))))
                        .compose(schedulers.applySchedulersObservable())
                        .doOnSubscribe { state.value = State.ShowListLoading }
                        .doFinally { state.value = State.HideListLoading }
                        .subscribe(
                            {
                                // An empty list, or a missing list or template, counts as "try later".
                                // Otherwise the first template string is parsed as a
                                // DynamicDataView, and any further templates are ignored.
                                if (it.data()?.mobile_templates()?.isEmpty() == true) {
                                    state.value = State.TryLaterError
                                } else {
                                    // Gson returns null for a null input string, which is how a
                                    // missing list or template ends up as TryLaterError on the
                                    // next line.
                                    val json: DynamicDataView? = gson.fromJson(
                                        it.data()?.mobile_templates()?.first()?.template(),
                                        DynamicDataView::class.java
                                    )
                                    // serviceId is carried into DynamicUIJson so the screen knows
                                    // which service the parsed template belongs to.
                                    state.value = if (json == null) State.TryLaterError else State.DynamicUIJson(
                                        json,
                                        serviceId
                                    )
                                }
                            },
                            {
                                state.value = State.Error(it.localizedMessage.orEmpty())
                                it.printStackTrace()
                            }
                        )
                addDisposable(disposable)
            }
        }
    }

    /**
     * Reads the local profile when one exists, else fetches it from the network. Both paths post
     * LocalProfileResult, so observers handle a single State either way.
     */
    fun getProfileData() {
        if (userRepository.isLocalExist) {
            getLocalProfileData()
        } else {
            getProfileDataNetwork()
        }
    }

    /**
     * Builds a four-field JSON body from the profile. Gson writes JSON null for any field whose
     * value is null. The repository receives both the profile and this string.
     */
    fun getClientID(profileData: ProfileData) {
        val json = JsonObject().apply {
            addProperty("first_name", profileData.firstname)
            addProperty("last_name", profileData.lastname)
            addProperty("iin", profileData.iin)
            addProperty("phone", profileData.phone)
        }
        // Shows the full-screen loader (ShowLoading/HideLoading) rather than the list loader. On
        // error no State is posted; the throwable is only printed.
        val disposable = userRepository.getClientId(profileData, json.toString())
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { state.value = State.ShowLoading }
            .doFinally { state.value = State.HideLoading }
            .subscribe({
                state.value = State.ClientIdResult(it)
            }, {
                it.printStackTrace()
            })
        addDisposable(disposable)
    }

    /**
     * Network fallback for getProfileData. It uses the full-screen loader, and on error it posts
     * no State.
     */
    private fun getProfileDataNetwork() {
        val disposable = userRepository.getProfileData()
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { state.value = State.ShowLoading }
            .doFinally { state.value = State.HideLoading }
            .subscribe({
                state.value = State.LocalProfileResult(it)
            }, {
                it.printStackTrace()
            })
        addDisposable(disposable)
    }

    /**
     * Posts no loading States. Unlike the network path, a failure here posts Error.
     */
    private fun getLocalProfileData() {
        val disposable = userRepository.localProfileData
            .compose(schedulers.applySchedulersSingle())
            .subscribe(
                {
                    state.value = State.LocalProfileResult(it)
                },
                {
                    state.value = State.Error(it.localizedMessage.orEmpty())
                    it.printStackTrace()
                }
            )
        addDisposable(disposable)
    }

    /**
     * Only a non-null, non-empty sso counts as authorized.
     */
    fun isAuthorized(): Boolean {
        return !userRepository.sso.isNullOrEmpty()
    }

    /**
     * Requests the current user for the given service. On success, any non-null user data is saved
     * to the user repository before CurrentUserResult is posted.
     */
    fun getCurrentUser(service: String) {
        val disposable = dynamicServicesRepository.getCurrentUser(service, AppSettings.url("https://portal.example/mobile/app/current-user"))
            .doOnSuccess {
                // doOnSuccess sits above subscribeOn(io), so the save runs on the io thread,
                // before observeOn moves the result to the main thread.
                it.data?.let { user -> userRepository.saveCurrentUser(user) }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { state.value = State.ShowLoading }
            .doFinally { state.value = State.HideLoading }
            .subscribe({
                state.value = State.CurrentUserResult(it)
            }, {
                state.value = State.Error(it.localizedMessage.orEmpty())
                it.printStackTrace()
            })
        addDisposable(disposable)
    }

    /**
     * Writes straight through to the session repository, so the value is shared with anything else
     * reading isTotalOff there.
     */
    fun setTotalOff(value: Boolean) {
        sessionRepository.isTotalOff = value
    }

    fun isTotalOff() = sessionRepository.isTotalOff

    /**
     * A null or blank serviceId posts nothing. Otherwise the id is sent as "eq:<serviceId>", and
     * the result is posted as ServicePassport under the rules in the comment below.
     */
    fun getServiceInfo(serviceId: String?) {
        serviceId?.let {
            if (it.isNotBlank()){
                val disposable =
                    Rx2Apollo.from(apolloClient.query(GetServiceInfoQuery(Input.fromNullable("eq:$serviceId"))))
                        .compose(schedulers.applySchedulersObservable())
                        .doOnSubscribe { state.value = State.ShowListLoading }
                        .doFinally { state.value = State.HideListLoading }
                        .subscribe(
                            {
                                // Only the first matching service is shown. When data or services
                                // is null or empty, the value posted is null rather than a State.
                                state.value =
                                    it.data?.services()?.firstOrNull()?.let { it1 -> State.ServicePassport(it1) }

                            },
                            {
                                state.value = State.Error(it.localizedMessage.orEmpty())
                                it.printStackTrace()
                            }
                        )
                addDisposable(disposable)
            }
        }
    }

    /**
     * Same flow as getServiceInfo, against the video-con service query, posting
     * ServicePassportVideoCon.
     */
    fun getServiceInfoVideoCon(serviceId: String?) {
        serviceId?.let {
            if (it.isNotBlank()){
                val disposable =
                    Rx2Apollo.from(apolloClient.query(GetServiceInfoVideoConQuery(Input.fromNullable("eq:$serviceId"))))
                        .compose(schedulers.applySchedulersObservable())
                        .doOnSubscribe { state.value = State.ShowListLoading }
                        .doFinally { state.value = State.HideListLoading }
                        .subscribe(
                            {
                                // Same as getServiceInfo: the first entry is used, and a missing
                                // or empty list posts null.
                                state.value =
                                    it.data()?.uslugi_video_con()?.firstOrNull()?.let { it1 -> State.ServicePassportVideoCon(it1) }

                            },
                            {
                                state.value = State.Error(it.localizedMessage.orEmpty())
                                it.printStackTrace()
                            }
                        )
                addDisposable(disposable)
            }
        }
    }

    /**
     * The section name is sent without any blank check, for example "eq:" followed by the section.
     * The whole data block, which may be null, is posted as ResultInformation.
     */
    fun getInformation(section: String) {
        val disposable =
            Rx2Apollo.from(apolloClient.query(GetProfileSectionsQuery(Input.fromNullable("eq:$section"))))
                .compose(schedulers.applySchedulersObservable())
                .doOnSubscribe { state.value = State.ShowListLoading }
                .doFinally { state.value = State.HideListLoading }
                .subscribe(
                    {
                        state.value = State.ResultInformation(it.data)
                    },
                    {
                        // Failures post InformationError rather than Error, so the screen can
                        // handle section-loading errors apart from other requests.
                        state.value = State.InformationError(it.localizedMessage.orEmpty())
                        it.printStackTrace()
                    }
                )
        addDisposable(disposable)
    }

    /**
     * ShowLoading/HideLoading come from the profile, client-id and current-user calls.
     * ShowListLoading/HideListLoading come from the GraphQL queries, except searchItem, which
     * posts neither pair.
     */
    sealed class State {
        object ShowLoading : State()
        object HideLoading : State()
        object ShowListLoading : State()
        object HideListLoading : State()
        /**
         * Each list-holding State keeps the query's nullable list as returned, so observers must
         * handle null as well as empty.
         */
        data class Result(val list: List<GetCategoriesQuery.Category>?) : State()
        data class ResultEl(val list: List<GetCategoriesElQuery.Category>?) : State()
        data class Services(val list: List<GetCategoryServicesQuery.Service>?) : State()
        data class ServicesEl(val list: List<GetCategoryServicesElQuery.Service>?) : State()
        data class ServicesVideoCon(val list: List<GetServiceListVideoConQuery.Uslugi_video_con>?) : State()
        data class SearchResult(val list: List<SearchServiceByName1Query.Service>?) : State()
        data class Error(val error: String) : State()
        data class InformationError(val error: String) : State()
        /**
         * serviceId defaults to null. getTemplatesById always supplies it.
         */
        data class DynamicUIJson(val json: DynamicDataView, val serviceId: String? = null) : State()
        data class ServicePassport(val service: GetServiceInfoQuery.Service) : State()
        data class ServicePassportVideoCon(val service: GetServiceInfoVideoConQuery.Uslugi_video_con) : State()
        data class CurrentUserResult(val serviceResponse: CurrentUserResponse) : State()
        data class ResultWebViewLink(val webViewLink: String) : State()

        /**
         * Posted by both the local and the network profile paths. On the network path this
         * includes a profile that was not read from local storage.
         */
        data class LocalProfileResult(val profileData: ProfileData?) : State()

        data class ClientIdResult(val clientInfo: ClientInfo?) : State()

        /**
         * Holds the full query data, not just one list, so the observer chooses which section
         * fields to read.
         */
        data class ResultInformation(val data: GetProfileSectionsQuery.Data?) : State()
        data class CorrectionInformation(val correctionService: List<GetProfileSectionsQuery.Digital_datum1?>?) : State()

        data class UserProfile(val data: ProfileData) : State()
        /**
         * Posted when the template query returns an empty list or no template.
         */
        object TryLaterError: State()
    }
}
