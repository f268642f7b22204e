/*
 * Displays EstateInfoFragment.EstateInfo items in real_estate_item rows using
 * BaseMutableRecycleViewAdapter, which stores the list and listener passed in. Binding sets the
 * row's number, counted from one, and a tap sends that row's item and index to the listener.
 */
package kz.fenvomex.mgov.features.services.p250.presentation_new.adapters

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseMutableRecycleViewAdapter
import kz.fenvomex.mgov.databinding.RealEstateItemBinding
import kz.fenvomex.mgov.features.services.p250.presentation_new.views.EstateInfoFragment

class EstateInfoAdapter(
        data: MutableList<EstateInfoFragment.EstateInfo>,
        onItemClickListener: BaseMutableRecycleViewAdapter.OnItemClickListener?
) : kz.fenvomex.mgov.common.presentation.base.BaseMutableRecycleViewAdapter<EstateInfoFragment.EstateInfo>(data, onItemClickListener) {


    override fun getLayoutIdForType(): Int = R.layout.real_estate_item


    @Suppress("UNCHECKED_CAST")
    override fun <K> getItemAtPosition(position: Int): K = data[position] as K


    override fun <K> initData(
        k: K,
        holder: kz.fenvomex.mgov.common.presentation.base.BaseMutableRecycleViewAdapter.ViewHolder,
        position: Int
    ) {
        holder.binding as RealEstateItemBinding
        holder.binding.numberTextView.text = (position + 1).toString()

        holder.itemView.setOnClickListener {
            onItemClickListener?.onItemClick(getItemAtPosition<K>(position), position)
        }
    }
}
