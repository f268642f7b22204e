/*
 * Shows CashInfoOutsideKZ entries as cash_outside_item rows on BaseMutableRecycleViewAdapter,
 * whose data list and listener it reuses. Binding writes the row number, counted from one, and
 * sets a tap handler that reports the row's item and index.
 */
package kz.fenvomex.mgov.features.services.p250.presentation_new.adapters

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseMutableRecycleViewAdapter
import kz.fenvomex.mgov.databinding.CashOutsideItemBinding
import kz.fenvomex.mgov.features.services.p250.data.CashInfoOutsideKZ

class CashInfoOutsideKZAdapter(
    data: MutableList<CashInfoOutsideKZ>,
    onItemClickListener: BaseMutableRecycleViewAdapter.OnItemClickListener?
) : kz.fenvomex.mgov.common.presentation.base.BaseMutableRecycleViewAdapter<CashInfoOutsideKZ>(data, onItemClickListener) {


    override fun getLayoutIdForType(): Int = R.layout.cash_outside_item


    @Suppress("UNCHECKED_CAST")
    override fun <K> getItemAtPosition(position: Int): K = data[position] as K


    override fun <K> initData(
        k: K,
        holder: kz.fenvomex.mgov.common.presentation.base.BaseMutableRecycleViewAdapter.ViewHolder,
        position: Int
    ) {
        holder.binding as CashOutsideItemBinding
        holder.binding.numberTextView.text = (position + 1).toString()

        holder.itemView.setOnClickListener {
            onItemClickListener?.onItemClick(getItemAtPosition<K>(position), position)
        }
    }
}
