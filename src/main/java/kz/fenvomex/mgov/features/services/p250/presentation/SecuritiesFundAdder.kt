/*
 * Adds a received securities entry to the fragment's securitiesAdapter and then to the view
 * model's securitiesAvailability list as well.
 */
package kz.fenvomex.mgov.features.services.p250.presentation

class SecuritiesFundAdder(val fragment: P250MainScreenFragment) : Function1<AddSecuritiesAvailabilityFragment.SecuritiesFundEntity, Unit> {
	override operator fun invoke(it: AddSecuritiesAvailabilityFragment.SecuritiesFundEntity) {

		fragment.securitiesAdapter.addItem(it)
		fragment.p250ViewModel.securitiesAvailability.add(it)
	}
}
