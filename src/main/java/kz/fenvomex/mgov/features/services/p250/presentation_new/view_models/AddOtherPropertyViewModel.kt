/*
 * Keeps the entries of a form for adding other property in LiveData and decides whether the form
 * can be submitted. The given countries and currencies seed two LiveData lists.
 */
package kz.fenvomex.mgov.features.services.p250.presentation_new.view_models

import androidx.lifecycle.MutableLiveData
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.model.BaseDictionary

class AddOtherPropertyViewModel(
    val countries: List<BaseDictionary>,
    val currencies: List<BaseDictionary>
) : BaseViewModel() {

    val isLoadingState = MutableLiveData<Boolean>()

    val propertyName = MutableLiveData<String>()
    val propertyQuantity = MutableLiveData<String>()
    val currencyCode = MutableLiveData<String>()
    val countryCode = MutableLiveData<String>()
    val price = MutableLiveData<String>()

    val countriesLiveData = MutableLiveData<List<BaseDictionary>>(countries)
    val currenciesLiveData = MutableLiveData<List<BaseDictionary>>(currencies)

    // Quantity and price are optional, but must not be zero when filled in.
    fun isFormValid(): Boolean {
        // Name and both codes must be non-empty. Quantity and price reach toInt only when filled,
        // so a blank quantity passes, "0" blocks the form and "3" passes.
        return (!propertyName.value.isNullOrEmpty() && !currencyCode.value.isNullOrEmpty()
                && !countryCode.value.isNullOrEmpty()
                && (propertyQuantity.value.isNullOrEmpty() || propertyQuantity.value!!.toInt() != 0)
                && (price.value.isNullOrEmpty() || price.value!!.toInt() != 0))
    }
}
