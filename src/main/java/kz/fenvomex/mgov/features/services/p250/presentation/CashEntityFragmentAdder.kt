/*
 * Adds a cash entry to the fragment's cash adapter only; unlike CashEntityAdder, it leaves the
 * view model's lists unchanged.
 */
package kz.fenvomex.mgov.features.services.p250.presentation

class CashEntityFragmentAdder(val fragment: P250MainScreenFragment) : Function1<AddCashInfoFragment.CashEntity, Unit> {
	override operator fun invoke(it: AddCashInfoFragment.CashEntity) {
		fragment.cashAdapter.addItem(it)
	}
}
