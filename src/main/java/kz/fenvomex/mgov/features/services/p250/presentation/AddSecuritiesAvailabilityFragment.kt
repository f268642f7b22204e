/*
 * A bottom sheet collects one securities holding: an emission id, two quantities, a price per
 * security, and a country and currency picked from lists supplied through build. Each picker opens
 * a ChoiceBottomFragment and saves the chosen item's key in a field, while the text fields are
 * read only when the submit button is pressed. If every value passes the check, the sheet builds a
 * SecuritiesFundEntity, hands it to the stored callback and closes itself. The lists and the
 * callback live only as plain fields on this instance, so they are not saved in the fragment
 * arguments.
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

class AddSecuritiesAvailabilityFragment : BottomSheetDialogFragment() {

    /**
     * The value handed to the callback; the country and currency fields carry the picked items'
     * keys, not their display text.
     */
    data class SecuritiesFundEntity(
        val securitiesEmittionIdNumber: String,
        val securitiesQuantitySubmitter: Int,
        val securitiesRegCountry: String,
        val currencyCode: String,
        val securitiesQuantityOtherRepresentative: Int,
        val priceOneSecurity: Int,
    )

    companion object {

        /**
         * Use this instead of the constructor, since the pickers read these lists and submit reads
         * the callback.
         */
        fun build(
            countriesList: List<BottomChoiceItem>,
            currencies: List<BottomChoiceItem>,
            callback: (SecuritiesFundEntity) -> Unit) = AddSecuritiesAvailabilityFragment().apply {
            this.currenciesList = currencies
            this.countriesList = countriesList
            addEntityCallback = callback
        }

    }

    var countriesList: List<BottomChoiceItem> = emptyList()
    var currenciesList: List<BottomChoiceItem> = emptyList()
    /**
     * Stays empty until a country is picked; submit reads empty as not chosen and does nothing.
     */
    var countryCode = ""
    var currencyCode = ""

    var addEntityCallback: ((SecuritiesFundEntity) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_add_securities_availability, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val idNumberEditText = view.findViewById<MGovEditText>(R.id.securitiesEmittionIdNumberEditText)
        val quantitySubmitterEditText = view.findViewById<MGovEditText>(R.id.securitiesQuantitySubmitterEditText)
        // A numeric keyboard for fields that submit later parses with toIntOrNull.
        quantitySubmitterEditText.inputType = InputType.TYPE_CLASS_NUMBER
        val choseCountryCode = view.findViewById<TextView>(R.id.choseCountryCode)
        val currencyCodeTextView = view.findViewById<TextView>(R.id.currencyCodeTextView)
        val quantityOtherEditText = view.findViewById<MGovEditText>(R.id.securitiesQuantityOtherRepresentativeEditText)
        val priceEditText = view.findViewById<MGovEditText>(R.id.priceOneSecurityEditText)
        priceEditText.inputType = InputType.TYPE_CLASS_NUMBER
        quantityOtherEditText.inputType = InputType.TYPE_CLASS_NUMBER
        val submitButton = view.findViewById<ButtonView>(R.id.sendDataButton)

        choseCountryCode.setOnClickListener {
            ChoiceBottomFragment
                .build("", countriesList.toMutableList()) {
                    choseCountryCode.text = it.text
                    countryCode = it.key
                }.show(parentFragmentManager, "")
        }

        currencyCodeTextView.setOnClickListener {
            ChoiceBottomFragment
                .build("", currenciesList.toMutableList()) {
                    currencyCodeTextView.text = it.text
                    currencyCode = it.key
                }.show(parentFragmentManager, "")
        }

        submitButton.setOnClickListener {
            val idNumber = idNumberEditText.text.toString()
            val quantitySubmitter = quantitySubmitterEditText.text.toString()
            val quantityOther = quantityOtherEditText.text.toString()
            val price = priceEditText.text.toString()

            // Each numeric field must parse as an Int, so "12" passes while "", "1.5" or a value
            // past the Int range fails. The id must be non-empty and both pickers must have been
            // used. On failure the press does nothing and shows no message.
            if (price.toIntOrNull() != null
                && quantityOther.toIntOrNull() != null
                && quantitySubmitter.toIntOrNull() != null
                && idNumber.isNotEmpty()
                && countryCode.isNotEmpty()
                && currencyCode.isNotEmpty()
            ) {
                val entity = SecuritiesFundEntity(
                    securitiesEmittionIdNumber = idNumber,
                    securitiesQuantitySubmitter = quantitySubmitter.toInt(),
                    securitiesRegCountry = countryCode,
                    currencyCode = currencyCode,
                    securitiesQuantityOtherRepresentative = quantityOther.toInt(),
                    priceOneSecurity = price.toInt()
                )
                // With no callback set, the entity is dropped but the sheet still closes.
                addEntityCallback?.invoke(entity)
                dismiss()
            }
        }
    }


}
