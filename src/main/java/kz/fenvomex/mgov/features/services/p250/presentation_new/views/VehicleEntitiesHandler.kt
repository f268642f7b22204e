/*
 * Callback that assigns a received list of VehiclesInfoFragment.VehicleEntity items to the
 * fragment view model's vehicleEntities value.
 */
package kz.fenvomex.mgov.features.services.p250.presentation_new.views

internal class VehicleEntitiesHandler(private val fragment: P250MainScreenFragmentNew) :
    (MutableList<VehiclesInfoFragment.VehicleEntity>) -> Unit {
    override fun invoke(entities: MutableList<VehiclesInfoFragment.VehicleEntity>) {
        fragment.viewModel.vehicleEntities.value = entities
    }
}
