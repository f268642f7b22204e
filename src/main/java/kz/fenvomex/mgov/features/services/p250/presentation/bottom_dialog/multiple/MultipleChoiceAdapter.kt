/*
 * Shows checkable rows in a RecyclerView. Each checkbox change is written straight back into the
 * matching item in dataSet, so dataSet itself holds the current selection for whoever reads it
 * afterwards.
 */
package kz.fenvomex.mgov.features.services.p250.presentation.bottom_dialog.multiple

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.features.services.p250.presentation.adapters.BaseViewHolder

class MultipleChoiceAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var dataSet: MutableList<MultipleChoiceItem> = mutableListOf()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_picker_multiple, parent, false)
        return MultipleChoiceViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? MultipleChoiceViewHolder)?.bind(dataSet[position])
    }

    inner class MultipleChoiceViewHolder(itemView: View) : BaseViewHolder<MultipleChoiceItem>(itemView) {
        init {
            // The listener is set once per holder. It finds the row through bindingAdapterPosition
            // when the change happens, so a recycled holder updates whichever item it shows at
            // that moment.
            itemView.findViewById<CheckBox>(R.id.pickerCheckBox).setOnCheckedChangeListener { compoundButton, b ->
                dataSet[bindingAdapterPosition].isChecked = b
            }
        }

        override fun bind(item: MultipleChoiceItem) {
            itemView.findViewById<TextView>(R.id.pickerItemLabelTextView).text = item.text
            itemView.findViewById<CheckBox>(R.id.pickerCheckBox).isChecked = item.isChecked
            // A null hint becomes an empty hint, so a recycled row does not keep the previous
            // item's hint.
            itemView.findViewById<TextView>(R.id.pickerHintTextView).hint = item.hint ?: ""
        }
    }
}
