/*
 * Renders securities records as numbered rows in the same way. initData fills each row from its
 * position alone and reports clicks with the matching record, while getLayoutIdForType names the
 * row layout the base adapter inflates.
 */
package kz.fenvomex.mgov.features.services.p250.presentation_new.adapters

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseMutableRecycleViewAdapter
import kz.fenvomex.mgov.databinding.SecuritiesAvailabilityItemBinding
import kz.fenvomex.mgov.features.services.p250.data.SecuritiesAvailability

class SecuritiesAvailabilityAdapter(data: List<SecuritiesAvailability>, onItemClickListener: OnItemClickListener?) :
    BaseMutableRecycleViewAdapter<SecuritiesAvailability>(data, onItemClickListener) {

    override fun <K> getItemAtPosition(position: Int): K? {
        return data!![position] as K
    }

    override fun <K> initData(k: K, holder: ViewHolder, position: Int) {
        (holder.binding as SecuritiesAvailabilityItemBinding).apply {
            numberTextView.text = (position + 1).toString()
        }

        // The listener is read when the click happens, not when the row is bound, so a listener
        // set after binding is still the one called.
        holder.itemView.setOnClickListener {
            if (onItemClickListener != null) onItemClickListener!!.onItemClick(this.getItemAtPosition(position), position)
        }
    }

    override fun getLayoutIdForType(): Int {
        return R.layout.securities_availability_item
    }
}
