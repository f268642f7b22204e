/*
 * Serves as a callback for a list of InvestmentGolds items, and assigns it to investmentGoldList
 * on the fragment's view model.
 */
package kz.fenvomex.mgov.features.services.p250.presentation_new.views

import kz.fenvomex.mgov.features.services.p250.data.InvestmentGolds

internal class InvestmentGoldHandler(private val fragment: P250MainScreenFragmentNew) :
    (MutableList<InvestmentGolds>) -> Unit {
    override fun invoke(input: MutableList<InvestmentGolds>) {
        fragment.viewModel.investmentGoldList.value = input
    }
}
