/*
 * Shows the title of a TaxStructureData in a list row and reports taps on that row, with the bound
 * item, to a TaxStructureClickListener.
 */
package kz.fenvomex.mgov.features.services.p2019.presentation.taxstatement

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.features.services.p2019.domain.model.TaxStructureData

class RevenueAuthorityViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    val textView: TextView = itemView.findViewById(R.id.text_view)
    /**
     * Set by onBind, so a tap before the first bind throws UninitializedPropertyAccessException.
     */
    lateinit var data: TaxStructureData
    var taxStructureListener: TaxStructureClickListener? = null

    /**
     * The handler reads data and the listener when the tap happens, so a recycled, rebound holder
     * reports its new item, and a null listener makes the tap do nothing.
     */
    init {
        itemView.setOnClickListener {
            taxStructureListener?.onTaxStructureClicked(data)
        }
    }

    fun setClickListener(listener: TaxStructureClickListener) {
        taxStructureListener = listener
    }

    fun onBind(data: TaxStructureData) {
        this.data = data
        textView.text = data.title
    }
}
