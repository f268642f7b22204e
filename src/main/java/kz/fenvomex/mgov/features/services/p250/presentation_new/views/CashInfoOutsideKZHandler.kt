/*
 * Serves as a callback taking a mutable list of CashInfoOutsideKZ items, and assigns that list to
 * cashInfoOutsideKZData on the fragment's view model.
 */
package kz.fenvomex.mgov.features.services.p250.presentation_new.views

import kz.fenvomex.mgov.features.services.p250.data.CashInfoOutsideKZ

internal class CashInfoOutsideKZHandler(private val fragment: P250MainScreenFragmentNew) :
    (MutableList<CashInfoOutsideKZ>) -> Unit {
    override fun invoke(input: MutableList<CashInfoOutsideKZ>) {
        fragment.viewModel.cashInfoOutsideKZData.value = input
    }
}
