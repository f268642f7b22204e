/*
 * Lists CashInfoFragment.CashEntity items through BaseMutableRecycleViewAdapter, which keeps the
 * data list and the optional click listener. This subclass only names the cash_item layout,
 * returns items by index and fills each row.
 */
package kz.fenvomex.mgov.features.services.p250.presentation_new.adapters

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseMutableRecycleViewAdapter
import kz.fenvomex.mgov.databinding.CashItemBinding
import kz.fenvomex.mgov.features.services.p250.presentation_new.views.CashInfoFragment

class CashInfoAdapter(
        data: MutableList<CashInfoFragment.CashEntity>,
        onItemClickListener: BaseMutableRecycleViewAdapter.OnItemClickListener?
) : kz.fenvomex.mgov.common.presentation.base.BaseMutableRecycleViewAdapter<CashInfoFragment.CashEntity>(data, onItemClickListener) {


    override fun getLayoutIdForType(): Int = R.layout.cash_item


    @Suppress("UNCHECKED_CAST")
    override fun <K> getItemAtPosition(position: Int): K = data[position] as K


    override fun <K> initData(
        k: K,
        holder: kz.fenvomex.mgov.common.presentation.base.BaseMutableRecycleViewAdapter.ViewHolder,
        position: Int
    ) {
        // The bare cast smart-casts holder.binding for the next lines. It throws
        // ClassCastException if the holder carries another binding type.
        holder.binding as CashItemBinding
        // Position 0 shows "1" and position 2 shows "3".
        holder.binding.numberTextView.text = (position + 1).toString()

        holder.itemView.setOnClickListener {
            onItemClickListener?.onItemClick(getItemAtPosition<K>(position), position)
        }
    }
}
