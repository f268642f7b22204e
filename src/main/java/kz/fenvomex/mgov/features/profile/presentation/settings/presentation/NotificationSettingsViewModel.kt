/*
 * Drives the notification settings screen: each action runs a repository call on the RxSchedulers
 * schedulers and pushes its outcome into one SingleLiveEvent of State. initPage loads the page and
 * wraps it in ShowLoading and HideLoading. The three toggle methods first change a subscription,
 * then reload the page through flatMap, and wrap both steps in StartLoading and StopLoading
 * instead. Failures at any step become State.Error, using the throwable's localized message or,
 * when that is null, its toString. Every subscription is registered with addDisposable.
 */
package kz.fenvomex.mgov.features.profile.presentation.settings.presentation

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.repository.user.UserRepository
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.features.profile.presentation.settings.data.models.NotificationChannelType
import kz.fenvomex.mgov.features.profile.presentation.settings.data.models.SettingNotificationDetailsModel
import kz.fenvomex.mgov.features.profile.presentation.settings.data.repository.SettingsRepository
import javax.inject.Inject

class NotificationSettingsViewModel @Inject constructor(
    private val settingsRepository: SettingsRepository,
    private val userRepository: UserRepository,
    private val gson: Gson,
    private val schedulers: RxSchedulers
) : BaseViewModel() {

    private val state = SingleLiveEvent<State>()
    /**
     * Exposes the same object as state, so observers receive every value the methods below assign.
     */
    val liveData: MutableLiveData<State> = state

    /**
     * doFinally emits HideLoading after Result or Error has already been set, so HideLoading is
     * the last value observers get.
     */
    fun initPage() {
        addDisposable(settingsRepository.initSettingsNotificationPage()
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { state.value = State.ShowLoading }
            .doFinally { state.value = State.HideLoading }
            .subscribe(
                { state.value = State.Result(it) },
                { state.value = State.Error(it.localizedMessage ?: it.toString()) }
            ))
    }

    fun getSso() = userRepository.sso

    /**
     * Blocks the calling thread until localProfileData emits, then sets avatar to null on the
     * emitted profile before Gson serializes it, so the returned JSON has a null avatar.
     */
    fun getUserJson(): String {
        return userRepository.localProfileData.map {
            val user = it
            user.avatar = null
            gson.toJson(user)
        }.blockingGet()
    }

    fun toggleAllSubsCheckBox(isEnable: Boolean, channelType: NotificationChannelType) {
        // Picks subscribeAll or unsubscribeAll for the whole channel; nothing runs until
        // addDisposable subscribes below.
        val subscribe =
            if (isEnable) settingsRepository.subscribeAll(channelType) else //Subscribe
                settingsRepository.unsubscribeAll(channelType) //Unsubscribe

        addDisposable(
            subscribe
                .flatMap {
                    // The reload starts only after the subscription change succeeds, so Result
                    // shows the updated settings; if the change fails, no reload happens and only
                    // Error is emitted.
                    settingsRepository.initSettingsNotificationPage()
                }
                .compose(schedulers.applySchedulersSingle())
                .doOnSubscribe { state.value = State.StartLoading }
                .doFinally { state.value = State.StopLoading }
                .subscribe(
                    { state.value = State.Result(it) },
                    { state.value = State.Error(it.localizedMessage ?: it.toString()) }
                ))
    }

    fun toggleSingleSubsCheckBox(
        isEnable: Boolean,
        channelType: NotificationChannelType,
        notificationTypeId: Int
    ) {
        // Same flow as toggleAllSubsCheckBox, but it targets the single notification type
        // identified by notificationTypeId within the channel.
        val subscribe =
            if (isEnable) settingsRepository.subscribeNotification(channelType, notificationTypeId) else //Subscribe
                settingsRepository.unsubscribeNotification(
                    channelType,
                    notificationTypeId
                ) //Unsubscribe

        addDisposable(subscribe
            .flatMap {
                settingsRepository.initSettingsNotificationPage()
            }
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { state.value = State.StartLoading }
            .doFinally { state.value = State.StopLoading }
            .subscribe(
                { state.value = State.Result(it) },
                { state.value = State.Error(it.localizedMessage ?: it.toString()) }
            ))
    }

    fun toggleSwitch(isEnable: Boolean, channelType: NotificationChannelType) {
        val subscribe =
            if (isEnable) settingsRepository.unsubscribeChannel(channelType) else //Unsubscribe
                settingsRepository.subscribeChannel(channelType) //Subscribe

        addDisposable(
            subscribe
                .flatMap {
                    // Reloads the page after the channel change, so the switch state shown comes
                    // from the repository and not from the UI.
                    settingsRepository.initSettingsNotificationPage()
                }
                .compose(schedulers.applySchedulersSingle())
                .doOnSubscribe { state.value = State.StartLoading }
                .doFinally { state.value = State.StopLoading }
                .subscribe(
                    { state.value = State.Result(it) },
                    { state.value = State.Error(it.localizedMessage ?: it.toString()) }
                ))
    }

    /**
     * ShowLoading and HideLoading wrap the initial load, while StartLoading and StopLoading wrap
     * updates triggered by toggles. Result carries the freshly loaded page, and Error carries the
     * message text only.
     */
    sealed class State {
        object ShowLoading : State()
        object HideLoading : State()
        object StartLoading : State()
        object StopLoading : State()
        data class Result(val result: SettingNotificationDetailsModel) : State()
        data class Error(val error: String) : State()
    }

}
