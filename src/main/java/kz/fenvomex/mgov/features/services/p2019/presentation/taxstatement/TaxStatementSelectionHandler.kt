package kz.fenvomex.mgov.features.services.p2019.presentation.taxstatement

import kz.fenvomex.mgov.features.services.p2019.domain.model.TaxStructureData

/**
 * Receives the TaxStructureData the user has selected.
 */
interface TaxStatementSelectionHandler {
    fun onTaxStatementSelected(taxStructureData: TaxStructureData)
}
