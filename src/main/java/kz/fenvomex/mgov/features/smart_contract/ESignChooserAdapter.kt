/*
 * Shows a list of strings as single-choice rows, each with a title and a radio button, and reports
 * the tapped row to an optional listener. Tapping either the row or its radio button stores that
 * row's position in the adapter. Every row is then rebound, so only the stored position shows as
 * checked and styled as selected.
 */
package kz.fenvomex.mgov.features.smart_contract

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.extensions.setTextAppearanceCompat
import kz.fenvomex.mgov.egov_android.utils.RecyclerViewItemClick

class ESignChooserAdapter(
    private val list: List<String>,
    private val listener: RecyclerViewItemClick<String>? = null
) : RecyclerView.Adapter<ESignChooserAdapter.ESignChooserViewHolder>() {
    /**
     * Index into list of the chosen row; -1 means nothing has been chosen yet.
     */
    private var selectedPosition = -1

    inner class ESignChooserViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: String, position: Int) = with(view) {
            val authItemTitle = findViewById<TextView>(R.id.authItemTitle)
            val authSelector = findViewById<RadioButton>(R.id.authSelector)

            authItemTitle.text = item

            // Style and check state are both recomputed on every bind, so a recycled view never
            // keeps the previous row's selection.
            val style = if (selectedPosition == position) R.style.MGovTextSelectedStyle else R.style.MGovTextStyle
            authItemTitle.setTextAppearanceCompat(style)
            authSelector.isChecked = selectedPosition == position
            authSelector.setOnClickListener {
                selectedItem()
            }

            setOnClickListener { selectedItem() }
        }

        fun selectedItem() {
            selectedPosition = adapterPosition

            listener?.onItemClick(adapterPosition, selectedItem.orEmpty())

            // Rebinds every row so the old choice clears: with row 0 chosen, tapping row 2 leaves
            // only row 2 checked and in the selected style.
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ESignChooserViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_item_auth_selector, parent, false)
        return ESignChooserViewHolder(view)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ESignChooserViewHolder, position: Int) {
        holder.bind(list[position], position)
    }

    private val selectedItem: String?
        get() {
            return if (selectedPosition != -1) list[selectedPosition] else null
        }
}
