/*
 * Adds a received vehicle entry to the fragment's vehicleAdapter and then to the view model's
 * vehicles list.
 */
package kz.fenvomex.mgov.features.services.p250.presentation

class VehicleAdder(val fragment: P250MainScreenFragment) : Function1<AddVehicleFragment.VehicleEntity, Unit> {
	override operator fun invoke(it: AddVehicleFragment.VehicleEntity) {
		fragment.vehicleAdapter.addItem(it)
		fragment.p250ViewModel.vehicles.add(it)
	}
}
