/*
 * Keeps the entries of a form for adding a share in a legal entity in LiveData and decides whether
 * the form can be submitted. The given countries seed a LiveData list. It also builds a
 * TextWatcher that callers can attach to a text field.
 */
package kz.fenvomex.mgov.features.services.p250.presentation_new.view_models

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.MutableLiveData
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.model.BaseDictionary

class AddParticipationInLegalEntityViewModel(
    val countries: List<BaseDictionary>
) : BaseViewModel() {

    val isLoadingState = MutableLiveData<Boolean>()

    val legalEntityIdNumber = MutableLiveData<String>()
    val legalEntityName = MutableLiveData<String>()
    val legalEntityRegCountry = MutableLiveData<String>()
    val participationProportionSize = MutableLiveData<String>()

    val countriesLiveData = MutableLiveData(countries)

    fun participationProportionSizeWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                s.toString().toIntOrNull()
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {}
        }
    }

    /**
     * All four fields only need to be non-empty. The proportion is not parsed here, so any
     * filled-in text passes.
     */
    fun isFormValid(): Boolean {
        return (!legalEntityIdNumber.value.isNullOrEmpty() && !legalEntityName.value.isNullOrEmpty() &&
                !legalEntityRegCountry.value.isNullOrEmpty() && !participationProportionSize.value.isNullOrEmpty())
    }
}
