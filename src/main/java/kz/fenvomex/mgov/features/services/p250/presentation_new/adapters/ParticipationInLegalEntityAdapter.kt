/*
 * Shows ParticipationInLegalEntity items as participation_in_legal_entity_item rows through
 * BaseMutableRecycleViewAdapter, which stores the list and the optional listener. Each row
 * displays its number counted from one, and a tap reports the item and its position.
 */
package kz.fenvomex.mgov.features.services.p250.presentation_new.adapters

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseMutableRecycleViewAdapter
import kz.fenvomex.mgov.databinding.ParticipationInLegalEntityItemBinding
import kz.fenvomex.mgov.features.services.p250.data.ParticipationInLegalEntity

class ParticipationInLegalEntityAdapter(
        data: MutableList<ParticipationInLegalEntity>,
        onItemClickListener: BaseMutableRecycleViewAdapter.OnItemClickListener?
) : kz.fenvomex.mgov.common.presentation.base.BaseMutableRecycleViewAdapter<ParticipationInLegalEntity>(data, onItemClickListener) {


    override fun getLayoutIdForType(): Int = R.layout.participation_in_legal_entity_item


    @Suppress("UNCHECKED_CAST")
    override fun <K> getItemAtPosition(position: Int): K = data[position] as K


    override fun <K> initData(
            k: K,
            holder: kz.fenvomex.mgov.common.presentation.base.BaseMutableRecycleViewAdapter.ViewHolder,
            position: Int
    ) {
        // The cast smart-casts the binding for the next line. It throws if the holder carries
        // another binding type.
        holder.binding as ParticipationInLegalEntityItemBinding
        holder.binding.numberTextView.text = (position + 1).toString()

        holder.itemView.setOnClickListener {
            // The listener receives the item read from data at tap time, at the bound position.
            onItemClickListener?.onItemClick(getItemAtPosition<K>(position), position)
        }
    }
}
