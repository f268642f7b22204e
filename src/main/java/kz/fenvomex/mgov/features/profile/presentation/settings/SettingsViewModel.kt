/*
 * Exposes profile settings to the screen through one observable holder of State values.
 * checkStates emits four flag states in a row, read synchronously from the session and user
 * repositories. The push-language and NAO methods each run a repository Single on the schedulers
 * from RxSchedulers. They emit ShowLoading on subscribe, then a result or Error, and HideLoading
 * when the call finishes. Each subscription is handed to addDisposable from BaseViewModel.
 */
package kz.fenvomex.mgov.features.profile.presentation.settings

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.AuthLevel
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.repository.SessionRepository
import kz.fenvomex.mgov.core.repository.user.UserRepository
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.features.profile.data.model.NotificationProperty

class SettingsViewModel @Inject constructor(
    private val sessionRepository: SessionRepository,
    private val userRepository: UserRepository,
    private val schedulers: RxSchedulers
) : BaseViewModel() {

    /**
     * The state lives in a SingleLiveEvent but is exposed as MutableLiveData, so observers of
     * liveData read and can write this same object.
     */
    private val _state = SingleLiveEvent<State>()
    val liveData: MutableLiveData<State>
        get() = _state

    /**
     * Error.type tells callers which operation failed: 1 for the push-language calls, 2 for the
     * NAO XML fetch and signing.
     */
    sealed class State {
        data class Auth(val exist: Boolean) : State()
        data class Fingerprint(val exist: Boolean) : State()
        data class Push(val exist: Boolean) : State()
        data class TouchId(val exist: Boolean) : State()
        data class NAO(val language: String) : State()
        data class NaoXml(val xml: String) : State()
        object ShowLoading : State()
        object HideLoading : State()
        data class Error(val error: String?, val type: Int) : State()
        data class PushLanguage(val language: String) : State()
    }

    fun checkStates() {
        // Auth is true for any non-null, non-empty sso.
        _state.value = State.Auth(userRepository.sso.isNullOrEmpty().not())
        // 0 means biometric authentication is available
        val isFingerPrintEnable =
            sessionRepository.canAuthenticate == 0 &&
                    sessionRepository.pinCode.isNotEmpty() &&
                    userRepository.sso.isNullOrEmpty().not()
        _state.value = State.Fingerprint(isFingerPrintEnable)
        _state.value = State.Push(sessionRepository.isPushEnable)
        _state.value = State.TouchId(sessionRepository.isTouchIdEnable)
    }

    /**
     * This is the same sso test checkStates uses for the Auth state.
     */
    fun isAuthorized(): Boolean = userRepository.sso.isNullOrEmpty().not()

    /**
     * This is true only when the session's authLevel equals AuthLevel.E_SIGN. Lower levels return
     * false.
     */
    fun isEdsAuthorized(): Boolean = sessionRepository.authLevel == AuthLevel.E_SIGN

    /**
     * Reads and writes only the session flag. No repository call is made here.
     */
    var pushState: Boolean
        get() = sessionRepository.isPushEnable
        set(enable) {
            sessionRepository.isPushEnable = enable
        }

    fun setTouchIdState(enable: Boolean) {
        sessionRepository.isTouchIdEnable = enable
        // Logs the value read back from the session after the write, not the argument.
        logger("touch_switch_value_vm", sessionRepository.isTouchIdEnable.toString())
    }

    fun getPushLang(): String = sessionRepository.statePushLanguage

    /**
     * A null value from the server is logged as "unknown" but emitted as PushLanguage("ru").
     */
    fun getPushLanguageService() {
        val disposable =
            userRepository.pushLanguage
                .compose(schedulers.applySchedulersSingle())
                .doOnSubscribe {
                    _state.value = State.ShowLoading
                }
                .doFinally {
                    _state.value = State.HideLoading
                }
                .subscribe({ t ->
                    logger("push_language_checker", t.value ?: "unknown")
                    _state.value = State.PushLanguage(t.value ?: "ru")
                }, { t ->
                    _state.value = State.Error(t.localizedMessage, 1)
                })
        addDisposable(disposable)
    }

    /**
     * On success the returned language is stored in the session, defaulting to "ru", and no result
     * state is emitted. Observers see only the loading states or an Error, and getPushLang reads
     * the stored value.
     */
    fun setLanguagePush(language: String) {
        val disposable =
            userRepository.setPushLanguage(language)
                .compose(schedulers.applySchedulersSingle())
                .doOnSubscribe {
                    _state.value = State.ShowLoading
                }
                .doFinally {
                    _state.value = State.HideLoading
                }
                .subscribe({ t ->
                    logger("check_push_language", t.value ?: "unknown")
                    sessionRepository.statePushLanguage = t.value ?: "ru"
                }, { t ->
                    _state.value = State.Error(t.localizedMessage, 1)
                })
        addDisposable(disposable)
    }

    /**
     * A null value is emitted as NAO(""). On failure only HideLoading follows, since the error
     * handler emits nothing.
     */
    fun getNaoState(key: String) {
        val disposables = userRepository.getNaoSettings(key)
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe {
                _state.value = State.ShowLoading
            }
            .doFinally {
                _state.value = State.HideLoading
            }
            .subscribe({ t: NotificationProperty ->
                _state.value = State.NAO(t.value ?: "")
            }, {})
        addDisposable(disposables)
    }

    /**
     * The XML string is passed on unchanged as NaoXml. A failure emits Error with type 2.
     */
    fun getNaoXml(key: String, value: String) {
        val disposable = userRepository.getNaoXml(key, value)
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe {
                _state.value = State.ShowLoading
            }
            .doFinally {
                _state.value = State.HideLoading
            }
            .subscribe({ t: String ->
                _state.value = State.NaoXml(t)
            }, { t ->
                _state.value = State.Error(t.localizedMessage, 2)
            })
        addDisposable(disposable)
    }

    fun signNaoChanges(signedXml: String?) {
        // A null or empty argument returns before subscribing, so no ShowLoading or HideLoading is
        // emitted.
        if (signedXml.isNullOrEmpty()) return
        // Success emits the same NAO state as getNaoState, so one observer branch handles both the
        // fetched and the updated setting.
        val disposable = userRepository.signNaoXml(signedXml)
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe {
                _state.value = State.ShowLoading
            }
            .doFinally {
                _state.value = State.HideLoading
            }
            .subscribe({ t: NotificationProperty ->
                _state.value = State.NAO(t.value ?: "")
            }, { t ->
                _state.value = State.Error(t.localizedMessage, 2)
            })
        addDisposable(disposable)
    }
}
