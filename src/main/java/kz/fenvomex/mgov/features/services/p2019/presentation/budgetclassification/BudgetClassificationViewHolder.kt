/*
 * Holds one budget classification row: onBind stores the item and shows its title, and the click
 * handler set once in init sends the stored item to whichever listener is attached at the time of
 * the tap.
 */
package kz.fenvomex.mgov.features.services.p2019.presentation.budgetclassification

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.features.services.p2019.presentation.model.BudgetClassificationData

class BudgetClassificationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Must be set by onBind before the row is tapped, or the click handler throws
     * UninitializedPropertyAccessException.
     */
    lateinit var data: BudgetClassificationData

    val textView: TextView = itemView.findViewById(R.id.text_view)
    var itemClickListener: BudgetClassificationClickListener? = null

    init {
        itemView.setOnClickListener {
            itemClickListener?.onItemSelected(data)
        }
    }

    fun onBind(data: BudgetClassificationData) {
        this.data = data
        textView.text = data.title
    }

    fun setClickListener(listener: BudgetClassificationClickListener) {
        this.itemClickListener = listener
    }

    /**
     * After recycling, taps do nothing until the adapter binds the row and sets the listener
     * again.
     */
    fun onViewRecycled() {
        itemClickListener = null
    }

}
