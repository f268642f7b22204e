/*
 * Callback that assigns a received list of CashInfoFragment.CashEntity items to the fragment view
 * model's cashInfos value.
 */
package kz.fenvomex.mgov.features.services.p250.presentation_new.views

internal class CashInfosHandler(private val fragment: P250MainScreenFragmentNew) :
    (MutableList<CashInfoFragment.CashEntity>) -> Unit {
    override fun invoke(cashs: MutableList<CashInfoFragment.CashEntity>) {
        fragment.viewModel.cashInfos.value = cashs
    }
}
