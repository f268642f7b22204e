/*
 * Renders ParticipationInConstruction records as participation_in_construction_item rows on
 * BaseMutableRecycleViewAdapter, which keeps the data and listener given to the constructor.
 * Binding writes the row number, counted from one, and attaches a click handler that sends the
 * row's item and index onward.
 */
package kz.fenvomex.mgov.features.services.p250.presentation_new.adapters

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseMutableRecycleViewAdapter
import kz.fenvomex.mgov.databinding.ParticipationInConstructionItemBinding
import kz.fenvomex.mgov.features.services.p250.data.ParticipationInConstruction

class ParticipationInConstructionAdapter(
        data: MutableList<ParticipationInConstruction>,
        onItemClickListener: BaseMutableRecycleViewAdapter.OnItemClickListener?
) : kz.fenvomex.mgov.common.presentation.base.BaseMutableRecycleViewAdapter<ParticipationInConstruction>(data, onItemClickListener) {


    override fun getLayoutIdForType(): Int = R.layout.participation_in_construction_item


    @Suppress("UNCHECKED_CAST")
    override fun <K> getItemAtPosition(position: Int): K = data[position] as K


    override fun <K> initData(
        k: K,
        holder: kz.fenvomex.mgov.common.presentation.base.BaseMutableRecycleViewAdapter.ViewHolder,
        position: Int
    ) {
        holder.binding as ParticipationInConstructionItemBinding
        holder.binding.numberTextView.text = (position + 1).toString()

        holder.itemView.setOnClickListener {
            onItemClickListener?.onItemClick(getItemAtPosition<K>(position), position)
        }
    }
}
