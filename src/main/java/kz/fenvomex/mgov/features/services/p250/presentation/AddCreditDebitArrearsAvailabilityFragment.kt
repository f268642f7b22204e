/*
 * Bottom sheet that collects one arrear record and hands it to a callback. The country and
 * currency come from lists passed to build, and the identifier and whole-number sum are typed in.
 * Tapping either code field opens a ChoiceBottomFragment, and its selection writes both the
 * visible label and the countryCode or currencyCode field. The save handler later reads those
 * fields, so a pick must happen before save can succeed. Save emits one ArrearEntity and dismisses
 * only when all four values are present and the sum parses.
 */
package kz.fenvomex.mgov.features.services.p250.presentation

import android.os.Bundle
import android.text.InputType.TYPE_CLASS_NUMBER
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

class AddCreditDebitArrearsAvailabilityFragment : BottomSheetDialogFragment() {

    /**
     * Receives the finished entry on save; when null, save skips the call but still dismisses the
     * sheet, so the entry goes nowhere.
     */
    var addArrearEntityCallback: ((ArrearEntity) -> Unit)? = null

    var currenciesList: List<BottomChoiceItem> = listOf()

    var countriesList: List<BottomChoiceItem> = listOf()

    /**
     * Holds the key of the chosen country item, not its display text; it stays empty until a pick,
     * and while empty, save does nothing.
     */
    var countryCode: String = ""

    var currencyCode: String = ""

    companion object {
        /**
         * The lists and callback are assigned as plain fields here, so an instance made through
         * the constructor starts with empty lists and no callback.
         */
        fun build(
            countriesList: List<BottomChoiceItem>,
            currencies: List<BottomChoiceItem>,
            callback: (ArrearEntity) -> Unit
        ): AddCreditDebitArrearsAvailabilityFragment {
            val fragment = AddCreditDebitArrearsAvailabilityFragment()
            fragment.currenciesList = currencies
            fragment.countriesList = countriesList
            fragment.addArrearEntityCallback = callback
            return fragment
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_add_creadit_debit_arrears,container,false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val choseCountryCode = view.findViewById<TextView>(R.id.choseCountryCode)
        val choseCurrencyCode = view.findViewById<TextView>(R.id.currencyCodeTextView)

        choseCountryCode.setOnClickListener {
                // Passes a mutable copy of the list; the selection shows item.text but stores
                // item.key, so the label and the saved code can differ.
                val bottomFragment = ChoiceBottomFragment.build(
                    "",
                    countriesList.toMutableList()
                ) { item ->
                    choseCountryCode.text = item.text
                    this@AddCreditDebitArrearsAvailabilityFragment.countryCode = item.key
                }
                bottomFragment.show(parentFragmentManager, "")
            }
        choseCurrencyCode.setOnClickListener {
            val bottomFragment = ChoiceBottomFragment.build(
                "",
                currenciesList.toMutableList()
            ){ item ->
                choseCurrencyCode.text = item.text
                // As with the country picker, the key, not the label, ends up in the entity.
                this@AddCreditDebitArrearsAvailabilityFragment.currencyCode = item.key
            }
            bottomFragment.show(parentFragmentManager, "")
        }


        val identityEditTextView = view.findViewById<MGovEditText>(R.id.iinBinEditTextView)
        val sumEditText = view.findViewById<MGovEditText>(R.id.sumEditText)
        // This only sets a numeric keyboard and does not bound the value, so the range is checked
        // at save.
        sumEditText.inputType = TYPE_CLASS_NUMBER
        view.findViewById<ButtonView>(R.id.saveButton).setOnClickListener {
            val iinBin = identityEditTextView.text
            val sum = sumEditText.text
            // Any empty value makes the tap a no-op with the sheet left open; for example, a typed
            // sum with no currency picked does nothing.
            if(iinBin.isNotEmpty() && sum.isNotEmpty() && countryCode.isNotEmpty() && currencyCode.isNotEmpty()) {
                // Digits beyond Int range, e.g. "3000000000", leave the sheet open.
                val sumValue = sum.toIntOrNull() ?: return@setOnClickListener
                // Arguments follow the ArrearEntity order: fixed type, country key, currency key,
                // parsed sum, then the typed identifier.
                addArrearEntityCallback?.invoke(
                    ArrearEntity(
                        "K",
                        countryCode,
                        currencyCode,
                        sumValue,
                        iinBin
                    )
                )
                dismiss()
            }

        }

    }

    /**
     * Result of one save; arrearAmount is already an Int, so receivers get no unparsed text.
     */
    data class ArrearEntity(
        val arrearType: String,
        val debitorCreditorRegCountry: String,
        val currencyCode: String,
        val arrearAmount: Int,
        val debitorCreditorIdOrIinBin: String
    )
}
