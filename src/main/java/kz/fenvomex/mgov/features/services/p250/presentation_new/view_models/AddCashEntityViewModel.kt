/*
 * Holds the state of a cash-entry form, namely the chosen currency code, the entered sum and the
 * currency list, and decides when the form can be accepted.
 */
package kz.fenvomex.mgov.features.services.p250.presentation_new.view_models

import androidx.lifecycle.MutableLiveData
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.model.BaseDictionary

class AddCashEntityViewModel(val currencies: List<BaseDictionary>) : BaseViewModel() {
    val isLoadingState = MutableLiveData<Boolean>()
    val currencyCode = MutableLiveData<String>()
    val currencySum = MutableLiveData<String>()
    val currenciesLiveData = MutableLiveData(currencies)

    /**
     * A currency must be set and the sum must parse to a positive whole number: "150" passes,
     * while "0", "-5", "1.5" or "abc" come out as 0 or less and fail.
     */
    fun isFormValid() = (currencyCode.value != null && !currencySum.value.isNullOrEmpty() && (currencySum.value!!.toIntOrNull() ?: 0) > 0)
}
