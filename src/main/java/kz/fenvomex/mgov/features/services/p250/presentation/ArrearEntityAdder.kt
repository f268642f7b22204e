/*
 * Function object that appends a received arrear entry to the fragment's list adapter and to the
 * view model's matching collection.
 */
package kz.fenvomex.mgov.features.services.p250.presentation

class ArrearEntityAdder(private val fragment: P250MainScreenFragment) : Function1<AddCreditDebitArrearsAvailabilityFragment.ArrearEntity, Unit> {
	override operator fun invoke(it: AddCreditDebitArrearsAvailabilityFragment.ArrearEntity) {
		fragment.arrearAdapter.addItem(it)
		fragment.p250ViewModel.creditDebitArrearsAvailability.add(it)
	}
}
