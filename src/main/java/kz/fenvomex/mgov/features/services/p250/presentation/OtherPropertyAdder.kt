/*
 * Adds a received other-property entry to the fragment's otherPropertiesAdapter and to the view
 * model's otherProperties list as well.
 */
package kz.fenvomex.mgov.features.services.p250.presentation

class OtherPropertyAdder(val fragment: P250MainScreenFragment) : Function1<AddOtherPropertiesInfoFragment.OtherProperty, Unit> {
	override operator fun invoke(it: AddOtherPropertiesInfoFragment.OtherProperty) {
		fragment.otherPropertiesAdapter.addItem(it)
		fragment.p250ViewModel.otherProperties.add(it)
	}
}
