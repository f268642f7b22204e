/*
 * Presents a bottom sheet for entering another kind of property: a name, a numeric quantity and a
 * registration country chosen from a supplied list. build stores the country list and the
 * callback. The country field opens a ChoiceBottomFragment whose selection sets countryCode, and
 * the add button turns the three inputs into an OtherProperty. The sheet closes only after a
 * property has been passed on; any failed check leaves it open with the entered text intact.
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

class AddOtherPropertiesInfoFragment(): BottomSheetDialogFragment() {

    var countriesList: List<BottomChoiceItem> = emptyList()
    /**
     * Empty until a country is picked, and the add button refuses to proceed while it stays empty.
     */
    var countryCode = ""
    var addCallback: ((OtherProperty) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(
            R.layout.fragment_add_other_properties_info, container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val propertyNameEditText = view.findViewById<MGovEditText>(R.id.otherPropertyNameEditText)
        val propertyQuantityEditText = view.findViewById<MGovEditText>(R.id.otherPropertyQuantityEditText)
        val choseCountryEditText = view.findViewById<TextView>(R.id.choseCountryCode)
        val addBtn = view.findViewById<ButtonView>(R.id.add_btn)

        propertyQuantityEditText.inputType = InputType.TYPE_CLASS_NUMBER

        addBtn.setOnClickListener {
            val propertyName = propertyNameEditText.text
            val propertyQuantity = propertyQuantityEditText.text

            if (propertyName.isNotEmpty() && propertyQuantity.isNotEmpty() && countryCode.isNotEmpty()) {
                // For example, "7" becomes 7. Digits past the Int range, such as "99999999999",
                // give null here, so the listener returns without calling back or dismissing.
                val quantity = propertyQuantity.toIntOrNull() ?: return@setOnClickListener
                val otherProperty = OtherProperty(propertyName, quantity, countryCode)

                addCallback?.invoke(otherProperty)
                // Because dismissing comes after the callback, the caller has already received the
                // property when the sheet goes away.
                dismiss()
            }
        }

        choseCountryEditText.setOnClickListener {
            ChoiceBottomFragment.build(
                "",
                countriesList.toMutableList()
            ) { item: BottomChoiceItem ->
                choseCountryEditText.text = item.text
                // Stores the chosen item's key, while the field shows the item's text.
                countryCode = item.key
            }.show(parentFragmentManager, "")
        }
    }

    data class OtherProperty(
        val propertyName: String,
        val propertyQuantity: Int,
        val propertyRegCountry: String,
        val trustManagementAttribute: Boolean = false
    )

    companion object {
        fun build(
            countriesList: List<BottomChoiceItem>,
            callback: (OtherProperty) -> Unit
        ) = AddOtherPropertiesInfoFragment()
            .apply {
                this.countriesList = countriesList
                addCallback = callback
            }
    }

}
