/*
 * Shows a bottom sheet where the user picks a country from a supplied list, types a share
 * percentage and an identification number, and hands the result to a callback as a
 * LegalEntityShare. The companion build function sets the country list and the callback before the
 * sheet is shown. onViewCreated then wires the country field to a ChoiceBottomFragment picker and
 * the add button to the checks. The picker's selection is kept in currencyCode, which the add
 * button only checks for being non-empty.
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

class AddLegalEntityShareInfoFragment: BottomSheetDialogFragment() {
    /**
     * Set through build; while it is null, a completed form goes nowhere, because the ?. call then
     * does nothing.
     */
    var addLegalEntityShareCallback: ((LegalEntityShare) -> Unit)? = null
    /**
     * Holds the key of the last country picked. It stays empty until a choice is made, and while
     * it is empty the add button produces no share.
     */
    var currencyCode = ""
    var countries: List<BottomChoiceItem> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(
            R.layout.fragment_add_le_share_info, container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val countryCodeEditText = view.findViewById<TextView>(R.id.choseCountryCode)
        val sharePercentEditText = view.findViewById<MGovEditText>(R.id.sharePercentEditText)
        val identificationNumberEditText = view.findViewById<MGovEditText>(R.id.identificationNumberEditText)
        val addBtn = view.findViewById<ButtonView>(R.id.add_btn)

        countryCodeEditText.setOnClickListener {
            ChoiceBottomFragment.build(
                "",
                countries.toMutableList()
            ) { item: BottomChoiceItem ->
                countryCodeEditText.text = item.text
                // A later choice overwrites the earlier key, so only the last pick counts.
                currencyCode = item.key
            }.show(parentFragmentManager, "")
        }

        addBtn.setOnClickListener {
            val sharePercent = sharePercentEditText.text
            val identificationNumber = identificationNumberEditText.text

            val sharePercentValue = sharePercent.toIntOrNull()
            if (currencyCode.isNotEmpty() && sharePercentValue != null && identificationNumber.isNotEmpty()) {
                // The field is given a numeric input type, so its text is expected as digits; for
                // example "25" becomes 25. Digits beyond Int range are ignored like an empty field.
                val legalEntityShare = LegalEntityShare(identificationNumber, sharePercentValue)
                addLegalEntityShareCallback?.invoke(legalEntityShare)
            }

            // This runs on every tap, so the sheet closes whether or not a share was passed to the
            // callback.
            dismiss()
        }

        sharePercentEditText.inputType = InputType.TYPE_CLASS_NUMBER
    }

    data class LegalEntityShare(
        val legalEntityIdNumber: String,
        val participationProportionSize: Int,
        val trustManagementAttribute: Boolean = false
    )

    companion object {
        fun build(
            countries: List<BottomChoiceItem>,
            callback: (LegalEntityShare) -> Unit
        ) = AddLegalEntityShareInfoFragment()
            .apply {
                this.countries = countries
                this.addLegalEntityShareCallback = callback
            }
    }

}
