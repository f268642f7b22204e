/*
 * Takes a selected year, shows December 31 of that year in the date field and stores the bare year
 * in the view model.
 */
package kz.fenvomex.mgov.features.services.p250.presentation_new.views

internal class DeclInfoDateHandler(private val fragment: P250MainScreenFragmentNew) :
    (Int) -> Unit {
    override fun invoke(year: Int) {
        // For example, year 2023 yields "31/12/2023"; only the text field gets this formatted
        // string.
        fragment.binding.declInfoDateEditText.setText("31/12/$year")
        fragment.viewModel.declInfoDate.value = year
    }
}
