/*
 * Adds a received real estate entry to the fragment's realEstateAdapter and to the view model's
 * estates list.
 */
package kz.fenvomex.mgov.features.services.p250.presentation

class RealEstateAdder(val fragment: P250MainScreenFragment) : Function1<AddRealEstateFragment.RealEstate, Unit> {
	override operator fun invoke(it: AddRealEstateFragment.RealEstate) {

		fragment.realEstateAdapter.addItem(it)
		fragment.p250ViewModel.estates.add(it)
	}
}
