/*
 * Lists IntellectualProperties entries as intellectual_properties_item rows through
 * BaseMutableRecycleViewAdapter, which keeps the list and the optional listener. Each bound row
 * shows its number, counted from one, and forwards taps with the item and position.
 */
package kz.fenvomex.mgov.features.services.p250.presentation_new.adapters

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseMutableRecycleViewAdapter
import kz.fenvomex.mgov.databinding.IntellectualPropertiesItemBinding
import kz.fenvomex.mgov.features.services.p250.data.IntellectualProperties

class IntellectualPropertiesAdapter(
        data: MutableList<IntellectualProperties>,
        onItemClickListener: BaseMutableRecycleViewAdapter.OnItemClickListener?
) : kz.fenvomex.mgov.common.presentation.base.BaseMutableRecycleViewAdapter<IntellectualProperties>(data, onItemClickListener) {


    override fun getLayoutIdForType(): Int = R.layout.intellectual_properties_item


    @Suppress("UNCHECKED_CAST")
    override fun <K> getItemAtPosition(position: Int): K = data[position] as K


    override fun <K> initData(
        k: K,
        holder: kz.fenvomex.mgov.common.presentation.base.BaseMutableRecycleViewAdapter.ViewHolder,
        position: Int
    ) {
        // Casting the binding checks its type and smart-casts it, so numberTextView can be reached
        // on the next line.
        holder.binding as IntellectualPropertiesItemBinding
        // The third row, at position 2, shows "3".
        holder.binding.numberTextView.text = (position + 1).toString()

        holder.itemView.setOnClickListener {
            onItemClickListener?.onItemClick(getItemAtPosition<K>(position), position)
        }
    }
}
