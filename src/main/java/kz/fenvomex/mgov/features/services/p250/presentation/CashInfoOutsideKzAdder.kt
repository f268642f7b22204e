/*
 * Shows a received CashInfoOutsideKZ record through bankInfoOutSideRKAdapter and also stores it in
 * the view model's cashInfoOutsideKZ list.
 */
package kz.fenvomex.mgov.features.services.p250.presentation

import kz.fenvomex.mgov.features.services.p250.data.CashInfoOutsideKZ

class CashInfoOutsideKzAdder(val fragment: P250MainScreenFragment) : Function1<CashInfoOutsideKZ, Unit> {
	override operator fun invoke(it: CashInfoOutsideKZ) {
		fragment.bankInfoOutSideRKAdapter.addItem(it)
		fragment.p250ViewModel.cashInfoOutsideKZ.add(it)
	}
}
