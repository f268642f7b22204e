/*
 * Keeps the entries of a form for adding investment gold in LiveData and decides whether the form
 * can be submitted. The given country and currency lists seed two LiveData lists.
 */
package kz.fenvomex.mgov.features.services.p250.presentation_new.view_models

import androidx.lifecycle.MutableLiveData
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.model.BaseDictionary

class AddInvestmentGoldViewModel(
    val countries: List<BaseDictionary>,
    val currencies: List<BaseDictionary>
) : BaseViewModel() {

    val isLoadingState = MutableLiveData<Boolean>()

    val currencyCode = MutableLiveData<String>()
    val countryCode = MutableLiveData<String>()
    val goldWeight = MutableLiveData<String>()
    val amount = MutableLiveData<String>()

    val countriesLiveData = MutableLiveData<List<BaseDictionary>>(countries)
    val currenciesLiveData = MutableLiveData<List<BaseDictionary>>(currencies)

    // Weight and amount are required and must not be zero.
    fun isFormValid(): Boolean {
        // Both codes only need to be non-empty. Weight and amount are parsed as Int after their
        // emptiness check, so "0" in either blocks the form while "250" passes.
        return (!currencyCode.value.isNullOrEmpty() && !countryCode.value.isNullOrEmpty()
                && !goldWeight.value.isNullOrEmpty()
                && (goldWeight.value.isNullOrEmpty() || goldWeight.value!!.toInt() != 0)
                && !amount.value.isNullOrEmpty()
                && (amount.value.isNullOrEmpty() || amount.value!!.toInt() != 0))
    }
}
