/*
 * Adds a received legal entity share to its adapter on the fragment and records it in the view
 * model's otherActivesAndResponsibilities list.
 */
package kz.fenvomex.mgov.features.services.p250.presentation

class LegalEntityShareAdder(val fragment: P250MainScreenFragment) : Function1<AddLegalEntityShareInfoFragment.LegalEntityShare, Unit> {
	override operator fun invoke(it: AddLegalEntityShareInfoFragment.LegalEntityShare) {
		fragment.legalEntityShareAdapter.addItem(it)
		fragment.p250ViewModel.otherActivesAndResponsibilities.add(it)
	}
}
