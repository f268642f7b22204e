/*
 * Shows a bottom sheet that collects one participation-in-construction entry: the developer's
 * name, ID number, an amount, and a registration country and currency. The country and currency
 * are picked from lists through ChoiceBottomFragment. The caller supplies those lists and a result
 * callback through build before the sheet is shown. Taps on the country and currency labels store
 * the chosen keys in countryCode and currencyCode. Save reads those keys together with the three
 * text fields, hands a ParticipationInConstruction to the callback and closes the sheet.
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

class AddBuildingInfoFragment : BottomSheetDialogFragment() {
    /**
     * Called at most once per successful save, just before dismiss; if it is null the entry is
     * dropped but the sheet still closes.
     */
    var addParticipationInConstruction: ((ParticipationInConstruction) -> Unit)? = null
    /**
     * Options for the country picker; each tap passes a fresh mutable copy, so the picker never
     * works on this list itself.
     */
    var countriesList = listOf<BottomChoiceItem>()
    var currenciesList = listOf<BottomChoiceItem>()

    /**
     * Both codes stay empty until an item is picked, and save refuses to proceed while either is
     * empty; picking again overwrites the previous key.
     */
    var countryCode: String = ""
    var currencyCode: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_add_building_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val developerNameEditText = view.findViewById<MGovEditText>(R.id.developerNameEditText)
        val developerIDNumberEditText = view.findViewById<MGovEditText>(R.id.developerIDNumberEditText)
        // Number input limits the keyboard to digits, so the text should only need toIntOrNull to
        // handle empty or too-long values.
        val amountEditText = view.findViewById<MGovEditText>(R.id.amountEditText).apply {
            inputType = InputType.TYPE_CLASS_NUMBER
        }
        val choseCurrencyCode = view.findViewById<TextView>(R.id.choseCurrencyCode)
        val choseCountryCode = view.findViewById<TextView>(R.id.choseCountryCode)
        val saveButton = view.findViewById<ButtonView>(R.id.saveButton)


        // Each tap opens a new picker; on selection the label shows the item's display text while
        // only its key is kept for the result.
        choseCountryCode.setOnClickListener {
            ChoiceBottomFragment.build(
                "", countriesList.toMutableList()
            ) {
                choseCountryCode.setText(it.text)
                countryCode = it.key
            }.show(parentFragmentManager, "")

        }

        choseCurrencyCode.setOnClickListener {
            ChoiceBottomFragment.build(
                "", currenciesList.toMutableList()
            ) {
                 choseCurrencyCode.setText(it.text)
                currencyCode = it.key
            }.show(parentFragmentManager, "")
        }

        saveButton.setOnClickListener {
            val developerName = developerNameEditText.text
            val developerIdNumber = developerIDNumberEditText.text
            val amount = amountEditText.text

            // Save does nothing, and the sheet stays open, until all three fields are filled, the
            // amount fits in an Int, and both a country and a currency have been picked.
            if (developerName.isNotEmpty() && developerIdNumber.isNotEmpty() && amount.isNotEmpty() && countryCode.isNotEmpty() && currencyCode.isNotEmpty()) {

                // Arguments are positional: currencyCode comes before countryCode, matching the
                // field order of ParticipationInConstruction. Digits beyond Int range, e.g.
                // "3000000000", leave the sheet open.
                val amountValue = amount.toIntOrNull() ?: return@setOnClickListener
                val participationInConstruction = ParticipationInConstruction(developerName, developerIdNumber, currencyCode, countryCode, amountValue)

                // The callback runs before dismiss, so the caller receives the entry while this
                // fragment is still attached.
                addParticipationInConstruction?.invoke(participationInConstruction)
                dismiss()
            }


        }

    }


    companion object {
        /**
         * Sets the callback and both lists directly on a new instance; nothing is stored in
         * fragment arguments.
         */
        fun build(
            countriesList: List<BottomChoiceItem>,
            currencies: List<BottomChoiceItem>,
            callback: (ParticipationInConstruction) -> Unit
        ): AddBuildingInfoFragment {
            val result = AddBuildingInfoFragment()
            result.addParticipationInConstruction = callback
            result.countriesList = countriesList
            result.currenciesList = currencies
            return result
        }
    }
    /**
     * developerRegCountry receives the key chosen in the country picker, and amount is the parsed
     * digits of the amount field.
     */
    data class ParticipationInConstruction(
        val developerName: String,
        val developerIdNumber: String,
        val currencyCode: String,
        val developerRegCountry: String,
        val amount: Int
    )

}
