/*
 * Factory that returns a fresh, empty MutableLiveData of DynamicServiceResult on every call, with
 * no initial value set.
 */
package kz.fenvomex.mgov.features.dynamic_services.presentation

import androidx.lifecycle.MutableLiveData

internal object DynamicViewModelLiveDataInitializer : () -> MutableLiveData<DynamicServiceResult>{
    override fun invoke(): MutableLiveData<DynamicServiceResult> {
        return MutableLiveData()
    }

}
