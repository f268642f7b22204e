/*
 * Adds a received unit investment fund entry to the fragment's unitInvestAdapter and to the view
 * model's unitInvestFundAvailability list.
 */
package kz.fenvomex.mgov.features.services.p250.presentation

class UnitInvestFundAdder(val fragment: P250MainScreenFragment) : Function1<AddUnitInvestFundAvailabilityFragment.UnitInvestFundEntity, Unit> {
	override operator fun invoke(it: AddUnitInvestFundAvailabilityFragment.UnitInvestFundEntity) {

		fragment.unitInvestAdapter.addItem(it)
		fragment.p250ViewModel.unitInvestFundAvailability.add(it)
	}
}
