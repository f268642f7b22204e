/*
 * Handles a tax code picked from the bottom choice list: shows its text, stores it in the view
 * model, then starts loading tax orgs.
 */
package kz.fenvomex.mgov.features.services.p250.presentation

import android.widget.TextView
import kz.fenvomex.mgov.features.services.p250.presentation.bottom_dialog.BottomChoiceItem

class TaxCodeChoiceListener(private val choseTaxCodeTextView: TextView, val fragment: P250MainScreenFragment) : Function1<BottomChoiceItem, Unit> {
	override operator fun invoke(it: BottomChoiceItem) {
		choseTaxCodeTextView.text = it.text
		// Set before loadTaxOrgs is called, so that load starts with this choice already held by
		// the view model.
		fragment.p250ViewModel.chosenTaxParent = it
		fragment.p250ViewModel.loadTaxOrgs()
	}
}
