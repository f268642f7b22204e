/*
 * Implements a list-taking function type, so an instance can be passed as a callback; each call
 * assigns the list to creditDebitArrearsAvailabilityList on the fragment's view model.
 */
package kz.fenvomex.mgov.features.services.p250.presentation_new.views

import kz.fenvomex.mgov.features.services.p250.data.CreditDebitArrearsAvailability

internal class CreditDebitArrearsAvailabilityHandler(private val fragment: P250MainScreenFragmentNew) :
    (MutableList<CreditDebitArrearsAvailability>) -> Unit {
    override fun invoke(input: MutableList<CreditDebitArrearsAvailability>) {
        fragment.viewModel.creditDebitArrearsAvailabilityList.value = input
    }
}
