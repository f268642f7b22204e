/*
 * Serves as a callback for a list of ParticipationInLegalEntity items, and assigns it to
 * participationInLegalEntities on the fragment's view model.
 */
package kz.fenvomex.mgov.features.services.p250.presentation_new.views

import kz.fenvomex.mgov.features.services.p250.data.ParticipationInLegalEntity

internal class ParticipationInLegalEntityHandler(private val fragment: P250MainScreenFragmentNew) :
    (MutableList<ParticipationInLegalEntity>) -> Unit {
    override fun invoke(input: MutableList<ParticipationInLegalEntity>) {
        fragment.viewModel.participationInLegalEntities.value = input
    }
}
