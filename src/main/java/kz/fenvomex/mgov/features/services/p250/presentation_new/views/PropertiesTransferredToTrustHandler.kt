/*
 * Serves as a callback for a list of PropertiesTransferredToTrust items, and assigns it to
 * propertiesTransferredToTrustList on the fragment's view model.
 */
package kz.fenvomex.mgov.features.services.p250.presentation_new.views

import kz.fenvomex.mgov.features.services.p250.data.PropertiesTransferredToTrust

internal class PropertiesTransferredToTrustHandler(private val fragment: P250MainScreenFragmentNew) :
    (MutableList<PropertiesTransferredToTrust>) -> Unit {
    override fun invoke(input: MutableList<PropertiesTransferredToTrust>) {
        fragment.viewModel.propertiesTransferredToTrustList.value = input
    }
}
