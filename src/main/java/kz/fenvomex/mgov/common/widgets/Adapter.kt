/*
 * Shows a list of strings as single-choice rows, each with a title and a radio button. The
 * selection lives in selectedPosition, which all view holders share. A tap on a row or its radio
 * stores the position, tells the optional listener the position and item, then rebinds every row.
 * After that only the chosen row shows as checked with the selected text style.
 */
package kz.fenvomex.mgov.common.widgets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.extensions.setTextAppearanceCompat
import kz.fenvomex.mgov.egov_android.utils.RecyclerViewItemClick

class Adapter(
    private val list: List<String>,
    private val listener: RecyclerViewItemClick<String>? = null
) : RecyclerView.Adapter<Adapter.AuthSelectorViewHolder>() {

    /**
     * -1 means nothing is selected; no position matches it, so every row starts unchecked.
     */
    private var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AuthSelectorViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_item_bottom_sheet_selector, parent, false)
            return AuthSelectorViewHolder(view)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: AuthSelectorViewHolder, position: Int) {
        holder.bind(list[position], position)
    }


    inner class AuthSelectorViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        fun bind(item: String, position: Int) {
            with(view) {
                val title = findViewById<TextView>(R.id.title)
                val button = findViewById<RadioButton>(R.id.selector)

                title.text = item


                // Style and check state are set on every bind from selectedPosition alone, so
                // recycled views do not keep an old selection.
                title.setTextAppearanceCompat(if (selectedPosition == position) R.style.MGovTextSelectedStyle else R.style.MGovTextStyle)
                button.isChecked = selectedPosition == position

                // The radio and the whole row share one handler, so a tap anywhere on the row
                // selects it.
                button.setOnClickListener { selectedItem() }
                view.setOnClickListener { selectedItem() }
            }
        }

        private fun selectedItem() {
            // The position is read at tap time; it is NO_POSITION while the holder is being
            // removed, and such taps are ignored.
            val pos = adapterPosition
            if (pos == RecyclerView.NO_POSITION) return
            selectedPosition = pos
            listener?.onItemClick(pos, list[pos])
            // A full refresh is needed so the previously selected row is rebound unchecked.
            notifyDataSetChanged()
        }
    }
}
