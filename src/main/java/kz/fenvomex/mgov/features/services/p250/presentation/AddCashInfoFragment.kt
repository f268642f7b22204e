/*
 * Shows a bottom sheet that asks for a cash amount and its currency, then returns them as a
 * CashEntity through a callback. build sets the callback and the currency list on a new instance.
 * onViewCreated binds the views, opens ChoiceBottomFragment when the currency label is tapped and
 * remembers the chosen key. Save emits the entry and closes the sheet only after both values are
 * present.
 */
package kz.fenvomex.mgov.features.services.p250.presentation

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.widgets.ButtonView
import kz.fenvomex.mgov.common.widgets.MGovEditText
import kz.fenvomex.mgov.features.services.p250.presentation.bottom_dialog.BottomChoiceItem
import kz.fenvomex.mgov.features.services.p250.presentation.bottom_dialog.ChoiceBottomFragment

class AddCashInfoFragment : BottomSheetDialogFragment() {
    /**
     * These views are assigned only in onViewCreated, so reading them before the view exists
     * throws.
     */
    lateinit var saveButton : ButtonView
    lateinit var currencyEditText : TextView
    lateinit var sumEditText : MGovEditText
    var addCashInfoCallback: ((data: CashEntity) -> Unit)? = null
    /**
     * The currency list must be set before the currency label is tapped, because the click handler
     * asserts it is non-null.
     */
    var currenciesList: List<BottomChoiceItem>? = null

    var currencyCode =""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_add_cash_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        currencyEditText = view.findViewById(R.id.currencyTextView)
        sumEditText = view.findViewById<MGovEditText>(R.id.sumEditText).apply {
            inputType = InputType.TYPE_CLASS_NUMBER
        }
        saveButton = view.findViewById(R.id.saveButton)

        currencyEditText.setOnClickListener {
            // The selected item's key is what the result carries; its text is shown only on the
            // label.
            ChoiceBottomFragment.build("", currenciesList!!.toMutableList()) {
                currencyCode = it.key
                currencyEditText.text  = it.text
            }.show(parentFragmentManager, "")
        }
        saveButton.setOnClickListener {
            val sum = sumEditText.text

            // An empty field gives null here, so "" does nothing, while "250" becomes 250.
            val value = sum.toIntOrNull()
            if (value != null && currencyCode.isNotEmpty()) {
                // The digits-only input keeps letters out, and a sum beyond Int
                // range is ignored like an empty one.
                addCashInfoCallback?.invoke(CashEntity(currencyCode, value))
                dismiss()
            }


        }
    }
    companion object {
        /**
         * The parameter order here is callback first, then the list, unlike
         * AddBuildingInfoFragment.build.
         */
        fun build(callback: (data: CashEntity) -> Unit, list: List<BottomChoiceItem>): AddCashInfoFragment {
            val res = AddCashInfoFragment()
            res.addCashInfoCallback = callback
            res.currenciesList = list
            return res
        }
    }
    data class CashEntity(val currency: String, val sum: Int)

}
