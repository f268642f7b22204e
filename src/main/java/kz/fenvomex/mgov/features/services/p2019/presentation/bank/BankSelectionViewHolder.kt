/*
 * Shows one bank's name in a list row and reports taps on that row to the listener passed in the
 * last onBind.
 */
package kz.fenvomex.mgov.features.services.p2019.presentation.bank

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.features.services.p2019.domain.model.BankSelectionData

class BankSelectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val textView: TextView = itemView.findViewById(R.id.text_view)

    lateinit var bankSelectionData: BankSelectionData
    var bankSelectionListener: BankSelectionListener? = null

    init {
        // Registered once. It reads the fields at tap time, and while the listener is null the
        // lateinit data is never read.
        itemView.setOnClickListener { bankSelectionListener?.onBankSelected(bankSelectionData) }
    }

    fun onBind(data: BankSelectionData, bankSelectionListener: BankSelectionListener) {
        bankSelectionData = data
        this.bankSelectionListener = bankSelectionListener

        textView.text = data.name
    }

    fun onViewRecycled() {
        bankSelectionListener = null
    }
}
