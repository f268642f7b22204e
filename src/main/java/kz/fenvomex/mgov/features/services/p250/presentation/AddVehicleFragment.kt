/*
 * Shows a bottom sheet form where the user enters a vehicle's mark, grnz and vin and can pick a
 * country. build stores the result callback and the country list on the instance before the sheet
 * is shown. onViewCreated wires the views, and the add button passes a VehicleEntity to the
 * callback, then closes the sheet.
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
import kz.fenvomex.mgov.features.services.p250.presentation.bottom_dialog.BottomChoiceItem
import kz.fenvomex.mgov.features.services.p250.presentation.bottom_dialog.ChoiceBottomFragment

class AddVehicleFragment : BottomSheetDialogFragment() {
    /**
     * Set only by build; the country picker dereferences it with !!, so it must be filled before
     * the country label is tapped.
     */
    var countries: List<BottomChoiceItem>? = null
    lateinit var countryCodeTextView: TextView
    data class VehicleEntity(val mark: String, val grnz: String, val vin: String)

    /**
     * Key of the last country chosen in the picker; it stays empty until the user makes a choice.
     */
    var countryCode: String = ""
    companion object {
        fun build(
            callback: (VehicleEntity) -> Unit,
            list: List<BottomChoiceItem>
        ): AddVehicleFragment {
            val fragment = AddVehicleFragment()
            fragment.addVehicleCallback = callback
            fragment.countries = list
            return fragment
        }
    }
    var addVehicleCallback: ((VehicleEntity) -> Unit)? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_add_vehicle, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val editMark = view.findViewById<MGovEditText>(R.id.markEditText)
        val editGRNZ = view.findViewById<MGovEditText>(R.id.govEditText)
        val editVIN = view.findViewById<MGovEditText>(R.id.vinEditText)
        countryCodeTextView = view.findViewById<TextView>(R.id.choseCountryCode)
        view.findViewById<ButtonView>(R.id.addVehicleButton).setOnClickListener {

            val mark = editMark.text
            val grnz = editGRNZ.text
            val vin = editVIN.text

            // A field holding only spaces passes this check. If any field is empty, the click does
            // nothing and the sheet stays open.
            if (mark.isNotEmpty() && grnz.isNotEmpty() && vin.isNotEmpty()) {
                addVehicleCallback?.invoke(
                    VehicleEntity(
                        mark,
                        grnz,
                        vin
                    )
                )
                // Runs after the callback, so the receiver already has the entity when the sheet
                // closes.
                dismiss()
            }
        }
        countryCodeTextView.setOnClickListener {
            // The list is copied into a mutable list for the picker. Its callback stores the
            // chosen item's key in countryCode and shows the item's text on the label.
            ChoiceBottomFragment.build(
                title = "",
                list = countries!!.toMutableList(),
                callback = {

                    countryCode = it.key
                    countryCodeTextView.text = it.text
                }
            ).show(parentFragmentManager, "")
        }
    }
}
