/*
 * Loads license info from the repository and reports each stage through one observable state:
 * ShowLoading when the request is subscribed, then Result or Error, and HideLoading last. The
 * repository's Single is moved onto the schedulers from RxSchedulers, and the subscription is
 * handed to addDisposable.
 */
package kz.fenvomex.mgov.features.profile.presentation.license

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.features.profile.data.model.License
import kz.fenvomex.mgov.features.profile.data.repository.UserServiceRepository

class LicenseViewModel @Inject constructor(
    private val userServiceRepository: UserServiceRepository,
    private val schedulers: RxSchedulers

) : BaseViewModel() {

    sealed class LicenseStatus {
        object ShowLoading : LicenseStatus()
        object HideLoading : LicenseStatus()
        /**
         * Built from the repository's pair: its first value becomes updateDate and its second
         * becomes the license list.
         */
        data class Result(val updateDate: String, val listLicense: List<License>) : LicenseStatus()
        data class Error(val error : String) : LicenseStatus()
    }

    private val licenseState = SingleLiveEvent<LicenseStatus>()
    val licenseStateLiveData: MutableLiveData<LicenseStatus> = licenseState

    fun getLicenses() {
        addDisposable(
            userServiceRepository.getLicenseInfo()
                .compose(schedulers.applySchedulersSingle())
                .doOnSubscribe {
                    licenseState.value = LicenseStatus.ShowLoading
                }
                .doFinally {
                    licenseState.value = LicenseStatus.HideLoading
                }
                .subscribe({result->
                    licenseState.value = LicenseStatus.Result(result.first, result.second)
                },{ error ->
                    licenseState.value = LicenseStatus.Error(error.localizedMessage?:"Error")
                })
        )
    }
}
