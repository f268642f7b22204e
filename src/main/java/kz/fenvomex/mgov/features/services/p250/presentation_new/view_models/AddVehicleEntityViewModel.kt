/*
 * Keeps the form state for adding a vehicle, with type, country code, mark, grnz and vin as text
 * and the country list to choose from.
 */
package kz.fenvomex.mgov.features.services.p250.presentation_new.view_models

import androidx.lifecycle.MutableLiveData

import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.model.BaseDictionary

class AddVehicleEntityViewModel(
    val countries: List<BaseDictionary>
) : BaseViewModel() {

    // States
    val isLoadingState = MutableLiveData<Boolean>()

    // Data
    val type = MutableLiveData<String>()
    val countryCode = MutableLiveData<String>()
    val mark = MutableLiveData<String>()
    val grnz = MutableLiveData<String>()
    val vin = MutableLiveData<String>()

    // Arrays
    val countriesLiveData = MutableLiveData(countries)

    /**
     * Returns true only when each of the five text fields holds at least one character; the
     * content is not checked further.
     */
    fun isFormValid(): Boolean {
        return !type.value.isNullOrEmpty() && !countryCode.value.isNullOrEmpty() &&
                !type.value.isNullOrEmpty() && !mark.value.isNullOrEmpty() &&
                !grnz.value.isNullOrEmpty() && !vin.value.isNullOrEmpty()
    }
}
