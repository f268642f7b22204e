/*
 * Serves as a callback for a list of ParticipationInConstruction items, and assigns it to
 * participationInConstructionList on the fragment's view model.
 */
package kz.fenvomex.mgov.features.services.p250.presentation_new.views

import kz.fenvomex.mgov.features.services.p250.data.ParticipationInConstruction

internal class ParticipationInConstructionHandler(private val fragment: P250MainScreenFragmentNew) :
    (MutableList<ParticipationInConstruction>) -> Unit {
    override fun invoke(input: MutableList<ParticipationInConstruction>) {
        fragment.viewModel.participationInConstructionList.value = input
    }
}
