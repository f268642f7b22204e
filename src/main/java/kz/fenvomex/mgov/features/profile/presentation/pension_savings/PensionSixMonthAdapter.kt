/*
 * Shows a list of Payment records in a RecyclerView, with one ItemPensionSixMonthBinding row for
 * each payment. Each row is filled from the item at the bound position in listPayment.
 */
package kz.fenvomex.mgov.features.profile.presentation.pension_savings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kz.fenvomex.mgov.core.extensions.formattedDateOnlyRevertDefault
import kz.fenvomex.mgov.databinding.ItemPensionSixMonthBinding
import kz.fenvomex.mgov.features.profile.data.model.Payment

class PensionSixMonthAdapter(
    var listPayment: List<Payment>,
) : RecyclerView.Adapter<PensionSixMonthAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPensionSixMonthBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }



    /**
     * Reads listPayment on every call, so the count follows whatever list the property holds at
     * that moment.
     */
    override fun getItemCount(): Int {
        return listPayment.size
    }

    /**
     * Null text fields are shown as empty strings rather than hidden. The amount gets a tenge sign
     * appended, so an amount of 1500 appears as "1500 ₸".
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.datePayment.valueText =
            listPayment[position].paymentDate.formattedDateOnlyRevertDefault()
        holder.binding.number.valueText = listPayment[position].paymentNo ?: ""
        holder.binding.KNP.valueText = listPayment[position].knp ?: ""
        holder.binding.sum.valueText = "${listPayment[position].amount} ₸"
        holder.binding.senderName.valueText = listPayment[position].payerName ?: ""
        holder.binding.period.valueText = listPayment[position].period ?: ""
        holder.binding.iinBin.valueText = listPayment[position].payerBin ?: ""
        holder.binding.recipient.valueText = listPayment[position].recipient ?: ""

        // Unlike the other fields, this text comes from Payment's own formattedPaymentDate rather
        // than from a formatting extension.
        holder.binding.pensionMonths.setText(listPayment[position].formattedPaymentDate())



    }

    inner class ViewHolder(val binding: ItemPensionSixMonthBinding) : RecyclerView.ViewHolder(binding.root)

}
