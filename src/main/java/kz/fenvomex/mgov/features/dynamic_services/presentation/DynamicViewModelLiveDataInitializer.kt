package kz.fenvomex.mgov.features.dynamic_services.presentation

import androidx.lifecycle.MutableLiveData

/**
 * Each call returns a new MutableLiveData with no value set.
 */
internal object DynamicViewModelLiveData2 : () -> MutableLiveData<DynamicServiceResult>{
    override fun invoke(): MutableLiveData<DynamicServiceResult> {
        return MutableLiveData()
    }

}
