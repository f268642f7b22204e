/*
 * Keeps the fields of a bank account entry form, with country and currency lists exposed as
 * LiveData for the pickers. isFormValid requires every text field to be filled and the balance to
 * be a nonzero whole number.
 */
package kz.fenvomex.mgov.features.services.p250.presentation_new.view_models

import androidx.lifecycle.MutableLiveData
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.model.BaseDictionary

class AddCashInfoOutsideKZViewModel(val countries: List<BaseDictionary>, val currencies: List<BaseDictionary>) : BaseViewModel() {
    val isLoadingState = MutableLiveData<Boolean>()
    val bankName = MutableLiveData<String>()
    val countryCode = MutableLiveData<String>()
    val currencyCode = MutableLiveData<String>()
    val accountBalance = MutableLiveData<String>()
    val bik = MutableLiveData<String>()
    val countriesLiveData = MutableLiveData(countries)
    val currenciesLiveData = MutableLiveData(currencies)

    fun isFormValid(): Boolean {
        return !bankName.value.isNullOrEmpty() &&
                !countryCode.value.isNullOrEmpty() &&
                !currencyCode.value.isNullOrEmpty() &&
                !bik.value.isNullOrEmpty() &&
                !accountBalance.value.isNullOrEmpty() &&
                (accountBalance.value!!.toIntOrNull() ?: 0) != 0
    }
}
