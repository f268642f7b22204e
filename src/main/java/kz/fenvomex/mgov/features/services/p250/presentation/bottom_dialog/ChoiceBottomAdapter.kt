/*
 * Lists choice items for the bottom sheet and narrows them by a text query. setDataSet stores the
 * full list twice: once as the shown list and once as the source that filter always searches.
 * Because each query rebuilds the shown list from that source, successive queries never compound.
 * Tapping a row passes the item at that row of the shown list to callback.
 */
package kz.fenvomex.mgov.features.services.p250.presentation.bottom_dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.util.Locale

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.features.services.p250.presentation.adapters.BaseViewHolder

class ChoiceBottomAdapter : RecyclerView.Adapter<ChoiceBottomAdapter.ChoiceViewHolder>() {

    /**
     * These are the rows currently displayed; after filter they may be a subset of realSet.
     */
    private var dataSet: List<BottomChoiceItem> = mutableListOf()
    private var realSet: List<BottomChoiceItem> = mutableListOf()
    var callback: ((BottomChoiceItem) -> Unit)? = null

    /**
     * This must run before filter is useful, since filter reads only realSet, which starts empty.
     */
    fun setDataSet(dataset: List<BottomChoiceItem>) {
        dataSet = dataset
        realSet = dataset
        notifyDataSetChanged()
    }

    fun filter(query: String) {
        dataSet = findByFilter(query)
        notifyDataSetChanged()
    }

    // Case-insensitive substring match against the full, unfiltered list
    private fun findByFilter(query: String): ArrayList<BottomChoiceItem> {
        val result: ArrayList<BottomChoiceItem> = ArrayList()
        realSet.forEach {
            // Both sides are lowercased with the default locale, so the query "ab" matches the
            // text "Cab". An empty query matches every item.
            if (it.text.lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault()))) {
                result.add(it)
            }
        }
        return result
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChoiceViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_bottom_choice, parent, false
        )
        return ChoiceViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onBindViewHolder(holder: ChoiceViewHolder, position: Int) {
        holder.bind(dataSet[position])
    }

    inner class ChoiceViewHolder(itemView: View) : BaseViewHolder<BottomChoiceItem>(itemView) {
        init {
            // The item is looked up at click time, so after a filter the tap returns the filtered
            // row shown there, not the row first bound to this holder.
            itemView.setOnClickListener {
                callback?.invoke(
                    dataSet[adapterPosition]
                )
            }
        }

        override fun bind(item: BottomChoiceItem) {
            itemView.findViewById<TextView>(R.id.textChoiceItem).text = item.text
        }
    }
}
