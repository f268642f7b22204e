/*
 * Bottom sheet that asks whether the user had a problem with a service. newInstance stores the
 * arguments, and onCreate reads "service_code" and "parent_screen" from them. The sheet opens
 * fully expanded. Closing or answering no only dismisses. Answering yes dismisses and, when a
 * service code is present, asks the parent fragment named by parent_screen to open its
 * tell-problem sheet with that code.
 */
package kz.fenvomex.mgov.features.service_catalog.presentation.service_evaluation

import android.app.Dialog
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
import kz.fenvomex.mgov.features.main.MainServicesFragment
import kz.fenvomex.mgov.features.service_catalog.presentation.SubServiceContainerFragment
import kz.fenvomex.mgov.features.service_catalog.presentation.search.ServiceSearchFragment

class ProblemWithServiceEvaluationBottomSheet : BottomSheetDialogFragment() {

    /**
     * This stays null when the sheet has no arguments or no "service_code" entry, and yes then
     * only dismisses.
     */
    private var serviceCode: String? = null
    /**
     * The expected values are "parent_main", "parent_search" or "parent_sub". Any other value,
     * including null, makes reportProblem do nothing.
     */
    private var parentScreen: String? = null

    companion object {
        fun newInstance(
           data: Bundle? = null
        ) = ProblemWithServiceEvaluationBottomSheet().apply {
            arguments = data
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run in onCreate, before onCreateDialog builds the dialog, for the bottom sheet
        // theme to take effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)

        arguments?.let {
            serviceCode = it.getString("service_code")
            parentScreen = it.getString("parent_screen")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).also {
            // The expanded state is set on the new dialog and set again on show through the
            // design_bottom_sheet frame. If that frame is missing, only this first setting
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
            R.layout.problem_service_evaluation_bottom_sheet,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view)
    }

    private fun setupViews(view: View) {
        val ivCloseDialog = view.findViewById<ImageView>(R.id.ivCloseDialog)
        val bvNo = view.findViewById<ButtonView>(R.id.bvOnProblemNo)
        val bvYes = view.findViewById<ButtonView>(R.id.bvOnProblemYes)

        ivCloseDialog.setOnClickListener {
            dismiss()
        }

        bvNo.setOnClickListener {
            dismiss()
        }

        bvYes.setOnClickListener {
            dismiss()
            // With a null service code the report is skipped, so yes then behaves the same as no.
            serviceCode?.let { serviceCode ->
                reportProblem(serviceCode)
            }
        }
    }

    // Hands the problem report to the screen that opened this sheet
    private fun reportProblem(code: String) {
        // Each key assumes the sheet was shown as a child of the matching fragment: "parent_main"
        // needs MainServicesFragment, "parent_search" needs ServiceSearchFragment and "parent_sub"
        // needs SubServiceContainerFragment. parentFragment is cast to that type, so a sheet
        // opened from any other parent type under one of these keys cannot reach its
        // openTellProblemBottomSheet.
        when (parentScreen) {
            "parent_main" -> {
                (parentFragment as MainServicesFragment).openTellProblemBottomSheet(
                    code
                )
            }
            "parent_search" -> {
                (parentFragment as ServiceSearchFragment).openTellProblemBottomSheet(
                    code
                )
            }
            "parent_sub" -> {
                (parentFragment as SubServiceContainerFragment).openTellProblemBottomSheet(
                    code
                )
            }
        }
    }
}
