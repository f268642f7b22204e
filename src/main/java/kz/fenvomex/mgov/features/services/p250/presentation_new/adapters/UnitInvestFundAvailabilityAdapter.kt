/*
 * Lists unit investment fund records as numbered rows. The base adapter inflates the layout from
 * getLayoutIdForType and calls initData for each row, which sets the row number and attaches a
 * click that reports that record and its position.
 */
package kz.fenvomex.mgov.features.services.p250.presentation_new.adapters

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseMutableRecycleViewAdapter
import kz.fenvomex.mgov.databinding.UnitInvestFundAvailabilityItemBinding
import kz.fenvomex.mgov.features.services.p250.data.UnitInvestFundAvailability

class UnitInvestFundAvailabilityAdapter(data: List<UnitInvestFundAvailability>, onItemClickListener: OnItemClickListener?) :
    BaseMutableRecycleViewAdapter<UnitInvestFundAvailability>(data, onItemClickListener) {

    /**
     * Casts the stored record to whatever type the caller asks for. data!! throws if the list is
     * null, and indexing throws for a position outside the list.
     */
    override fun <K> getItemAtPosition(position: Int): K? {
        return data!![position] as K
    }

    override fun <K> initData(k: K, holder: ViewHolder, position: Int) {
        (holder.binding as UnitInvestFundAvailabilityItemBinding).apply {
            numberTextView.text = (position + 1).toString()
        }

        holder.itemView.setOnClickListener {
            if (onItemClickListener != null) onItemClickListener!!.onItemClick(this.getItemAtPosition(position), position)
        }
    }

    override fun getLayoutIdForType(): Int {
        return R.layout.unit_invest_fund_availability_item
    }
}
