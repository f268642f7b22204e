/*
 * Callback that assigns each received TaxOrgan, unchanged, to the fragment view model's taxOrgan
 * value.
 */
package kz.fenvomex.mgov.features.services.p250.presentation_new.views

import kz.fenvomex.mgov.features.services.p250.data.TaxOrgan

internal class TaxOrganHandler(private val fragment: P250MainScreenFragmentNew) :
    (TaxOrgan) -> Unit {
    override fun invoke(taxOrgan: TaxOrgan) {
        fragment.viewModel.taxOrgan.value = taxOrgan
    }
}
