/*
 * Shows a map of options as a single-choice list of radio rows, each titled by text taken from the
 * option's type. The chosen map key lives in selectedPosition. It is seeded in init from the
 * preselected item, read by bind to set the text style and check state, and set again on each row
 * tap, which reports the tapped option to the listener and redraws every row.
 */
package kz.fenvomex.mgov.common.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.navigator.ScreenSelector
import kz.fenvomex.mgov.core.extensions.setTextAppearanceCompat
import kz.fenvomex.mgov.core.model.Option
import kz.fenvomex.mgov.egov_android.utils.RecyclerViewItemClick
import kz.fenvomex.mgov.features.document.data.ElectronicStorageDocumentType

class BottomSelectorAdapter<T>(private val options: Map<Int, T>, private val selectedItem: T? = null, private val listener: RecyclerViewItemClick<T>? = null) :
    RecyclerView.Adapter<BottomSelectorAdapter<T>.BottomSelectorViewHolder>() {

    /**
     * Key of the chosen option, or -1 when none. It is compared against row positions, so it only
     * matches a row when the keys equal the positions.
     */
    var selectedPosition: Int = -1

    init {
        // Preselect the key whose option equals the initially selected item
        if (selectedItem != null) {
            // Scans every key, so if several keys hold an equal option, the last one visited wins.
            // For example, {0:"A",1:"B"} with "B" selected gives 1.
            options.keys.forEach {
                if (options[it] == selectedItem)
                    selectedPosition = it
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BottomSelectorViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_item_auth_selector, parent, false)
        return BottomSelectorViewHolder(view)
    }

    override fun getItemCount(): Int = options.size

    override fun onBindViewHolder(holder: BottomSelectorViewHolder, position: Int) {
        // The row position is used as the map key, so options need keys 0 until size. An absent
        // key binds null, and no title text is set.
        holder.bind(options[position], position)
    }

    inner class BottomSelectorViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        fun bind(item: T?, position: Int) {
            val title = view.findViewById<TextView>(R.id.authItemTitle)
            val btn = view.findViewById<RadioButton>(R.id.authSelector)
            val textStyle = if (selectedPosition == position)
                R.style.MGovTextSelectedStyle
            else R.style.MGovTextStyle
            title.setTextAppearanceCompat(textStyle)
            // Only these four types set the title; any other item leaves the text untouched.
            if (item is ScreenSelector) {
                title.text = item.name
            } else if (item is ElectronicStorageDocumentType) {
                title.text = item.name?.text
            } else if (item is Option) {
                title.text = item.label?.text
            } else if (item is String) {
                title.text = item
            }

            btn.isChecked = selectedPosition == position
            btn.setOnClickListener { selectedItem() }
            view.setOnClickListener { selectedItem() }
        }

        fun selectedItem() {
            selectedPosition = adapterPosition
            // getValue throws if the tapped position is not a key. notifyDataSetChanged then
            // rebinds all rows, so the previously checked radio and its style are cleared.
            listener?.onItemClick(adapterPosition, options.getValue(selectedPosition))
            notifyDataSetChanged()
        }
    }


}
