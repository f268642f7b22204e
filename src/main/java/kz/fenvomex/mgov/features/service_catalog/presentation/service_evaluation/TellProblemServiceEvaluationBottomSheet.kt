/*
 * Reuses the rating sheet's layout with the stars hidden, and sends a problem description through
 * BugReportViewModel in two steps. A tap stores the description and requests the local profile.
 * When ProfileInfo arrives with a profile, the report is sent using that profile. The ReportError
 * state counts as a successful send: it shows a toast and dismisses the sheet. Error shows its
 * message and leaves the sheet open.
 */
package kz.fenvomex.mgov.features.service_catalog.presentation.service_evaluation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.databinding.ServiceEvaluationBottomSheetBinding
import kz.fenvomex.mgov.features.profile.presentation.bug_report.presentation.BugReportViewModel

/**
 * Lets the user describe a problem with the service "service_code" (opened from
 * ProblemWithServiceEvaluationBottomSheet's "Yes"); the text goes out as an error report with the
 * user's local profile. Uses the rating sheet's layout without the stars.
 */
class TellProblemServiceEvaluationBottomSheet : BottomSheetDialogFragment(), Injectable {

    companion object {
        /**
         * Puts the given bundle in arguments. The sheet reads only "service_code" from it.
         */
        fun newInstance(
            data: Bundle? = null
        ) = TellProblemServiceEvaluationBottomSheet().apply {
            arguments = data
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy, so the view model is created after injection has set viewModelFactory.
     */
    private val viewModel: BugReportViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[BugReportViewModel::class.java]
    }

    private var _binding: ServiceEvaluationBottomSheetBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!

    private var serviceCode: String? = null
    /**
     * The description is kept in a field because it is built on tap but sent later, when the
     * profile state arrives. Another tap overwrites it.
     */
    private var description: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        serviceCode = arguments?.getString("service_code")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ServiceEvaluationBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The shared layout's rating bar is hidden, since a problem report has no stars.
        binding.rbRating.visibility = View.GONE
        binding.ivCloseDialog.setOnClickListener { dismiss() }
        binding.bvSendReview.setOnClickListener {
            // For code "A1" and the text "Slow", the description is "A1: Slow". Without a code it
            // becomes ": Slow".
            description = "${serviceCode.orEmpty()}: ${binding.etServiceReviewEditText.text}"
            // The report carries the user's name, contacts and IIN, so the profile is read first.
            viewModel.getLocalProfileData()
        }
        viewModel.liveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is BugReportViewModel.State.ShowLoading -> binding.pbEvaluation.visibility = View.VISIBLE
                is BugReportViewModel.State.StopLoading -> binding.pbEvaluation.visibility = View.GONE
                is BugReportViewModel.State.ProfileInfo -> state.result?.let {
                    // When the profile state carries null, nothing is sent.
                    viewModel.reportError(it, description, null)
                }
                is BugReportViewModel.State.ReportError -> {
                    // In this flow the ReportError state is the success signal.
                    Toast.makeText(requireContext(), R.string.bug_report_send_success, Toast.LENGTH_LONG).show()
                    dismiss()
                }
                is BugReportViewModel.State.Error -> {
                    // The sheet stays open, so the user can tap send again.
                    Toast.makeText(requireContext(), state.message, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
