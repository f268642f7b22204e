/*
 * Serves as a callback for a list of UnitInvestFundAvailability items, and assigns it to
 * unitInvestFundAvailabilities on the fragment's view model.
 */
package kz.fenvomex.mgov.features.services.p250.presentation_new.views

import kz.fenvomex.mgov.features.services.p250.data.UnitInvestFundAvailability

internal class UnitInvestFundAvailabilityHandler(private val fragment: P250MainScreenFragmentNew) :
    (MutableList<UnitInvestFundAvailability>) -> Unit {
    override fun invoke(input: MutableList<UnitInvestFundAvailability>) {
        fragment.viewModel.unitInvestFundAvailabilities.value = input
    }
}
