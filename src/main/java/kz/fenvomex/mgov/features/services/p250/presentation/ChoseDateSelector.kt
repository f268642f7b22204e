/*
 * Puts the chosen date string into the date text view and passes the same string to the view
 * model.
 */
package kz.fenvomex.mgov.features.services.p250.presentation

class ChoseDateSelector(val fragment: P250MainScreenFragment) : Function1<String, Unit> {
	override operator fun invoke(it: String) {
		fragment.choseDateTextView.text = it
		fragment.p250ViewModel.declDateSelected(it)
	}
}
