package kz.fenvomex.mgov.features.services.p2019.presentation.taxstatement

import kz.fenvomex.mgov.features.services.p2019.domain.model.TaxStructureData

/**
 * Receives the item bound to a tapped RevenueAuthorityViewHolder row.
 */
interface TaxStructureClickListener {
    fun onTaxStructureClicked(data: TaxStructureData)
}
