/*
 * Loads medical insurance data from the user service repository and reports progress as a sequence
 * of HealthState values on a single-delivery live event. Each call emits ShowLoading when the
 * request is subscribed, then HideLoading followed by either Result or Error. The subscription is
 * registered with the base view model so it can be disposed with it.
 */
package kz.fenvomex.mgov.features.profile.presentation.health

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.features.profile.data.model.MedicalInsurance
import kz.fenvomex.mgov.features.profile.data.model.MedicalRecords
import kz.fenvomex.mgov.features.profile.data.repository.UserServiceRepository

class HealthStatusViewModel @Inject constructor(
    private val userServiceRepository: UserServiceRepository,
    private val schedulers: RxSchedulers
) : BaseViewModel() {

    private val _healthStateLiveData = SingleLiveEvent<HealthState>()
    /**
     * The public view of the same event object, typed as MutableLiveData.
     */
    val healthStateLiveData: MutableLiveData<HealthState>
        get() = _healthStateLiveData

    sealed class HealthState {
        /**
         * getHealthInfo never sets medicalRecords, so it stays at its null default.
         */
        data class Result(
            val updateDate: String,
            val medicalInsurance: MedicalInsurance?,
            val medicalRecords: MedicalRecords? = null
        ) : HealthState()
        data class Error(val error: String) : HealthState()
        object ShowLoading : HealthState()
        object HideLoading : HealthState()
    }

    fun getHealthInfo() {
        // The repository result is a pair: first is the update date and second is the insurance
        // data.
        val subscribe = userServiceRepository.getMedicalInsuranceInfo()
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe {
                // Emitted when the request is subscribed, before any data arrives.
                _healthStateLiveData.value = HealthState.ShowLoading
            }
            .subscribe({ result ->
                _healthStateLiveData.value = HealthState.HideLoading
                // HideLoading is set just before this so that the loader is dismissed before the
                // result is shown.
                _healthStateLiveData.value =
                    HealthState.Result(updateDate = result.first, result.second)
            }, { throwable ->
                _healthStateLiveData.value = HealthState.HideLoading
                // A null message becomes "", so Error always carries a string.
                _healthStateLiveData.value = HealthState.Error(throwable.localizedMessage.orEmpty())
            })
        // Every call adds a new subscription; earlier ones are not cancelled here.
        addDisposable(subscribe)

    }

}
