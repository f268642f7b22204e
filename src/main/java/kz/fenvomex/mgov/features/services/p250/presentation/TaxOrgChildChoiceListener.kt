/*
 * Shows the chosen child tax org item's text and stores the item in the view model; unlike the tax
 * code and tax org listeners, it starts no load afterwards.
 */
package kz.fenvomex.mgov.features.services.p250.presentation

import android.widget.TextView
import kz.fenvomex.mgov.features.services.p250.presentation.bottom_dialog.BottomChoiceItem

class TaxOrgChildChoiceListener(private val choseTaxOrgChildTextView: TextView, val fragment: P250MainScreenFragment) : Function1<BottomChoiceItem, Unit> {
	override operator fun invoke(it: BottomChoiceItem) {
		choseTaxOrgChildTextView.text = it.text
		fragment.p250ViewModel.chosenTaxOrganChild = it
	}
}
