/*
 * Holds a property entry form made up of type, country code, address and cadastral number, plus
 * the country list as LiveData. isFormValid returns true only when all four text fields are
 * non-null and non-empty, with no check on their format.
 */
package kz.fenvomex.mgov.features.services.p250.presentation_new.view_models

import androidx.lifecycle.MutableLiveData
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.model.BaseDictionary

class AddEstateInfoViewModel(val countries: List<BaseDictionary>) : BaseViewModel() {
    val isLoadingState = MutableLiveData<Boolean>()
    val type = MutableLiveData<String>()
    val countryCode = MutableLiveData<String>()
    val realEstateAddress = MutableLiveData<String>()
    val cadastralNumber = MutableLiveData<String>()
    val countriesLiveData = MutableLiveData(countries)

    fun isFormValid(): Boolean {
        return !type.value.isNullOrEmpty() &&
        !countryCode.value.isNullOrEmpty() &&
        !realEstateAddress.value.isNullOrEmpty() &&
        !cadastralNumber.value.isNullOrEmpty()
    }
}
