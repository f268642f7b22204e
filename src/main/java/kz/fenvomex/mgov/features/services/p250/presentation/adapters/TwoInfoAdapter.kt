/*
 * Shows a numbered list of real estate or cash entries, each in the same row layout with two text
 * lines. Items are held as Any, and onBindViewHolder checks their type to fill the rows: location
 * and cadastral number for real estate, currency and sum for cash. The list is replaced whole
 * through the dataset setter or grown one item at a time with addItem.
 */
package kz.fenvomex.mgov.features.services.p250.presentation.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.features.services.p250.presentation.AddCashInfoFragment
import kz.fenvomex.mgov.features.services.p250.presentation.AddRealEstateFragment

class TwoInfoAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigning a new list redraws every row. Changing the list in place, other than through
     * addItem, sends no notification to the view.
     */
    var dataset: MutableList<Any> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun addItem(item: Any) {
        dataset.add(item)
        // The new item sits at the last index, so adding three items to an empty list notifies
        // positions 0, 1 and 2 in turn.
        notifyItemInserted(dataset.size - 1)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.p250_item_two_info, parent, false)
        return TwoInfoViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataset.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataset[position]
        if (holder is TwoInfoViewHolder) {
            // The label is 1-based: the row at position 0 shows number 1.
            holder.numberTextView.text = "Номер: ${position+1}"
            if (item is AddRealEstateFragment.RealEstate) {
                holder.oneInfoTextView.text = item.location
                holder.secondInfoTextView.text = item.cadastrialNumber
            }
            if (item is AddCashInfoFragment.CashEntity) {
                holder.oneInfoTextView.text = item.currency
                holder.secondInfoTextView.text = "${item.sum}"
            }
        }
    }

    inner class TwoInfoViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        var numberTextView: TextView = itemView.findViewById(R.id.numberTextView)
        var oneInfoTextView: TextView = itemView.findViewById(R.id.firstInfoTextView)
        var secondInfoTextView: TextView = itemView.findViewById(R.id.secondInfoTextView)

    }
}
