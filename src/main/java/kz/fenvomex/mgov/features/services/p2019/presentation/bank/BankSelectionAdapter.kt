/*
 * Shows a list of banks in a RecyclerView, one `item_bank_selection` row per entry. Each row is
 * bound with the listener received at construction. `setData` replaces the whole list, and
 * recycling is forwarded to the row holder.
 */
package kz.fenvomex.mgov.features.services.p2019.presentation.bank

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.features.services.p2019.domain.model.BankSelectionData

class BankSelectionAdapter(private val bankSelectionListener: BankSelectionListener) :
    RecyclerView.Adapter<BankSelectionViewHolder>() {

    /**
     * The adapter's own list is filled by copying in setData, so later changes to the caller's
     * list do not reach the rows.
     */
    private val bankSelectionList = mutableListOf<BankSelectionData>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankSelectionViewHolder {
        return BankSelectionViewHolder(LayoutInflater.from(parent.context).inflate(
            R.layout.item_bank_selection, parent, false))
    }

    override fun onBindViewHolder(holder: BankSelectionViewHolder, position: Int) {
        holder.onBind(bankSelectionList[position], bankSelectionListener)
    }

    override fun onViewRecycled(holder: BankSelectionViewHolder) {
        super.onViewRecycled(holder)
        // The holder's own cleanup runs after the base recycling call.
        holder.onViewRecycled()
    }

    override fun getItemCount(): Int = bankSelectionList.size

    /**
     * Clearing and refilling followed by a full refresh redraws every row without diffing; an
     * empty list empties the view.
     */
    fun setData(data: List<BankSelectionData>) {
        bankSelectionList.clear()
        bankSelectionList.addAll(data)
        notifyDataSetChanged()
    }
}
