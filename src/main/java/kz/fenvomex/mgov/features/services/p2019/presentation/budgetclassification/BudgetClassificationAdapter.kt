/*
 * Shows budget classification items in a RecyclerView, one row per item, and gives each row the
 * click listener passed in. The whole list is replaced through setData, which redraws every row.
 * Holders drop their listener when recycled and get it back on the next bind.
 */
package kz.fenvomex.mgov.features.services.p2019.presentation.budgetclassification

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.features.services.p2019.presentation.model.BudgetClassificationData

class BudgetClassificationAdapter(
    private val itemClickListener: BudgetClassificationClickListener
) : RecyclerView.Adapter<BudgetClassificationViewHolder>() {

    private var budgetClassificationList: MutableList<BudgetClassificationData> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BudgetClassificationViewHolder {
        return BudgetClassificationViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.item_budget_classification,
                    parent, false
                )
        )
    }

    override fun onBindViewHolder(holder: BudgetClassificationViewHolder, position: Int) {
        holder.onBind(budgetClassificationList[position])
        // The listener is set again on every bind because onViewRecycled clears it from the
        // holder.
        holder.setClickListener(itemClickListener)
    }

    override fun getItemCount(): Int {
        return budgetClassificationList.size
    }

    override fun onViewRecycled(holder: BudgetClassificationViewHolder) {
        super.onViewRecycled(holder)
        holder.onViewRecycled()
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list don't
     * show until setData is called again; notifyDataSetChanged then redraws all rows without item
     * animations.
     */
    fun setData(data: List<BudgetClassificationData>) {
        budgetClassificationList.clear()
        budgetClassificationList.addAll(data)
        notifyDataSetChanged()
    }

}
