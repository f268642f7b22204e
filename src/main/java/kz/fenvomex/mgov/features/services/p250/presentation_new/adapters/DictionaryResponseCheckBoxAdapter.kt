/*
 * Shows DictionaryResponse items as single-choice radio rows on BaseRecycleViewAdapter. It keeps
 * the chosen id in currentSelectedId and its row in lastSelectedIndex, and a click reports the
 * item before redrawing the previously chosen row.
 */
package kz.fenvomex.mgov.features.services.p250.presentation_new.adapters

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseRecycleViewAdapter
import kz.fenvomex.mgov.databinding.DictionaryResponseCheckableItemBinding
import kz.fenvomex.mgov.features.services.p250.data.DictionaryResponse

class DictionaryResponseCheckBoxAdapter(
    data: MutableList<DictionaryResponse> ,
    onItemClickListener: BaseRecycleViewAdapter.OnItemClickListener?,
    var currentSelectedId : String?
) : kz.fenvomex.mgov.common.presentation.base.BaseRecycleViewAdapter<DictionaryResponse>(data, onItemClickListener) {

    var lastSelectedIndex : Int? = null

    override fun getLayoutIdForType(): Int = R.layout.dictionary_response_checkable_item


    @Suppress("UNCHECKED_CAST")
    override fun <K> getItemAtPosition(position: Int): K = data[position] as K


    override fun <K> initData(
        k: K,
        holder: kz.fenvomex.mgov.common.presentation.base.BaseRecycleViewAdapter.ViewHolder,
        position: Int
    ) {
        val dictionaryResponse = k as DictionaryResponse
        holder.binding as DictionaryResponseCheckableItemBinding
        // A null currentSelectedId gives null, which is not equal to 0, so every row starts
        // unchecked.
        holder.binding.radioButton.isChecked = currentSelectedId?.compareTo(dictionaryResponse.id) == 0

        holder.binding.radioButton.setOnClickListener {
            onItemClickListener?.onItemClick(dictionaryResponse, position)
            // Example: with ids a, b and c and b chosen, tapping c finds the old row by id,
            // because lastSelectedIndex is still null, and refreshes row 1. It then stores c and
            // 2, so the later rebind draws row 1 unchecked. Tapping c again changes nothing.
            if ( lastSelectedIndex == null || lastSelectedIndex != position){

                (lastSelectedIndex ?: data.indexOfFirst { it.id == currentSelectedId }.takeIf { it >= 0 })
                    ?.let { notifyItemChanged(it) }
                currentSelectedId = dictionaryResponse.id
                lastSelectedIndex = position

            }
        }
    }
}
