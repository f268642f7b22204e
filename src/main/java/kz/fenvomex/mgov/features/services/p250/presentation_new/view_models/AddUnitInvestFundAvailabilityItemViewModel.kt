/*
 * Keeps the form state for adding a unit investment fund entry: the selected country and currency
 * codes, the units quantity and unit price as text, and the country and currency lists to pick
 * from, with one check of whether the form is complete.
 */
package kz.fenvomex.mgov.features.services.p250.presentation_new.view_models

import androidx.lifecycle.MutableLiveData

import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.model.BaseDictionary

class AddUnitInvestFundAvailabilityItemViewModel(
    val countries: List<BaseDictionary>,
    val currencies: List<BaseDictionary>
) : BaseViewModel() {

    // States
    val isLoadingState = MutableLiveData<Boolean>()

    // Data
    val countryCode = MutableLiveData<String>()
    val currencyCode = MutableLiveData<String>()
    val unitsQuantitySubmitter = MutableLiveData<String>()
    val priceOneUnit = MutableLiveData<String>()

    // Arrays
    val countriesLiveData = MutableLiveData(countries)
    val currenciesLiveData = MutableLiveData(currencies)

    // Quantity and price may be left empty, but must not be zero when filled in
    fun isFormValid(): Boolean {
        // For a non-integer, toIntOrNull returns null, and null == true is false, so "abc" fails
        // just like "0", while "-3" passes.
        return !countryCode.value.isNullOrEmpty() && !currencyCode.value.isNullOrEmpty() && !currencyCode.value.isNullOrEmpty() &&
                (unitsQuantitySubmitter.value.isNullOrEmpty() || unitsQuantitySubmitter.value!!.toIntOrNull()?.let { it != 0 } == true) &&
                (priceOneUnit.value.isNullOrEmpty() || priceOneUnit.value!!.toIntOrNull()?.let { it != 0 } == true)
    }
}
