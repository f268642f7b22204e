/*
 * A bottom sheet that collects one unit investment fund holding and hands it to a callback. The
 * holding is an ID number, a registration country and a currency chosen from lists, two unit
 * quantities and a unit price. Callers create the sheet through build, which sets the country and
 * currency lists and the callback as plain fields rather than fragment arguments, so a sheet the
 * system recreates comes back with empty lists and no callback. The two pickers open a
 * ChoiceBottomFragment and keep the chosen key. Save checks that every input is filled, builds a
 * UnitInvestFundEntity, invokes the callback and dismisses.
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

class AddUnitInvestFundAvailabilityFragment : BottomSheetDialogFragment() {

    /**
     * These are the items the country picker offers, set by build. An empty default makes the
     * picker open with no choices.
     */
    var countriesList = listOf<BottomChoiceItem>()
    var currenciesList = listOf<BottomChoiceItem>()

    /**
     * This receives the entity on a successful save. While it is null, save only closes the sheet.
     */
    var addUnitInvestFundAvailabilityCallback: ((UnitInvestFundEntity) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_add_unit_invest_fund_availability, container, false)

    /**
     * These hold the key of the last picked item, not the label shown. They stay empty until the
     * user picks, and an empty value blocks saving.
     */
    var countryCode = ""
    var currencyCode = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val unitInvestFundIdNumberEditText = view.findViewById<MGovEditText>(R.id.unitInvestFundIdNumberEditText)
        val unitsQuantitySubmitterEditText = view.findViewById<MGovEditText>(R.id.unitsQuantitySubmitterEditText)
        // TYPE_CLASS_NUMBER without decimal or signed flags accepts digits only, so quantities and
        // the price are whole, non-negative numbers.
        unitsQuantitySubmitterEditText.inputType = InputType.TYPE_CLASS_NUMBER
        val unitInvestFundRegCountryText = view.findViewById<TextView>(R.id.choseCountryCode)
        val currencyCodeTextView = view.findViewById<TextView>(R.id.currencyCodeTextView)
        val unitsQuantityOtherRepresentativeEditText = view.findViewById<MGovEditText>(R.id.unitsQuantityOtherRepresentativeEditText)
        val priceOneUnitEditText = view.findViewById<MGovEditText>(R.id.priceOneUnitEditText)
        priceOneUnitEditText.inputType = InputType.TYPE_CLASS_NUMBER
        unitsQuantityOtherRepresentativeEditText.inputType = InputType.TYPE_CLASS_NUMBER
        val btnSave = view.findViewById<ButtonView>(R.id.btnSave)

        unitInvestFundRegCountryText.setOnClickListener {
            // Each tap builds a new picker with an empty title and tag from a fresh mutable copy
            // of the list, so the picker cannot alter countriesList. Picking again overwrites both
            // the label and countryCode.
            ChoiceBottomFragment.build("", countriesList.toMutableList()) {
                unitInvestFundRegCountryText.text = it.text
                countryCode = it.key
            }.show(parentFragmentManager, "")
        }

        currencyCodeTextView.setOnClickListener {
            // This works the same as the country picker, filling currencyCode from the chosen
            // item's key.
            ChoiceBottomFragment.build("", currenciesList.toMutableList()) {
                currencyCodeTextView.text = it.text
                currencyCode = it.key
            }.show(parentFragmentManager, "")
        }

        btnSave.setOnClickListener {
            val unitInvestFundIdNumber = unitInvestFundIdNumberEditText.text
            val unitsQuantitySubmitter = unitsQuantitySubmitterEditText.text
            val unitsQuantityOtherRepresentative = unitsQuantityOtherRepresentativeEditText.text
            val priceOneUnit = priceOneUnitEditText.text

            // If any field or picked key is empty, the tap does nothing: no error is shown and the
            // sheet stays open.
            if (
                unitInvestFundIdNumber.isNotEmpty() &&
                countryCode.isNotEmpty() &&
                currencyCode.isNotEmpty() &&
                unitsQuantitySubmitter.isNotEmpty() &&
                unitsQuantityOtherRepresentative.isNotEmpty() &&
                priceOneUnit.isNotEmpty()
            ) {
                // The number fields accept only digits, so toIntOrNull normally parses. A value beyond
                // Int range, such as 3000000000, leaves the sheet open without saving.
                val entity = UnitInvestFundEntity(
                    unitInvestFundIdNumber = unitInvestFundIdNumber,
                    unitsQuantitySubmitter = unitsQuantitySubmitter.toString().toIntOrNull() ?: return@setOnClickListener,
                    unitInvestFundRegCountry = countryCode,
                    currencyCode = currencyCode,
                    unitsQuantityOtherRepresentative = unitsQuantityOtherRepresentative.toString().toIntOrNull() ?: return@setOnClickListener,
                    priceOneUnit = priceOneUnit.toString().toIntOrNull() ?: return@setOnClickListener,
                )
                // The callback runs before dismiss, while the sheet's views still exist.
                addUnitInvestFundAvailabilityCallback?.invoke(entity)
                dismiss()
            }
        }
    }

    /**
     * This is one holding as the callback receives it. The country and currency fields carry
     * picker keys, and the ID number keeps the raw edit text.
     */
    data class UnitInvestFundEntity(
        val unitInvestFundIdNumber: String,
        val unitsQuantitySubmitter: Int,
        val unitInvestFundRegCountry: String,
        val currencyCode: String,
        val unitsQuantityOtherRepresentative: Int,
        val priceOneUnit: Int
    )

    companion object {
        /**
         * This creates the sheet with its lists and callback in place. The caller still has to
         * show it.
         */
        fun build(
            countriesList: List<BottomChoiceItem>,
            currencies: List<BottomChoiceItem>,
            callback: (UnitInvestFundEntity) -> Unit
        ): AddUnitInvestFundAvailabilityFragment =
            AddUnitInvestFundAvailabilityFragment().apply {
                this.currenciesList = currencies
                this.countriesList = countriesList
                addUnitInvestFundAvailabilityCallback = callback
            }
    }
}
