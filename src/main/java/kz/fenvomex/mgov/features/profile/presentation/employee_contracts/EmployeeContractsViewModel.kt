/*
 * Loads the user's employee contracts and the labor-activity subscription status through the
 * repository. Every outcome is posted as one state on a single event holder that the screen
 * observes. A contract load posts ShowLoading when it starts and HideLoading when it ends. In
 * between, it posts either a Result with the update date and the contracts, or an Error with the
 * message. Toggling a section's subscription flips its current state. When that section is labor
 * activity, the contracts are then reloaded.
 */
package kz.fenvomex.mgov.features.profile.presentation.employee_contracts

import androidx.lifecycle.MutableLiveData

import javax.inject.Inject

import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.model.SubscriptionCode
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.features.profile.data.model.LaborActivity.EmployeeContractEntity
import kz.fenvomex.mgov.features.profile.data.repository.UserServiceRepository

class EmployeeContractsViewModel @Inject constructor(

    private val userServiceRepository: UserServiceRepository,
    private val schedulers: RxSchedulers

) : BaseViewModel() {

    sealed class EmployeeContractState {

        data class Result(
            val updateDate: String,
            val employeeContractEntity: List<EmployeeContractEntity>?
        ) : EmployeeContractState()

        data class Error(val error: String) : EmployeeContractState()

        data class Status(val status: Boolean) : EmployeeContractState()

        object ShowLoading : EmployeeContractState()

        object HideLoading : EmployeeContractState()
    }

    /**
     * This is the backing holder for all states. The getter below exposes the same object, typed
     * as MutableLiveData.
     */
    private val employeeContractState = SingleLiveEvent<EmployeeContractState>()
    val employeeContractLiveData: MutableLiveData<EmployeeContractState>
        get() = employeeContractState

    fun getEmployeeContractsInfo() {
        addDisposable(
            userServiceRepository
                .getEmployeeContractInfo()
                .compose(schedulers.applySchedulersSingle())
                .doOnSubscribe { employeeContractState.value = EmployeeContractState.ShowLoading }
                .doFinally { employeeContractState.value = EmployeeContractState.HideLoading }
                .subscribe(
                    {
                        // The repository's pair gives the update date first and the contract list
                        // second. The list may be null.
                        employeeContractState.value = EmployeeContractState.Result(
                            it.first, it.second
                        )
                    },
                    {
                        // A throwable with no localized message yields an Error with an empty
                        // string.
                        employeeContractState.value =
                            EmployeeContractState.Error(it.localizedMessage ?: "")
                    }
                )
        )
    }

    fun getServiceStatus() {
        addDisposable(
            userServiceRepository
                .getServiceSubscriptionById(SubscriptionCode.PP_LABOR_ACTIVITY)
                .compose(schedulers.applySchedulersSingle())
                .subscribe({
                    // A null subscription counts as disabled and becomes Status(false). A failure
                    // only prints the stack trace and posts no state, so the screen keeps whatever
                    // it showed before.
                    employeeContractState.value = EmployeeContractState.Status(it?.isEnable() ?: false)
                }, { it.printStackTrace() })
        )
    }


    fun subscribeUnsubscribeSection(isSubscribe: Boolean, section: SubscriptionCode) {
        addDisposable(
            // A subscribed section gets unsubscribed and vice versa
            (if (isSubscribe) userServiceRepository.unsubscribeFromSection(section)
            else userServiceRepository.subscribeToSection(section))
                .compose(schedulers.applySchedulersSingle())
                .doOnSubscribe {
                    // Unlike the contract load, this chain hides loading in doOnEvent, which runs
                    // on success or error before the subscribe callbacks.
                    employeeContractState.value = EmployeeContractState.ShowLoading
                }
                .doOnEvent { _, _ ->
                    employeeContractState.value = EmployeeContractState.HideLoading
                }
                .subscribe({
                    // HideLoading has already been posted by this point. The reload below then
                    // posts its own ShowLoading and HideLoading. Other sections need no follow-up
                    // after a toggle.
                    when(section) {
                        SubscriptionCode.PP_LABOR_ACTIVITY -> {
                            getEmployeeContractsInfo()
                        }
                        else -> {

                        }
                    }
                }, { it.printStackTrace() })
        )
    }
}
