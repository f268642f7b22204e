/*
 * Keeps the entries of a form recording property transferred to trust in LiveData and decides
 * whether the form can be submitted.
 */
package kz.fenvomex.mgov.features.services.p250.presentation_new.view_models

import androidx.lifecycle.MutableLiveData
import java.util.Date
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel

class AddPropertiesTransferredToTrustViewModel : BaseViewModel() {

    val isLoadingState = MutableLiveData<Boolean>()

    val propertyName = MutableLiveData<String>()
    val propertyNumber = MutableLiveData<String>()
    val trusteeIinBin = MutableLiveData<String>()
    val beginDate = MutableLiveData<Date>()
    val endDate = MutableLiveData<Date>()

    /**
     * True only when the three text fields are non-empty and both dates are set.
     */
    fun isFormValid(): Boolean {
        return (!propertyName.value.isNullOrEmpty() && !propertyNumber.value.isNullOrEmpty()
                && !trusteeIinBin.value.isNullOrEmpty() && beginDate.value != null
                && endDate.value != null)
    }
}
