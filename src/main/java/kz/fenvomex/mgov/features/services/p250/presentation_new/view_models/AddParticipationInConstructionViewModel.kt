package kz.fenvomex.mgov.features.services.p250.presentation_new.view_models

import androidx.lifecycle.MutableLiveData
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.model.BaseDictionary

class AddParticipationInConstructionViewModel(
    val countries: List<BaseDictionary>,
    val currencies: List<BaseDictionary>
) : BaseViewModel() {

    val isLoadingState = MutableLiveData<Boolean>()

    val developerIdNumber = MutableLiveData<String>()
    val developerName = MutableLiveData<String>()
    val currencyCode = MutableLiveData<String>()
    val developerRegCountry = MutableLiveData<String>()
    val address = MutableLiveData<String>()
    val amount = MutableLiveData<String>()

    val countriesLiveData = MutableLiveData(countries)
    val currenciesLiveData = MutableLiveData(currencies)

    // Amount is optional, but must not be zero when filled in.
    fun isFormValid(): Boolean {
        // Every field except amount must be non-empty. Amount reaches toIntOrNull only when filled, so
        // leaving it blank passes, "0" blocks the form and "1500" passes.
        return (!developerIdNumber.value.isNullOrEmpty() && !developerName.value.isNullOrEmpty() && !currencyCode.value.isNullOrEmpty()
                && !developerRegCountry.value.isNullOrEmpty() && !address.value.isNullOrEmpty()
                && (amount.value.isNullOrEmpty() || (amount.value!!.toIntOrNull() ?: 0) != 0))
    }
}
