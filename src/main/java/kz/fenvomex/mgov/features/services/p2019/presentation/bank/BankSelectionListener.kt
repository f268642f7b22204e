/*
 * Callback the view holder invokes with the bank row a user tapped.
 */
package kz.fenvomex.mgov.features.services.p2019.presentation.bank

import kz.fenvomex.mgov.features.services.p2019.domain.model.BankSelectionData

interface BankSelectionListener {
    fun onBankSelected(bankSelectionData: BankSelectionData)
}
