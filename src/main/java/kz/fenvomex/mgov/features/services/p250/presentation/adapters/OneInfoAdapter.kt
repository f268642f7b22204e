/*
 * Shows a numbered list of job places, one row per entry, all in one row layout. Entries sit in
 * dataset; replacing it redraws the whole list, while addItem appends one entry and animates only
 * that row.
 */
package kz.fenvomex.mgov.features.services.p250.presentation.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.features.services.p250.presentation.AddJobSpaceFragment

class OneInfoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Typed as Any, so binding checks each entry's type; only this setter and addItem report
     * changes to the RecyclerView.
     */
    var dataset: MutableList<Any> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun addItem(item: AddJobSpaceFragment.JobEntity) {
        dataset.add(item)
        // The new item is last: with three items before the call, it lands at index 3.
        notifyItemInserted(dataset.size - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored, so each row gets the same layout and holder.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.p250_item_one_info, parent, false)
        return OneInfoViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataset[position]
        // Проверяем тип view holder'а
        when (holder) {
            is OneInfoViewHolder -> {
                // Устанавливаем номер
                holder.numberTextView.text = "Номер: ${position + 1}"
                // Проверяем тип item'а и связываем данные
                when (item) {
                    is AddJobSpaceFragment.JobEntity -> {
                        // Only JobEntity entries set this line; entries of other types leave it as
                        // it was last bound.
                        holder.oneInfoTextView.text = "Место работы: ${item.place}"
                    }
                }
            }
        }
    }

    override fun getItemCount() = dataset.size

    inner class OneInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var numberTextView: TextView = itemView.findViewById(R.id.numberTextView)
        var oneInfoTextView: TextView = itemView.findViewById(R.id.firstInfoTextView)
    }
}
