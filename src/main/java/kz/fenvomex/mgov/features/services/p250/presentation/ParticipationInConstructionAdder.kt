/*
 * Adds a received construction participation entry to the fragment's
 * participationInConstructionAdapter, then appends the same object to the view model's
 * participationInConstructions list.
 */
package kz.fenvomex.mgov.features.services.p250.presentation

class ParticipationInConstructionAdder(private val fragment: P250MainScreenFragment) : Function1<AddBuildingInfoFragment.ParticipationInConstruction, Unit> {
	override operator fun invoke(it: AddBuildingInfoFragment.ParticipationInConstruction) {
		fragment.participationInConstructionAdapter.addItem(it)
		fragment.p250ViewModel.participationInConstructions.add(it)
	}
}
