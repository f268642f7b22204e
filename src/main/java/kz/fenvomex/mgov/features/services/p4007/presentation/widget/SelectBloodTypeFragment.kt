/*
 * Shows a full-height bottom sheet with a radio group of choices defined in the layout. Done sends
 * the position of the checked button to the target fragment as "selected_blood_type" and closes
 * the sheet.
 */
package kz.fenvomex.mgov.features.services.p4007.presentation.widget

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kz.fenvomex.mgov.R

class SelectBloodTypeFragment : BottomSheetDialogFragment() {

    private var doneButton: TextView? = null
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private lateinit var radioGroup: RadioGroup

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState)
        val view = View.inflate(context, R.layout.fragment_select_blood_type, null)
        val layout = view.findViewById<LinearLayout>(R.id.root)
        val params = layout.layoutParams as LinearLayout.LayoutParams

        // Uses the physical screen height so the root fills the display, as in the other selector
        // sheets.
        val windowHeight = Resources.getSystem().displayMetrics.heightPixels
        params.height = windowHeight

        layout.layoutParams = params
        bindViews(view)
        bottomSheetDialog.setContentView(view)

        val parent = view.parent as View
        // The view gets this parent only after setContentView, so the behavior must be looked up
        // here.
        bottomSheetBehavior = BottomSheetBehavior.from(parent)

        return bottomSheetDialog
    }

    override fun onStart() {
        super.onStart()
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun bindViews(view: View) {
        radioGroup = view.findViewById(R.id.radioGroup)

        doneButton = view.findViewById(R.id.doneButton)

        doneButton?.setOnClickListener {
            // With nothing checked the id is -1, so findViewById returns null and indexOfChild
            // yields -1. The index counts every child of the group, so with only radio buttons the
            // third one gives 2.
            val selectedRadioButtonId = radioGroup.checkedRadioButtonId
            val index = radioGroup.indexOfChild(view.findViewById(selectedRadioButtonId))

            val intent = Intent()
            intent.putExtra("selected_blood_type", index)
            // Delivered by calling the target's onActivityResult directly; without a target, no
            // result is sent.
            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
            dismiss()
        }
    }

    companion object {
        /**
         * Takes no arguments; the caller must set the target fragment for the result to arrive.
         */
        fun newInstance(): SelectBloodTypeFragment {
            return SelectBloodTypeFragment()
        }
    }

}
