/*
 * Shows auth-method labels as single-choice radio rows and reports the chosen method as a screen
 * key. One selectedPosition field is shared by every view holder. It starts from targetScreen,
 * changes on each tap, and rebinding restyles all rows from it. Keys come from the row index
 * alone, not the label text, so the list order must match the 0–3 mapping used in init and
 * getSelectedItem.
 */
package kz.fenvomex.mgov.features.auth.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.extensions.setTextAppearanceCompat
import kz.fenvomex.mgov.egov_android.utils.RecyclerViewItemClick

class AuthSelectorAdapter(
    private val list: List<String>,
    private val targetScreen: String? = null,
    private val listener: RecyclerViewItemClick<String>? = null,
) :
    RecyclerView.Adapter<AuthSelectorAdapter.AuthSelectorViewHolder>() {

    /**
     * -1 means no row is checked or styled as selected.
     */
    private var selectedPosition = -1

    init {
        // Example: "OTP_AUTH" preselects row 2. A null or unknown targetScreen gives -1, so
        // nothing is checked.
        selectedPosition = when(targetScreen){
            "AUTH_E_SIM" -> {
                0
            }
            "AUTH_E_SIGN" -> {
                1
            }
            "OTP_AUTH" -> {
                2
            }
            "STANDARD_AUTH" -> {
                3
            }
            else -> {
                -1
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AuthSelectorViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.row_item_auth_selector, parent, false)
        return AuthSelectorViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: AuthSelectorViewHolder, position: Int) {

        holder.bind(list[position], position)
    }

    /**
     * Inverse of the init mapping. Row 2 reports AUTH_TEMP_PASSWORD unless the sheet was opened from
     * OTP_AUTH, in which case it reports OTP_AUTH.
     */
    private fun getSelectedItem():String?{
        return when(selectedPosition){
            0->{
                "AUTH_E_SIM"
            }
            1->{
                "AUTH_E_SIGN"
            }
            2->{
                if (targetScreen == "OTP_AUTH") "OTP_AUTH" else "AUTH_TEMP_PASSWORD"
            }
            3->{
                "STANDARD_AUTH"
            }
            else->{
                null
            }
        }
    }

    inner class AuthSelectorViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        fun bind(item: String, position: Int) {
            val title = view.findViewById<TextView>(R.id.authItemTitle)
            val selector = view.findViewById<RadioButton>(R.id.authSelector)

            title.text = item
            title.setTextAppearanceCompat(
                if (selectedPosition == position)
                    R.style.MGovTextSelectedStyle
                else
                    R.style.MGovTextStyle
            )
            // Set on every bind because recycled rows would otherwise keep the check state of the
            // item they showed before.
            selector.isChecked = (selectedPosition == position)
            selector.setOnClickListener {
                selectedItem()
            }
            // The radio and the whole row share one handler, so a tap anywhere on the row selects
            // it.
            view.setOnClickListener {
                selectedItem()
            }
        }

        fun selectedItem(){
            // adapterPosition is read at tap time, not taken from the position captured in bind.
            selectedPosition = adapterPosition
            // A selection outside 0–3 gives a null key, which is passed on as an empty string.
            listener?.onItemClick(adapterPosition, getSelectedItem().orEmpty())
            // Rebinds all rows, so the previously selected row loses its check mark and selected
            // style.
            notifyDataSetChanged()
        }
    }
}
