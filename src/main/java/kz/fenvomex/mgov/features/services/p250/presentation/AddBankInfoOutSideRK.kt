/*
 * Bottom sheet that collects a bank entry (country, BIK, currency, sum) and returns it as a
 * CashInfoOutsideKZ. Callers create it through build, which sets the two choice lists and the
 * callback. The country and currency fields open pickers that store the chosen key. The finish
 * button builds the entry only when all four inputs are filled, passes it to the callback and
 * closes the sheet.
 */
package kz.fenvomex.mgov.features.services.p250.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.widgets.ButtonView
import kz.fenvomex.mgov.common.widgets.MGovEditText
import kz.fenvomex.mgov.features.services.p250.data.CashInfoOutsideKZ
import kz.fenvomex.mgov.features.services.p250.presentation.bottom_dialog.BottomChoiceItem
import kz.fenvomex.mgov.features.services.p250.presentation.bottom_dialog.ChoiceBottomFragment

class AddBankInfoOutSideRK: BottomSheetDialogFragment() {

    /**
     * Receives the built entry; if it is null, the sheet still closes and the entry is dropped.
     */
    var addEntityCallback: ((CashInfoOutsideKZ)-> Unit)? = null
    /**
     * Options for the two pickers, set by build; they stay empty otherwise.
     */
    var countriesList: List<BottomChoiceItem> = listOf()
    var currenciesList: List<BottomChoiceItem> = listOf()
    /**
     * Keys of the picked items; they stay empty until a pick is made, which fails the finish
     * check.
     */
    var countryCode: String = ""
    var currencyCode: String = ""

    override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_add_bank_info_outside_rk, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val countryTextView = view.findViewById<TextView>(R.id.choseCountryCode)
        val bikCodeEditText = view.findViewById<MGovEditText>(R.id.bikEditText)
        val currencyCodeTextView = view.findViewById<TextView>(R.id.choseCurrencyCode)
        val sumEditText = view.findViewById<MGovEditText>(R.id.sumEditText)
        val finButton = view.findViewById<ButtonView>(R.id.finishButton)
        countryTextView.setOnClickListener {
            // Each tap opens a new picker over a copy of the list; the pick sets both the label
            // text and the stored key.
            ChoiceBottomFragment.build(
                "",
                countriesList.toMutableList()) {
                countryTextView.text = it.text
                countryCode = it.key
            }.show(parentFragmentManager, "")
        }
        currencyCodeTextView.setOnClickListener {
            ChoiceBottomFragment.build(
                "",
                currenciesList.toMutableList()) {
                currencyCodeTextView.text = it.text
                currencyCode = it.key
            }.show(parentFragmentManager, "")
        }
        // The text fields are read at tap time, while the two codes come from earlier picks.
        finButton.setOnClickListener {
            val bikCode = bikCodeEditText.text
            val sumCount = sumEditText.text
            // Example: BIK and sum are filled but no country is picked, so countryCode is empty
            // and the tap does nothing.
            if (bikCode.isNotEmpty() && sumCount.isNotEmpty() && countryCode.isNotEmpty() && currencyCode.isNotEmpty()) {
                // toIntOrNull gives null for text that is not digits or is past the
                // Int range; the tap then does nothing.
                val accountBalance = sumCount.toIntOrNull() ?: return@setOnClickListener
                val cashInfoOutsideKZ = CashInfoOutsideKZ(
                    country = countryCode,
                    BIK = bikCode,
                    currencyCode = currencyCode,
                    accountBalance = accountBalance,
                    bankName = "")
                addEntityCallback?.invoke(cashInfoOutsideKZ)
                // The sheet closes only after an entry has been handed to the callback.
                this@AddBankInfoOutSideRK.dismiss()
            }
        }
    }


    companion object {
        fun build(countriesList: List<BottomChoiceItem>, currencies: List<BottomChoiceItem>, callback: (CashInfoOutsideKZ)-> Unit) : AddBankInfoOutSideRK{
            // Sets up a fresh sheet before it is shown; the plain constructor leaves both lists
            // empty and no callback.
            return AddBankInfoOutSideRK().apply {
                this.countriesList = countriesList
                currenciesList = currencies
                addEntityCallback = callback
            }
        }
    }
}
