/*
 * Shows a full-height bottom sheet where the user builds an address and returns it to the fragment
 * that opened the sheet. The choose button opens a hierarchical list screen for a result, and
 * onActivityResult stores the picked code and title in the fields. The Done button then combines
 * those fields with the typed house, flat and cadastral number into an AddressP310. onCreateDialog
 * must inflate and bind the views and capture the sheet behavior before onStart expands it.
 */
package kz.fenvomex.mgov.features.services.p310.presentation.widget

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.navigator.NavigationAnimation
import kz.fenvomex.mgov.common.widgets.GeneralSelectorButton
import kz.fenvomex.mgov.common.widgets.MGovEditText
import kz.fenvomex.mgov.core.utils.RequestsConstants
import kz.fenvomex.mgov.egov_android.utils.showDialogTitleAndMessage
import kz.fenvomex.mgov.features.dynamic_services.presentation.DynamicContainerActivity
import kz.fenvomex.mgov.features.services.p310.data.AddressP310
import kz.fenvomex.mgov.features.services.p310.utils.SavingDataP310

class AddressDialog : BottomSheetDialogFragment() {

    /**
     * Taken from the content view's parent in onCreateDialog and used in onStart; it stays null
     * until the dialog is built.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Code of the place picked on the list screen; it stays empty until a result arrives, so
     * pressing Done first sends an empty code.
     */
    private var toponimCode: String = ""
    /**
     * Label shown on the choose button and returned with the address; it is empty when the list
     * screen sends no title.
     */
    private var titleAddress: String = ""


    private var chooseAddressBtn: GeneralSelectorButton? = null
    private var cadastralNumberTv: MGovEditText? = null
    private var houseNumberTv: MGovEditText? = null
    private var flatTv: MGovEditText? = null
    private var korpusTv: MGovEditText? = null
    private var doneButton: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the theme is already in place when onCreateDialog builds the dialog.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for the list request started by the choose button is handled;
        // cancelled or other requests change nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == RequestsConstants.LIST_REQUEST) {
            val value = data?.getStringExtra("value")
            if (value != null) {
                // The picked code is also stored in SavingDataP310 under this key, as well as in
                // this dialog's field.
                SavingDataP310.saveData("adressHierar", value)
                toponimCode = value
                titleAddress = data.getStringExtra("title") ?: ""
                chooseAddressBtn?.setText(titleAddress)
            } else {
                // An OK result without a value keeps any earlier choice and shows an error dialog.
                context?.showDialogTitleAndMessage("Ошибка", "Данные не были найдены")
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        val view: View = View.inflate(context, R.layout.p310_adress_dialog, null)
        val layout = view.findViewById<LinearLayout>(R.id.root)

        val layoutParams = layout.layoutParams as LinearLayout.LayoutParams
        // Height comes from the system display metrics, so the root is as tall as the whole screen
        // and the sheet can fill it when expanded.
        layoutParams.height = Resources.getSystem().displayMetrics.heightPixels
        layout.layoutParams = layoutParams

        bindViews(view)

        dialog.setContentView(view)
        // The behavior belongs to the container the dialog wraps the content in, so view.parent is
        // only available after setContentView.
        bottomSheetBehavior = BottomSheetBehavior.from(view.parent as View)

        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Expanding here makes the sheet open fully each time it starts instead of at its peek
        // height.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun bindViews(view: View) {
        chooseAddressBtn =
            view.findViewById(R.id.btn_choose_address_dialog)
        chooseAddressBtn?.setOnClickListener {
            val bundle = Bundle()
            // These extras tell the container activity which screen and list type to show, and its
            // reply comes back with the LIST_REQUEST code.
            bundle.putString("SCREEN", "HIERARCHICAL_P310")
            bundle.putSerializable("key", "adress")
            bundle.putSerializable("type", "hierarchical")
            // Started from this fragment so the reply reaches this dialog's onActivityResult.
            DynamicContainerActivity.start(
                this,
                bundle,
                RequestsConstants.LIST_REQUEST,
                NavigationAnimation.SLIDE
            )
        }
        cadastralNumberTv = view.findViewById(R.id.cadastral_number)
        houseNumberTv = view.findViewById(R.id.house_text)
        flatTv = view.findViewById(R.id.flat_text)
        korpusTv = view.findViewById(R.id.korpus_text)

        doneButton = view.findViewById(R.id.doneButton)
        doneButton?.setOnClickListener {
            // Only the picked code, house, flat and cadastral number are filled in; the remaining
            // arguments are empty strings or null.
            val adress = AddressP310(
                "",
                "",
                toponimCode,
                houseNumberTv?.getText(),
                flatTv?.getText(),
                "",
                cadastralNumberTv?.getText(),
                "",
                null
            )

            val intent = Intent()
            intent.putExtra("address_model_p310", adress)
            intent.putExtra("titleAddress", titleAddress)
            // Calls the target's onActivityResult directly; if no target fragment was set, nothing
            // is delivered but the sheet still closes.
            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)

            dismiss()
        }
    }

    companion object {
        fun newInstance(): AddressDialog {
            return AddressDialog()
        }
    }
}
