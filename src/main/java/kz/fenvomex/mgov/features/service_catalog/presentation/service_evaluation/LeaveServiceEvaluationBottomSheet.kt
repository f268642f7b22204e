/*
 * Bottom sheet that asks whether to leave the service evaluation. newInstance stores the
 * arguments, and onCreate reads the service code from them under "service_code". The dialog is
 * forced to the expanded state, and setupViews wires three controls. Closing or answering no only
 * dismisses. Answering yes sets RESULT_OK on the host activity with the code under
 * "result_service_code", then dismisses and triggers a back press.
 */
package kz.fenvomex.mgov.features.service_catalog.presentation.service_evaluation

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.fragment.app.DialogFragment

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.widgets.ButtonView

class LeaveServiceEvaluationBottomSheet : BottomSheetDialogFragment() {

    /**
     * These are assigned in setupViews, so they are usable only after onViewCreated has run.
     */
    private lateinit var bvNo: ButtonView
    private lateinit var bvYes: ButtonView
    private lateinit var ivCloseDialog: ImageView

    /**
     * This stays null when the sheet is built without arguments, and the yes result then carries a
     * null code.
     */
    private var serviceCode: String? = null

    companion object {
        fun newInstance(
            data: Bundle? = null
        ) = LeaveServiceEvaluationBottomSheet().apply {
            arguments = data
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run in onCreate, before onCreateDialog builds the dialog, for the theme to
        // apply to it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)

        arguments?.let {
            serviceCode = it.getString("service_code")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).also {
            // The expanded state is set once on the new dialog and again when it shows, this time
            // on the design_bottom_sheet frame. If that frame is not found, only the first setting
            // applies.
            it.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            it.setOnShowListener { dialog ->
                dialog as BottomSheetDialog
                val bottomSheet =
                    dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                bottomSheet?.let { sheet ->
                    BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.leave_service_evaluation_bottom_sheet,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view)
    }

    private fun setupViews(view: View) {
        with(view) {
            ivCloseDialog = findViewById(R.id.ivCloseDialog)
            bvNo = findViewById(R.id.bvNo)
            bvYes = findViewById(R.id.bvYes)

            ivCloseDialog.setOnClickListener {
                dismiss()
            }

            bvNo.setOnClickListener {
                dismiss()
            }

            bvYes.setOnClickListener {
                val resultIntent = Intent()
                resultIntent.putExtra("result_service_code", serviceCode)
                // The result is set before the back press so that, if the back press finishes the
                // activity, the caller receives RESULT_OK with the code. When activity is null, no
                // result is set and no back press happens.
                activity?.setResult(Activity.RESULT_OK, resultIntent)
                dismiss()
                activity?.onBackPressed()
            }
        }
    }
}
