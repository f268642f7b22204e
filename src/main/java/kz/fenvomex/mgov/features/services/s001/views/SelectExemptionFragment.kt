/*
 * Bottom sheet that shows fragment_select_exemption, stretches its root to screen height and opens
 * fully expanded; its done button only dismisses it and returns no choice. Calls run in lifecycle
 * order: onCreate sets the theme, onCreateDialog builds the view and captures the sheet behavior,
 * and onStart expands it.
 */
package kz.fenvomex.mgov.features.services.s001.views

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kz.fenvomex.mgov.R

class SelectExemptionFragment : BottomSheetDialogFragment() {

    /**
     * Set in onCreateDialog and read in onStart; while null the safe call skips expanding.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var doneButton: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateDialog, which follows onCreate, for the theme to reach the
        // dialog.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val contentView: View = View.inflate(context, R.layout.fragment_select_exemption, null)

        val root: LinearLayout = contentView.findViewById(R.id.root)
        // The cast needs the view with id root to sit inside a LinearLayout in the layout.
        val params = root.layoutParams as LinearLayout.LayoutParams

        val displayMetrics = Resources.getSystem().displayMetrics
        // Height comes from system resources, not the activity window, e.g. 2340 px on a 1080x2340
        // display.
        val height = displayMetrics.heightPixels


        params.height = height
        root.layoutParams = params

        doneButton = contentView.findViewById(R.id.doneButton)
        doneButton?.setOnClickListener {
            dismiss()
        }

        dialog.setContentView(contentView)
        // The parent exists only after setContentView places the view in the sheet container, so
        // this must follow it.
        bottomSheetBehavior = BottomSheetBehavior.from(contentView.parent as View)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        //Full height
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }


    companion object {
        /**
         * apply is empty, so the sheet gets no arguments.
         */
        fun newInstance() = SelectExemptionFragment().apply {}
    }
}
