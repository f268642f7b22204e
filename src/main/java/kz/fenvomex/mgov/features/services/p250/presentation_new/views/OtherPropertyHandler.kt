/*
 * Serves as a callback for a list of OtherProperty items, and assigns it to otherPropertiesList on
 * the fragment's view model.
 */
package kz.fenvomex.mgov.features.services.p250.presentation_new.views

import kz.fenvomex.mgov.features.services.p250.data.OtherProperty

internal class OtherPropertyHandler(private val fragment: P250MainScreenFragmentNew) :
    (MutableList<OtherProperty>) -> Unit {
    override fun invoke(input: MutableList<OtherProperty>) {
        fragment.viewModel.otherPropertiesList.value = input
    }
}
