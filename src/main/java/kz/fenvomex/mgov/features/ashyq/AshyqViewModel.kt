/*
 * Bridges UserRepository lookups to the UI as one stream of State events. Each loader subscribes
 * to a repository Single, applies the shared schedulers, registers the subscription through
 * addDisposable and writes its outcome into the same SingleLiveEvent. The status and profile
 * loaders wrap their request in ShowLoading and HideLoading. getFio and getBirthday instead block
 * the caller on the cached local profile.
 */
package kz.fenvomex.mgov.features.ashyq

import androidx.lifecycle.LiveData
import javax.inject.Inject
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.repository.user.ProfileData
import kz.fenvomex.mgov.core.repository.user.UserRepository
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.features.scanner.data.QrData

class AshyqViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val schedulers: RxSchedulers
) : BaseViewModel() {

    /**
     * Outcomes the screen can react to: a loading pair, typed results and a text error.
     */
    sealed class State {
        object ShowLoading : State()
        object HideLoading : State()
        data class AshyqResultQr(val statusQr: Int) : State()
        data class AshyqResult(val status: Int) : State()
        data class Result(val profileData: ProfileData?) : State()
        data class Age(val age: String) : State()
        data class Error(val error: String) : State()
        data class QrDataState(val qrData: QrData) : State()
    }

    /**
     * All loaders share this one event holder, so a later emission replaces an earlier one.
     * liveData exposes it read-only.
     */
    private val state = SingleLiveEvent<State>()
    val liveData: LiveData<State> = state

    fun getSso(): String = userRepository.sso.orEmpty()

    /**
     * Blocks twice on localProfileData. Null parts become the text "null", so a null lastname with
     * firstname "X" yields "null X".
     */
    fun getFio(): String =
        userRepository.localProfileData.blockingGet()?.lastname +
                " " + userRepository.localProfileData.blockingGet()?.firstname

    fun getBirthday(): String? = userRepository.localProfileData.blockingGet()?.birthday

    /**
     * Sends the local birthday, or "" when it is absent, and emits no loading states. A failure
     * without a message posts Error("").
     */
    fun getAge() {
        addDisposable(
            userRepository.getAge(getBirthday().orEmpty())
                .compose(schedulers.applySchedulersSingle())
                .subscribe(
                    {
                        state.value = State.Age(it)
                    },
                    {
                        state.value = State.Error(it.localizedMessage ?: "")
                    }
                )
        )
    }

    /**
     * doOnSubscribe comes after compose, so ShowLoading is set on the thread that subscribes.
     * HideLoading follows both success and failure.
     */
    fun getStatusAshyqQr(url: String) {
        addDisposable(
            userRepository.getStatusAshyqQr(url)
                .compose(schedulers.applySchedulersSingle())
                .doOnSubscribe { state.value = State.ShowLoading }
                .doFinally { state.value = State.HideLoading }
                .subscribe(
                    {
                        state.value = State.AshyqResultQr(it)
                    },
                    {
                        // Every failure maps to this fixed text, and the cause is dropped.
                        state.value = State.Error("Technical error ashyq. Try later again")
                    }
                )
        )
    }

    /**
     * Same flow as getStatusAshyqQr but takes no URL. The integer status arrives as AshyqResult.
     */
    fun getStatus() {
        addDisposable(
            userRepository.statusAshyq
                .compose(schedulers.applySchedulersSingle())
                .doOnSubscribe { state.value = State.ShowLoading }
                .doFinally { state.value = State.HideLoading }
                .subscribe(
                    {
                        state.value = State.AshyqResult(it)
                    },
                    {
                        state.value = State.Error("Technical error ashyq. Try later again")
                    }
                )
        )
    }

    fun getProfileData() {
        addDisposable(
            userRepository.getProfileData()
                .compose(schedulers.applySchedulersSingle())
                .doOnSubscribe { state.value = State.ShowLoading }
                .doFinally { state.value = State.HideLoading }
                .subscribe(
                    {
                        // Result may carry a null profile when the repository emits one.
                        state.value = State.Result(it)
                    },
                    {
                        // The error state is posted to observers
                        state.value = State.Error(it.localizedMessage ?: "")
                        // Observers then get HideLoading from doFinally.
                        logger("kind_error", it.localizedMessage ?: "")
                        it.printStackTrace()
                    }
                )
        )
    }

    /**
     * Reads the cached profile without loading states, reporting success through the same Result
     * type as getProfileData.
     */
    private fun getLocalProfileData() {
        addDisposable(
            userRepository.localProfileData
                .compose(schedulers.applySchedulersSingle())
                .subscribe(
                    {
                        state.value = State.Result(it)
                    },
                    {
                        state.value = State.Error(it.localizedMessage ?: "")
                        it.printStackTrace()
                    }
                )
        )
    }
}
