/*
 * Collects text from two fields in a bottom sheet and passes it as a RealEstate to
 * addReealEstateCallback, which whoever creates the sheet assigns directly. The add button acts
 * only when both fields hold text. Otherwise nothing happens and the sheet stays open, keeping
 * what was typed.
 */
package kz.fenvomex.mgov.features.services.p250.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.widgets.ButtonView
import kz.fenvomex.mgov.common.widgets.MGovEditText

class AddRealEstateFragment: BottomSheetDialogFragment() {

    var addReealEstateCallback: ((RealEstate) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_add_real_estate, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val cadastrialNumberEditText = view.findViewById<MGovEditText>(R.id.cadastrialNumberEditText)
        val locationEditText = view.findViewById<MGovEditText>(R.id.locationEditText)
        val addBtn = view.findViewById<ButtonView>(R.id.add_btn)

        addBtn.setOnClickListener {
            val cadastrialNumber = cadastrialNumberEditText.text
            val location = locationEditText.text

            // Only emptiness is checked, so any non-empty text in either field, even a single
            // space, is accepted as it is.
            if (cadastrialNumber.isNotEmpty() && location.isNotEmpty()) {
                addReealEstateCallback?.invoke(RealEstate(cadastrialNumber, location))
                dismiss()
            }
        }
    }

    data class RealEstate(
        val cadastrialNumber: String,
        val location: String
    )

}
