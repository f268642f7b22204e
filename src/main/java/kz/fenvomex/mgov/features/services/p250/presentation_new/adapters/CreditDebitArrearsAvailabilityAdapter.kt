/*
 * Renders CreditDebitArrearsAvailability records as credit_debit_arrears_availability_item rows
 * via BaseMutableRecycleViewAdapter, which owns the list and the listener. Each row gets its
 * ordinal number, and a tap passes the item from getItemAtPosition and its index to the listener.
 */
package kz.fenvomex.mgov.features.services.p250.presentation_new.adapters

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseMutableRecycleViewAdapter
import kz.fenvomex.mgov.databinding.CreditDebitArrearsAvailabilityItemBinding
import kz.fenvomex.mgov.features.services.p250.data.CreditDebitArrearsAvailability

class CreditDebitArrearsAvailabilityAdapter(
        data: MutableList<CreditDebitArrearsAvailability>,
        onItemClickListener: BaseMutableRecycleViewAdapter.OnItemClickListener?
) : kz.fenvomex.mgov.common.presentation.base.BaseMutableRecycleViewAdapter<CreditDebitArrearsAvailability>(data, onItemClickListener) {


    override fun getLayoutIdForType(): Int = R.layout.credit_debit_arrears_availability_item


    @Suppress("UNCHECKED_CAST")
    override fun <K> getItemAtPosition(position: Int): K = data[position] as K


    override fun <K> initData(
        k: K,
        holder: kz.fenvomex.mgov.common.presentation.base.BaseMutableRecycleViewAdapter.ViewHolder,
        position: Int
    ) {
        holder.binding as CreditDebitArrearsAvailabilityItemBinding
        holder.binding.numberTextView.text = (position + 1).toString()

        holder.itemView.setOnClickListener {
            // The handler reads data again at tap time, at the position captured during binding.
            // With no listener the safe call skips the callback and the tap does nothing.
            onItemClickListener?.onItemClick(getItemAtPosition<K>(position), position)
        }
    }
}
