/*
 * Serves as a callback for a TaxPayerCategoryViewModel.TaxPayerCategory, and assigns the received
 * category to the taxPayerCategory value of the fragment's view model.
 */
package kz.fenvomex.mgov.features.services.p250.presentation_new.views

import kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.TaxPayerCategoryViewModel

internal class TaxPayerCategoryHandler(private val fragment: P250MainScreenFragmentNew) :
    (TaxPayerCategoryViewModel.TaxPayerCategory) -> Unit {
    override fun invoke(taxPayerCategory: TaxPayerCategoryViewModel.TaxPayerCategory) {
        fragment.viewModel.taxPayerCategory.value = taxPayerCategory
    }
}
