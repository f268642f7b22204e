/*
 * Backs a RecyclerView of TaxStructureData rows. Each holder is inflated from item_tax_structure,
 * and taps are forwarded to the listener given at construction.
 */
package kz.fenvomex.mgov.features.services.p2019.presentation.taxstatement

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.features.services.p2019.domain.model.TaxStructureData

class TaxStructuresAdapter(
        private val taxStructureListener: TaxStructureClickListener
) : RecyclerView.Adapter<RevenueAuthorityViewHolder>() {

    /**
     * Owned by the adapter. setData replaces its contents, and it holds the only items that are
     * displayed.
     */
    private val taxStructureDataList = mutableListOf<TaxStructureData>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RevenueAuthorityViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_tax_structure, parent, false)
        return RevenueAuthorityViewHolder(view)
    }

    override fun onBindViewHolder(holder: RevenueAuthorityViewHolder, position: Int) {
        // Set again on every bind, so recycled holders always report taps to this adapter's
        // listener.
        holder.setClickListener(taxStructureListener)
        holder.onBind(taxStructureDataList[position])
    }

    override fun getItemCount(): Int = taxStructureDataList.size

    /**
     * The elements are copied in, so later changes to the caller's list do not show until setData
     * is called again. notifyDataSetChanged then redraws every row, since no diff is computed.
     */
    fun setData(data: List<TaxStructureData>) {
        taxStructureDataList.clear()
        taxStructureDataList.addAll(data)
        notifyDataSetChanged()
    }
}
