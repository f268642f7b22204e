/*
 * Puts InvestmentGolds items into investment_golds_item rows on BaseMutableRecycleViewAdapter,
 * which owns the data list and the click listener. Each row shows its number counted from one, and
 * a tap hands its item and position to the listener.
 */
package kz.fenvomex.mgov.features.services.p250.presentation_new.adapters

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseMutableRecycleViewAdapter
import kz.fenvomex.mgov.databinding.InvestmentGoldsItemBinding
import kz.fenvomex.mgov.features.services.p250.data.InvestmentGolds

class InvestmentGoldAdapter(
        data: MutableList<InvestmentGolds>,
        onItemClickListener: BaseMutableRecycleViewAdapter.OnItemClickListener?
) : kz.fenvomex.mgov.common.presentation.base.BaseMutableRecycleViewAdapter<InvestmentGolds>(data, onItemClickListener) {


    override fun getLayoutIdForType(): Int = R.layout.investment_golds_item


    @Suppress("UNCHECKED_CAST")
    override fun <K> getItemAtPosition(position: Int): K = data[position] as K


    override fun <K> initData(
        k: K,
        holder: kz.fenvomex.mgov.common.presentation.base.BaseMutableRecycleViewAdapter.ViewHolder,
        position: Int
    ) {
        holder.binding as InvestmentGoldsItemBinding
        holder.binding.numberTextView.text = (position + 1).toString()

        holder.itemView.setOnClickListener {
            // With a null listener the safe call skips the callback. Otherwise the item is read
            // from data at the bound position when the row is tapped.
            onItemClickListener?.onItemClick(getItemAtPosition<K>(position), position)
        }
    }
}
