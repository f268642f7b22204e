/*
 * Holds the fields of an arrears entry form, builds the two-item list of arrear kinds from string
 * resources when it is constructed, and checks the form. As an AndroidViewModel it takes the
 * Application, which it needs to read those strings.
 */
package kz.fenvomex.mgov.features.services.p250.presentation_new.view_models

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.model.BaseDictionary

class AddCreditDebitArrearsAvailabilityItemViewModel(
    application: Application,
    val countries: List<BaseDictionary>,
    val currencies: List<BaseDictionary>
) : AndroidViewModel(application) {
    val isLoadingState = MutableLiveData<Boolean>()
    val countryCode = MutableLiveData<String>()
    val currencyCode = MutableLiveData<String>()
    val arrearView = MutableLiveData<String>()
    val debitorCreditorIdOrIinBin = MutableLiveData<String>()
    val debitorCreditorName = MutableLiveData<String>()
    val arrearAmount = MutableLiveData<String>()
    val countriesLiveData = MutableLiveData(countries)
    val currenciesLiveData = MutableLiveData(currencies)
    val arrearViewsLiveData = MutableLiveData<List<BaseDictionary>>()

    /**
     * The credit text gets id 1 and the debit text gets id 2. Each label is the localized
     * description followed by " - D" or " - K" exactly as written here.
     */
    init {
        arrearViewsLiveData.value = mutableListOf(
            BaseDictionary(1, "${application.getString(R.string.credit_description)} - D"),
            BaseDictionary(2, "${application.getString(R.string.debit_description)} - K")
        )
    }

    /**
     * Every field must be non-empty, and then the amount is parsed with toInt. "0" returns false,
     * while text that is not a whole number, such as "1.5", throws NumberFormatException rather
     * than returning false.
     */
    fun isFormValid() =
        !countryCode.value.isNullOrEmpty() &&
                !currencyCode.value.isNullOrEmpty() &&
                !currencyCode.value.isNullOrEmpty() &&
                !arrearView.value.isNullOrEmpty() &&
                !debitorCreditorIdOrIinBin.value.isNullOrEmpty() &&
                !debitorCreditorName.value.isNullOrEmpty() &&
                !arrearAmount.value.isNullOrEmpty() &&
                arrearAmount.value!!.toInt() != 0
}
