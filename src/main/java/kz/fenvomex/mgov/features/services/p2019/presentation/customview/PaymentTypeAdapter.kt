/*
 * RecyclerView adapter for payment types. It keeps its own list, binds each row with one shared
 * selection listener, and detaches that listener from a row when the row is recycled.
 */
package kz.fenvomex.mgov.features.services.p2019.presentation.customview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.features.services.p2019.presentation.customview.model.PaymentTypeData

class PaymentTypeAdapter(private val paymentTypeSelectionListener: PaymentTypeSelectionListener) :
    RecyclerView.Adapter<PaymentTypeViewHolder>() {

    private val paymentTypeList: MutableList<PaymentTypeData> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentTypeViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_item_payment_type, parent, false)
        return PaymentTypeViewHolder(view)
    }

    override fun onBindViewHolder(holder: PaymentTypeViewHolder, position: Int) {
        holder.onBind(paymentTypeList[position], paymentTypeSelectionListener)
    }

    override fun getItemCount() = paymentTypeList.size

    /**
     * The row stays silent from recycling until its next bind.
     */
    override fun onViewRecycled(holder: PaymentTypeViewHolder) {
        super.onViewRecycled(holder)

        holder.onViewRecycled()
    }

    /**
     * Replaces every item and redraws all rows. Each row's checked state comes from isSelected, so
     * a new selection is shown only after setData is called with updated items.
     */
    fun setData(data: List<PaymentTypeData>) {
        paymentTypeList.clear()
        paymentTypeList.addAll(data)
        notifyDataSetChanged()
    }
}
