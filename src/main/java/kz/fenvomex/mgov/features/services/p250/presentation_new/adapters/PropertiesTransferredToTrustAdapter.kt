/*
 * Shows a list of trust-transferred property records as numbered rows. The base adapter inflates
 * the layout named by getLayoutIdForType and then calls initData for each row. initData writes the
 * row number and sets a click that hands the record at that position back through the listener.
 */
package kz.fenvomex.mgov.features.services.p250.presentation_new.adapters

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseMutableRecycleViewAdapter
import kz.fenvomex.mgov.databinding.PropertiesTransferredToTrustItemBinding
import kz.fenvomex.mgov.features.services.p250.data.PropertiesTransferredToTrust

class PropertiesTransferredToTrustAdapter(data: List<PropertiesTransferredToTrust>, onItemClickListener: OnItemClickListener?) :
    BaseMutableRecycleViewAdapter<PropertiesTransferredToTrust>(data, onItemClickListener) {

    override fun getLayoutIdForType(): Int {
        return R.layout.properties_transferred_to_trust_item
    }

    override fun <K> getItemAtPosition(position: Int): K? {
        return data!![position] as K
    }

    override fun <K> initData(k: K, holder: ViewHolder, position: Int) {
        with((holder.binding as PropertiesTransferredToTrustItemBinding)) {
            // Numbering starts at 1, so the row at position 0 shows "1" and position 4 shows "5".
            numberTextView.text = (position + 1).toString()
        }
        holder.itemView.setOnClickListener {
            if (onItemClickListener != null) onItemClickListener!!.onItemClick(this.getItemAtPosition(position), position)
        }
    }

}
