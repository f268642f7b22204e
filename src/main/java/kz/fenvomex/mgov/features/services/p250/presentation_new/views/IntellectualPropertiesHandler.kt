/*
 * Serves as a callback for a list of IntellectualProperties items, and assigns the received list
 * to intellectualPropertiesList on the fragment's view model.
 */
package kz.fenvomex.mgov.features.services.p250.presentation_new.views

import kz.fenvomex.mgov.features.services.p250.data.IntellectualProperties

internal class IntellectualPropertiesHandler(private val fragment: P250MainScreenFragmentNew) :
    (MutableList<IntellectualProperties>) -> Unit {
    override fun invoke(input: MutableList<IntellectualProperties>) {
        fragment.viewModel.intellectualPropertiesList.value = input
    }
}
