/*
 * Shows an editable list of additional income entries, one row per item in additionalIncomes, with
 * a type chooser, an amount field, start and end date choosers and a remove button. The view
 * holder acts as the amount field's TextWatcher and reports each edit back through
 * P1818AdditionalIncomeListener with its row position. Choosing a type or a date, and removing a
 * row, are also handed to the listener, so the list itself is changed elsewhere. The adapter only
 * reads the list, so whoever changes it must notify the adapter before the rows show the new
 * values.
 */
package kz.fenvomex.mgov.features.services.p1818.presentation.adapters

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText

import androidx.recyclerview.widget.RecyclerView

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.widgets.GeneralSelectorButton
import kz.fenvomex.mgov.core.utils.TimeUtils
import kz.fenvomex.mgov.features.services.p1818.data.AdditionalIncomeSingleP1818
import kz.fenvomex.mgov.features.services.p1818.presentation.interfaces.P1818AdditionalIncomeListener

class P1818AdditionalIncomeAdapter(
        var additionalIncomes: MutableList<AdditionalIncomeSingleP1818> = mutableListOf(),
        var additionalIncomeListener: P1818AdditionalIncomeListener,
        var context: Context
) :
        RecyclerView.Adapter<P1818AdditionalIncomeAdapter.AdditionalIncomeViewHolder>() {

    /**
     * Holds one row's widgets and watches its amount field; the listener is shared with the
     * adapter, so all rows report to the same receiver.
     */
    class AdditionalIncomeViewHolder(
            view: View,
            var context: Context,
            var additionalIncomeListener: P1818AdditionalIncomeListener
    ) :
            RecyclerView.ViewHolder(view), TextWatcher {

        var additionalIncomeType = view.findViewById<GeneralSelectorButton>(R.id.chooserAdditionalIncomeType)
        var additionalIncomeAmount = view.findViewById<EditText>(R.id.edittextAdditionalIncomeAmount)
        var additionalIncomeStartDate = view.findViewById<GeneralSelectorButton>(R.id.chooserAdditionalIncomeStartDate)
        var additionalIncomeEndDate = view.findViewById<GeneralSelectorButton>(R.id.chooserAdditionalIncomeEndDate)
        var additionalIncomeRemove = view.findViewById<Button>(R.id.buttonAdditionalIncomeRemove)


        /**
         * The watcher is detached before setText so that filling a reused row from data does not
         * fire incomeAmountChanged; otherwise binding an item with size 500 would send "500"
         * straight back to the listener.
         */
        fun bind(additionalIncome: AdditionalIncomeSingleP1818) {
            val currentAmount = additionalIncome.size
            additionalIncomeAmount.removeTextChangedListener(this)
            additionalIncomeAmount.setText("${currentAmount}")
            additionalIncomeAmount.addTextChangedListener(this)

            // Null title, start date or end date fall back to placeholder string resources, which
            // is why the holder needs a Context.
            if (additionalIncome.title != null) {
                additionalIncomeType.setText("${additionalIncome.title}")
            } else {
                additionalIncomeType.setText(context.getString(R.string.title_additional_income_type))
            }
            if (additionalIncome.startDate != null) {
                // Non-null timestamps are shown through TimeUtils.formatTimestamp.
                additionalIncomeStartDate.setText("${TimeUtils.formatTimestamp(additionalIncome.startDate!!)}")
            } else {
                additionalIncomeStartDate.setText(context.getString(R.string.title_additional_income_start_date))
            }
            if (additionalIncome.endDate != null) {
                additionalIncomeEndDate.setText("${TimeUtils.formatTimestamp(additionalIncome.endDate!!)}")
            } else {
                additionalIncomeEndDate.setText(context.getString(R.string.title_additional_income_end_date))
            }
            additionalIncomeAmount.removeTextChangedListener(this)
            additionalIncomeAmount.addTextChangedListener(this)

            // adapterPosition is read when the tap happens, not at bind time, so the index stays
            // correct after rows above are added or removed.
            additionalIncomeType.setOnClickListener() {
                this.additionalIncomeListener.incomeTypePressed(adapterPosition)
            }
            additionalIncomeStartDate.setOnClickListener() {
                // The date handlers also pass the tapped view.
                this.additionalIncomeListener.incomeStartDate(adapterPosition, it)
            }
            additionalIncomeEndDate.setOnClickListener() {
                this.additionalIncomeListener.incomeEndDate(adapterPosition, it)
            }
            // The first entry cannot be removed
            if (adapterPosition != 0) {
                additionalIncomeRemove.setOnClickListener() {
                    this.additionalIncomeListener.incomeRemove(position)
                }
            } else {
                // Clearing the handler is needed because holders are reused: a holder that once
                // showed row 3 and then shows row 0 would keep its old remove handler.
                additionalIncomeRemove.setOnClickListener(null)
            }
        }

        /**
         * Left empty; TextWatcher requires these two callbacks, and only afterTextChanged reports
         * changes.
         */
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        /**
         * An empty field is reported as "0", so the listener always gets a non-empty string;
         * clearing "150" sends "0".
         */
        override fun afterTextChanged(s: Editable?) {
            if (s.toString().length > 0) {
                additionalIncomeListener.incomeAmountChanged(adapterPosition, s.toString())
            } else {
                additionalIncomeListener.incomeAmountChanged(adapterPosition, "0")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdditionalIncomeViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
                R.layout.view_p1818_additional_income, parent, false
        )

        // The holder gets the adapter's context, not parent.context, and uses it for the
        // placeholder strings.
        return AdditionalIncomeViewHolder(view, context, additionalIncomeListener)
    }

    override fun getItemCount(): Int {
        // The count comes straight from the mutable list, so any change to it must be followed by
        // a notify call.
        return additionalIncomes.size
    }

    override fun onBindViewHolder(holder: AdditionalIncomeViewHolder, position: Int) {
        holder.bind(additionalIncomes[position])
    }

}
