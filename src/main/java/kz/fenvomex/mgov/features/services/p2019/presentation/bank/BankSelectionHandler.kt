/*
 * Callback receiving a chosen bank together with the list, reference or all, it came from.
 */
package kz.fenvomex.mgov.features.services.p2019.presentation.bank

import kz.fenvomex.mgov.features.services.p2019.domain.model.BankSelectionData

interface BankSelectionHandler {
    fun onBankSelected(
        bankSelectionData: BankSelectionData,
        bankSelectionType: BankSelectionType
    )
}
