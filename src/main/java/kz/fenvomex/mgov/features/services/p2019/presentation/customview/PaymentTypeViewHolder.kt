/*
 * One payment type row. Binding stores the item and the listener and sets the radio's text and
 * checked state. A tap on the row or on its radio reports the stored item.
 */
package kz.fenvomex.mgov.features.services.p2019.presentation.customview

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.features.services.p2019.presentation.customview.model.PaymentTypeData

class PaymentTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private lateinit var paymentTypeData: PaymentTypeData
    private val radio: SingleValueRadioButtonView =
        itemView.findViewById(R.id.item_layout_payment_type_radio)
    private var paymentTypeClickListener: PaymentTypeSelectionListener? = null

    init {
        itemView.setOnClickListener {
            // The argument is read only when the listener is non-null, so a tap before onBind or
            // after recycling does nothing instead of reading an unset paymentTypeData.
            paymentTypeClickListener?.onPaymentTypeSelected(paymentTypeData)
        }

        radio.setViewClickListener {
            paymentTypeClickListener?.onPaymentTypeSelected(paymentTypeData)
        }
    }

    fun onBind(
        paymentTypeData: PaymentTypeData,
        paymentTypeSelectionListener: PaymentTypeSelectionListener
    ) {
        this.paymentTypeData = paymentTypeData
        this.paymentTypeClickListener = paymentTypeSelectionListener
        radio.setText(paymentTypeData.title)
        radio.setChecked(paymentTypeData.isSelected)
    }

    fun onViewRecycled() {
        // Cleared so a recycled row cannot report the item it held before.
        paymentTypeClickListener = null
    }
}
