/*
 * Callback that assigns a received list of EstateInfoFragment.EstateInfo items to the fragment
 * view model's estateInfos value.
 */
package kz.fenvomex.mgov.features.services.p250.presentation_new.views

internal class EstateInfosHandler(private val fragment: P250MainScreenFragmentNew) :
    (MutableList<EstateInfoFragment.EstateInfo>) -> Unit {
    override fun invoke(estateInfos: MutableList<EstateInfoFragment.EstateInfo>) {
        fragment.viewModel.estateInfos.value = estateInfos
    }
}
