/*
 * Shows OtherProperty entries in other_property_item rows via BaseMutableRecycleViewAdapter,
 * reusing its stored list and listener. The subclass names the layout, returns items by index
 * without a type check, and binds each row's number and tap handler.
 */
package kz.fenvomex.mgov.features.services.p250.presentation_new.adapters

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseMutableRecycleViewAdapter
import kz.fenvomex.mgov.databinding.OtherPropertyItemBinding
import kz.fenvomex.mgov.features.services.p250.data.OtherProperty

class OtherPropertyAdapter(
        data: MutableList<OtherProperty>,
        onItemClickListener: BaseMutableRecycleViewAdapter.OnItemClickListener?
) : kz.fenvomex.mgov.common.presentation.base.BaseMutableRecycleViewAdapter<OtherProperty>(data, onItemClickListener) {


    override fun getLayoutIdForType(): Int = R.layout.other_property_item


    @Suppress("UNCHECKED_CAST")
    override fun <K> getItemAtPosition(position: Int): K = data[position] as K


    override fun <K> initData(
        k: K,
        holder: kz.fenvomex.mgov.common.presentation.base.BaseMutableRecycleViewAdapter.ViewHolder,
        position: Int
    ) {
        // Throws ClassCastException if the holder carries another binding type.
        holder.binding as OtherPropertyItemBinding
        // Numbering starts at one: position 0 reads "1" and position 9 reads "10".
        holder.binding.numberTextView.text = (position + 1).toString()

        holder.itemView.setOnClickListener {
            onItemClickListener?.onItemClick(getItemAtPosition<K>(position), position)
        }
    }
}
