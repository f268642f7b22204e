/*
 * Serves as a callback for a list of SecuritiesAvailability items, and assigns the received list
 * to securitiesAvailabilities on the fragment's view model.
 */
package kz.fenvomex.mgov.features.services.p250.presentation_new.views

import kz.fenvomex.mgov.features.services.p250.data.SecuritiesAvailability

internal class SecuritiesAvailabilityHandler(private val fragment: P250MainScreenFragmentNew) :
    (MutableList<SecuritiesAvailability>) -> Unit {
    override fun invoke(input: MutableList<SecuritiesAvailability>) {
        fragment.viewModel.securitiesAvailabilities.value = input
    }
}
