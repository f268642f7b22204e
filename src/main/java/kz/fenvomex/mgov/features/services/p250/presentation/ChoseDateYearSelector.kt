/*
 * Shows a chosen year as the last day of that year and reports the bare year to the view model.
 */
package kz.fenvomex.mgov.features.services.p250.presentation

class ChoseDateYearSelector(val fragment: P250MainScreenFragment) : Function1<Int, Unit> {
	override operator fun invoke(it: Int) {
		// For example, 2023 is shown as 31/12/2023, while only the Int goes on.
		fragment.choseDateTextView.text = "31/12/$it"
		fragment.p250ViewModel.declYearSeleted(it)
	}
}
