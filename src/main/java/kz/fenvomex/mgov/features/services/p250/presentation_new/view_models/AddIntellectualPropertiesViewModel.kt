/*
 * Keeps the entries of a form for adding an intellectual property object in LiveData and decides
 * whether the form can be submitted. The given countries seed a LiveData list.
 */
package kz.fenvomex.mgov.features.services.p250.presentation_new.view_models

import androidx.lifecycle.MutableLiveData
import java.util.Date
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.model.BaseDictionary

class AddIntellectualPropertiesViewModel(
    val countries: List<BaseDictionary>
) : BaseViewModel() {

    val isLoadingState = MutableLiveData<Boolean>()

    val objectType = MutableLiveData<String>()
    val patentNumber = MutableLiveData<String>()
    val countryCode = MutableLiveData<String>()
    val regDate = MutableLiveData<Date>()

    val countriesLiveData = MutableLiveData(countries)

    /**
     * True only when all three text fields are non-empty and a registration date is set.
     */
    fun isFormValid(): Boolean {
        return (!objectType.value.isNullOrEmpty() && !patentNumber.value.isNullOrEmpty()
                && !countryCode.value.isNullOrEmpty() && regDate.value != null)
    }
}
