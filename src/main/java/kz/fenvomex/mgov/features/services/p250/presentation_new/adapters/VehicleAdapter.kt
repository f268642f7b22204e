/*
 * Shows VehicleEntity entries as numbered rows from a mutable list. Each bound row carries its
 * number and a click that returns the VehicleEntity at its position.
 */
package kz.fenvomex.mgov.features.services.p250.presentation_new.adapters

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseMutableRecycleViewAdapter
import kz.fenvomex.mgov.databinding.VehicleItemBinding
import kz.fenvomex.mgov.features.services.p250.presentation_new.views.VehiclesInfoFragment.VehicleEntity

class VehicleAdapter(data: MutableList<VehicleEntity>, onItemClickListener: OnItemClickListener?) :
    BaseMutableRecycleViewAdapter<VehicleEntity>(data, onItemClickListener) {

    override fun <K> getItemAtPosition(position: Int): K? {
        return data!![position] as K
    }

    override fun <K> initData(k: K, holder: ViewHolder, position: Int) {
        (holder.binding as VehicleItemBinding).apply {
            numberTextView.text = (position + 1).toString()
            // The handler is set inside apply, where this is the binding, so the
            // this@VehicleAdapter label reaches the adapter's getItemAtPosition; the type argument
            // fixes the returned item as VehicleEntity.
            holder.itemView.setOnClickListener {
                if (onItemClickListener != null) onItemClickListener!!.onItemClick(this@VehicleAdapter.getItemAtPosition<VehicleEntity>(position), position)
            }
        }
    }

    override fun getLayoutIdForType(): Int {
        return R.layout.vehicle_item
    }
}
