/*
 * Handles a tax org picked from the bottom choice list: shows its text, stores it as chosenTaxOrg,
 * then asks for its child orgs.
 */
package kz.fenvomex.mgov.features.services.p250.presentation

import android.widget.TextView
import kz.fenvomex.mgov.features.services.p250.presentation.bottom_dialog.BottomChoiceItem

class TaxOrgChoiceListener(private val choseTaxOrgTextView: TextView, val fragment: P250MainScreenFragment) : Function1<BottomChoiceItem, Unit> {
	override fun invoke(it: BottomChoiceItem) {
		choseTaxOrgTextView.text = it.text
		// Set before loadTaxOrgsChilds is called, so that load starts with this choice already
		// held by the view model.
		fragment.p250ViewModel.chosenTaxOrg = it
		fragment.p250ViewModel.loadTaxOrgsChilds()
	}
}
