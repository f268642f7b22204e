/*
 * Loads pension savings data and the service subscription status from UserServiceRepository, and
 * publishes every outcome as a PensionSavingsState through one event holder. Each public method
 * builds an Rx Single, moves it onto the schedulers from RxSchedulers, and hands the subscription
 * to addDisposable. Data loads post ShowLoading, then Result, Result604 or Error, then
 * HideLoading. Toggling a subscription posts its own loading pair and, for the pension savings
 * section only, starts a fresh getPensionData call.
 */
package kz.fenvomex.mgov.features.profile.presentation.pension_savings

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.model.SubscriptionCode
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.features.profile.data.model.P601SyncResponseData
import kz.fenvomex.mgov.features.profile.data.model.P8002Object
import kz.fenvomex.mgov.features.profile.data.repository.UserServiceRepository

class PensionSavingsViewModel @Inject constructor(
    private val userServiceRepository: UserServiceRepository,
    private val schedulers: RxSchedulers
) : BaseViewModel() {

    /**
     * Every method writes here; observers read the same object through pensionSavingsLiveData.
     */
    private val pensionSavingsState = SingleLiveEvent<PensionSavingsState>()
    val pensionSavingsLiveData: MutableLiveData<PensionSavingsState> = pensionSavingsState


    /**
     * A null response is shown as disabled. On error no state is posted, so observers keep the
     * previous status.
     */
    fun getServiceStatus() {
        addDisposable(
            userServiceRepository.getServiceSubscriptionById(SubscriptionCode.PP_PENSION_SAVINGS)
                .compose(schedulers.applySchedulersSingle())
                .subscribe({ response ->

                    pensionSavingsState.value = PensionSavingsState.Status(
                        enable = response?.isEnable() ?: false
                    )

                }, {
                    it.printStackTrace()
                })
        )
    }

    /**
     * doFinally sits above subscribe, so it runs after the success or error callback: observers
     * see ShowLoading, then Result or Error, then HideLoading.
     */
    fun getPensionData() {
        addDisposable(
            userServiceRepository.getPensionSavingsInfo()
                .compose(schedulers.applySchedulersSingle())
                .doOnSubscribe { pensionSavingsState.value = PensionSavingsState.ShowLoading }
                .doFinally { pensionSavingsState.value = PensionSavingsState.HideLoading }
                .subscribe({ response ->

                    pensionSavingsState.value = PensionSavingsState.Result(
                        response.first,
                        response.second?.p8002,
                    )

                }, {
                    // Any failure, whatever its cause, ends in this one fixed message, so the
                    // error itself is not shown.
                    pensionSavingsState.value = PensionSavingsState.Error("Пенсионные накопления не найдены")
                })
        )
    }

    /**
     * Follows the same loading order as getPensionData, but passes the whole response to Result604
     * without unpacking it.
     */
    fun getPensionData6mount() {
        addDisposable(
            userServiceRepository.getPensionSavings6mount()
                .compose(schedulers.applySchedulersSingle())
                .doOnSubscribe { pensionSavingsState.value = PensionSavingsState.ShowLoading }
                .doFinally { pensionSavingsState.value = PensionSavingsState.HideLoading }
                .subscribe({ response ->

                    pensionSavingsState.value = PensionSavingsState.Result604(response)

                }, {
                    pensionSavingsState.value = PensionSavingsState.Error("Пенсионные накопления за последние 6 месяцев не найдены")
                })
        )
    }

    // isSubscribe reflects the current state: when already subscribed, the section is unsubscribed
    fun subscribeUnsubscribeSection(isSubscribe: Boolean, section: SubscriptionCode) {
        // Unlike the data loads, doOnEvent runs before the subscribe callback, so HideLoading is
        // posted before any reload starts its own ShowLoading.
        addDisposable(
            (if (isSubscribe) userServiceRepository.unsubscribeFromSection(section)
            else userServiceRepository.subscribeToSection(section))
                .compose(schedulers.applySchedulersSingle())
                .doOnSubscribe { pensionSavingsState.value = PensionSavingsState.ShowLoading }
                .doOnEvent { _, _ -> pensionSavingsState.value = PensionSavingsState.HideLoading }
                .subscribe({
                    when (section) {
                        // Only this section reloads its data after a successful toggle; every
                        // other code is ignored here.
                        SubscriptionCode.PP_PENSION_SAVINGS -> getPensionData()
                        else -> {}
                    }

                }, {
                    // On failure nothing is reloaded. HideLoading is still posted by doOnEvent.
                    it.printStackTrace()
                })
        )
    }

    /**
     * One event type carries loading, status, data and error outcomes, so observers must branch on
     * the subtype.
     */
    sealed class PensionSavingsState {
        object ShowLoading : PensionSavingsState()
        object HideLoading : PensionSavingsState()
        data class Status(
            val enable: Boolean
        ) : PensionSavingsState()

        /**
         * upadateDate comes from the first element of the repository pair and is never null.
         * pensionSavings is null when the second element or its p8002 is missing.
         */
        data class Result(
            val upadateDate: String,
            val pensionSavings: P8002Object?,
        ) : PensionSavingsState()

        data class Result604(
            val pension601: P601SyncResponseData?,
        ) : PensionSavingsState()

        data class Error(val error: String) : PensionSavingsState()
    }

}
