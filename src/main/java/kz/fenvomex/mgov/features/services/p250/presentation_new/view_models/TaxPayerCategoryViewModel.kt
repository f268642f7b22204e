/*
 * Holds the taxpayer category form state, seeded from a TaxPayerCategory and checked by
 * isFormValid.
 */
package kz.fenvomex.mgov.features.services.p250.presentation_new.view_models

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import java.util.Calendar

import kz.fenvomex.mgov.R

class TaxPayerCategoryViewModel(
    var taxPayerCategory: TaxPayerCategory,
): ViewModel() {

    var taxpayerCategoryA = MutableLiveData<Boolean>()
    var taxablePeriodMonth = MutableLiveData<String>()
    var taxablePeriodYear = MutableLiveData(Calendar.getInstance().get(Calendar.YEAR))
    var taxablePeriodString = MutableLiveData<String>()
    var checkedButtonId = MutableLiveData<Int>()

    /**
     * Copies the stored values into LiveData, which replaces the current-year default of
     * taxablePeriodYear even when the stored year is null. A null category maps to -1, so no radio
     * button is checked.
     */
    init {
        taxpayerCategoryA.value = taxPayerCategory.taxPayerCategoryA
        taxablePeriodYear.value = taxPayerCategory.taxablePeriodYear
        taxablePeriodMonth.value = taxPayerCategory.taxablePeriodMonth
        checkedButtonId.value = when(taxPayerCategory.taxPayerCategoryA) {
            true -> R.id.taxPayerCategoryA
            false -> R.id.taxPayerCategoryB
            else -> -1
        }
    }

    /**
     * Category A needs both year and month, and category B only the year. With no category chosen
     * the form is always invalid.
     */
    fun isFormValid(): Boolean {
        return when (taxpayerCategoryA.value) {
            true -> taxablePeriodYear.value != null && taxablePeriodMonth.value != null
            false -> taxablePeriodYear.value != null
            else -> false
        }
    }

    /**
     * The year defaults to the current calendar year when none is given.
     */
    data class TaxPayerCategory(
        var taxPayerCategoryA: Boolean?,
        var taxablePeriodYear: Int? = Calendar.getInstance().get(Calendar.YEAR),
        var taxablePeriodMonth: String?,
    )
}
