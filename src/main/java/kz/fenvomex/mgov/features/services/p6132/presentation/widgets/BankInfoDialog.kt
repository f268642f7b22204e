/*
 * Shows read-only bank details in a bottom sheet, taken from a BankInfo parcelable in the fragment
 * arguments. newInstance assigns the bundle, and setArguments pulls the BankInfo out of it under
 * "bank_info_service". onCreateDialog then inflates the layout, stretches its root to the screen
 * height and fills the text views, and onStart opens the sheet fully. The arguments have to be set
 * before onCreateDialog runs, because bindViews reads bankInfo once and never refreshes the texts.
 */
package kz.fenvomex.mgov.features.services.p6132.presentation.widgets

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.features.services.p6132.data.BankInfo

class BankInfoDialog : BottomSheetDialogFragment() {

    /**
     * Filled only by setArguments. If it stays null, every text view keeps its layout default.
     */
    private var bankInfo: BankInfo? = null
    private var nameBankInfo: TextView? = null
    private var iikBankInfo: TextView? = null
    private var numberReferenceBankInfo: TextView? = null
    private var bikInfo: TextView? = null
    private var rnnInfo: TextView? = null
    private var doneButton: TextView? = null

    /**
     * Assigned in onCreateDialog once the content view is attached, and read by onStart to expand
     * the sheet.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        // Parses the BankInfo when the arguments are assigned. A null bundle or a missing key
        // leaves bankInfo null.
        bankInfo = args?.getParcelable("bank_info_service")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, before onCreateDialog builds the dialog, so the custom theme is in
        // place when the dialog is created.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onStart() {
        super.onStart()
        // onCreateDialog runs before onStart, so the behavior is normally set here. Forcing
        // STATE_EXPANDED stops the tall sheet from opening at its collapsed peek height.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        val contentView = View.inflate(context, R.layout.bank_info_dialog, null)
        // The casts need R.id.root to be a LinearLayout whose layoutParams are
        // LinearLayout.LayoutParams, otherwise a ClassCastException is thrown.
        val row = contentView.findViewById<View>(R.id.root) as LinearLayout
        val params = row.layoutParams as LinearLayout.LayoutParams
        // Takes the system-wide display height in pixels, not the window's, so on a 1080x2400
        // screen the root is given a height of 2400.
        params.height = Resources.getSystem().displayMetrics.heightPixels
        row.layoutParams = params

        bindViews(contentView)

        dialog.setContentView(contentView)
        // The sheet container only becomes the parent of contentView after setContentView, so this
        // lookup must follow it. BottomSheetBehavior.from throws if that parent carries no bottom
        // sheet behavior.
        bottomSheetBehavior = BottomSheetBehavior.from(contentView.parent as View)

        return dialog
    }

    private fun bindViews(view: View) {
        doneButton = view.findViewById(R.id.doneButton)
        nameBankInfo = view.findViewById(R.id.nameBankInfo)
        iikBankInfo = view.findViewById(R.id.iikBankInfo)
        numberReferenceBankInfo = view.findViewById(R.id.numberReferenceBankInfo)
        bikInfo = view.findViewById(R.id.bikInfo)
        rnnInfo = view.findViewById(R.id.rnnInfo)

        // Done only closes the sheet and hands nothing back to the caller.
        doneButton?.setOnClickListener {
            dismiss()
        }
        // Null fields are written as empty strings, which clears any placeholder text the layout
        // defines.
        bankInfo?.let {
            nameBankInfo?.let { nameInfo -> nameInfo.text = it.name ?: "" }
            iikBankInfo?.let { iikInfo -> iikInfo.text = it.iic ?: "" }
            numberReferenceBankInfo?.let { numberInfo -> numberInfo.text = it.orgOrderNumber ?: "" }
            bikInfo?.let { bikInfo -> bikInfo.text = it.bic ?: "" }
            rnnInfo?.let { rnnInfo -> rnnInfo.text = it.rnn ?: "" }
        }
    }

    companion object {
        /**
         * With the default null bundle no bank info is shown. A caller must put a BankInfo under
         * "bank_info_service" for the fields to be filled.
         */
        fun newInstance(data: Bundle? = null): BankInfoDialog {
            return BankInfoDialog().apply {
                arguments = data
            }
        }
    }
}
