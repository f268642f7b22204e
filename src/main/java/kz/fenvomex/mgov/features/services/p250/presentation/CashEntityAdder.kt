/*
 * Adds a received cash entry to the fragment's cash adapter, then records it in the view model's
 * cashInfo list.
 */
package kz.fenvomex.mgov.features.services.p250.presentation

class CashEntityAdder(val fragment: P250MainScreenFragment) : Function1<AddCashInfoFragment.CashEntity, Unit> {
	override operator fun invoke(it: AddCashInfoFragment.CashEntity) {
		fragment.cashAdapter.addItem(it)
		fragment.p250ViewModel.cashInfo.add(it)
	}
}
