/*
 * Loads the vehicle and driving-licence sections from the repository and posts each outcome to its
 * own live data. The car request has loading states around it; the licence request posts only its
 * result or an error. Each call hands its subscription to addDisposable.
 */
package kz.fenvomex.mgov.features.profile.presentation.auto

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.features.profile.data.model.Auto
import kz.fenvomex.mgov.features.profile.data.model.DriverLicense
import kz.fenvomex.mgov.features.profile.data.repository.UserServiceRepository

/**
 * The user's vehicles and driving licences.
 */
class AutoViewModel @Inject constructor(
    private val userServiceRepository: UserServiceRepository,
    private val schedulers: RxSchedulers
) : BaseViewModel() {

    private val carsState = SingleLiveEvent<AutoState>()
    /**
     * The same object as carsState, exposed under the MutableLiveData type.
     */
    val carsLiveData: MutableLiveData<AutoState> = carsState

    private val driverLicensesState = SingleLiveEvent<DriverLicenseState>()
    val driverLicensesLiveData: MutableLiveData<DriverLicenseState> = driverLicensesState

    /**
     * Posts in this order: ShowLoading on subscribe, then Result or Error, then HideLoading from
     * doFinally, which runs after either outcome.
     */
    fun getCarInfo() {
        addDisposable(
            userServiceRepository.carInfo
                .compose(schedulers.applySchedulersSingle())
                .doOnSubscribe { carsState.value = AutoState.ShowLoading }
                .doFinally { carsState.value = AutoState.HideLoading }
                .subscribe({
                    // first is the update date and second is the vehicle list.
                    carsState.value = AutoState.Result(it.first, it.second)
                }, {
                    // A throwable without a message posts an empty string.
                    carsState.value = AutoState.Error(it.localizedMessage.orEmpty())
                })
        )
    }

    /**
     * This request posts no loading states, so the licence screen shows nothing while it waits.
     */
    fun getDriverLicense() {
        addDisposable(
            userServiceRepository.getDriverLicenses()
                .compose(schedulers.applySchedulersSingle())
                .subscribe({
                    driverLicensesState.value = DriverLicenseState.DriverLicenseResult(it.first, it.second)
                }, {
                    driverLicensesState.value = DriverLicenseState.Error(it.localizedMessage.orEmpty())
                })
        )
    }

    sealed class AutoState {
        object ShowLoading : AutoState()
        object HideLoading : AutoState()
        /**
         * autos is nullable even though the repository gives a list, so screens must still allow
         * null.
         */
        data class Result(val updateDate: String, val autos: List<Auto>?) : AutoState()
        data class Error(val error: String) : AutoState()
    }

    sealed class DriverLicenseState {
        data class DriverLicenseResult(val updateDate: String, val licenses: List<DriverLicense>?) : DriverLicenseState()
        data class Error(val error: String) : DriverLicenseState()
    }
}
