/*
 * Loads the service catalog from the repository through an Rx Single and reports its progress, the
 * list or an error as ServiceCatalogResult values on one LiveData. It also answers whether the
 * user repository holds an sso value. A call to getServicesCatalog emits ShowLoading on subscribe,
 * then Result or Error, and HideLoading last.
 */
package kz.fenvomex.mgov.features.service_catalog.presentation

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.repository.user.UserRepository
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.features.service_catalog.data.UIServiceItem
import kz.fenvomex.mgov.features.service_catalog.data.UIServicesRepository

class ServiceCatalogContainerViewModel @Inject constructor(
    private val uiServiceRepository: UIServicesRepository,
    private val userRepository: UserRepository,
    private val schedulers: RxSchedulers
) :
    BaseViewModel() {
    private val serviceCatalogResult: MutableLiveData<ServiceCatalogResult> = SingleLiveEvent()
    /**
     * Exposes the same object as serviceCatalogResult, so observers see every state set below.
     */
    val liveData: MutableLiveData<ServiceCatalogResult> = serviceCatalogResult

    fun isAuthorized(): Boolean {
        // Null and empty sso both count as not authorized.
        return !userRepository.sso.isNullOrEmpty()
    }

    fun getServicesCatalog() {
        // The subscription is handed to the base class through addDisposable rather than kept in a
        // field here.
        addDisposable(
            uiServiceRepository.getMenuServicesItem()
                .compose(schedulers.applySchedulersSingle())
                .doOnSubscribe {
                    serviceCatalogResult.value = ServiceCatalogResult.ShowLoading
                }
                .doFinally {
                    // doFinally fires after the success or error callback has run, so HideLoading
                    // always follows Result or Error.
                    serviceCatalogResult.value = ServiceCatalogResult.HideLoading
                }
                .subscribe(
                    {
                        serviceCatalogResult.value = ServiceCatalogResult.Result(data = it)
                    },
                    {
                        serviceCatalogResult.value =
                            ServiceCatalogResult.Error(error = it.localizedMessage ?: "")
                        it.printStackTrace()
                    }
                )
        )
    }

    sealed class ServiceCatalogResult {
        object ShowLoading : ServiceCatalogResult()
        object HideLoading : ServiceCatalogResult()
        data class Result(val data: List<UIServiceItem>) : ServiceCatalogResult()
        data class Error(val error: String) : ServiceCatalogResult()
    }
}
