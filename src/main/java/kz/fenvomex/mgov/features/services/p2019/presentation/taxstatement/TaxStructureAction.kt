package kz.fenvomex.mgov.features.services.p2019.presentation.taxstatement

import kz.fenvomex.mgov.features.services.p2019.domain.model.TaxStructureData

/**
 * The two results of picking a tax structure: open a child level described by a JSON string, or
 * return the chosen item.
 */
sealed class TaxStructureAction {
    data class ShowChild(val jsonDataString: String) : TaxStructureAction()
    data class ReturnResult(val data: TaxStructureData) : TaxStructureAction()
}
