/*
 * In onCreate the sheet reads the service code and optional request number from its arguments.
 * When the send button is tapped, it passes the rating and comment to ServiceEvaluationViewModel.
 * It then reacts to the view model's states. During loading the send button is disabled, so a
 * second tap cannot resend. Every outcome state invokes a callback and dismisses the sheet. The
 * callbacks are constructor parameters with empty defaults, so a sheet built through the
 * no-argument constructor has callbacks that do nothing.
 */
package kz.fenvomex.mgov.features.service_catalog.presentation.service_evaluation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.databinding.ServiceEvaluationBottomSheetBinding

/**
 * Rates a service: stars and a comment are sent for "service_code", tied to "request_number" when
 * the arguments carry one. The first callback gets the message of a failed send, the second the
 * message of a successful one.
 */
class ServiceEvaluationBottomSheet(
    private val onSubmitted: (String) -> Unit = {},
    private val onSubmittedSuccess: (String) -> Unit = {}
) : BottomSheetDialogFragment(), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // Lazy, so the view model is created on first use, after injection has set viewModelFactory.
    // Touching it before injection throws on the uninitialized lateinit.
    private val viewModel: ServiceEvaluationViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[ServiceEvaluationViewModel::class.java]
    }

    private var _binding: ServiceEvaluationBottomSheetBinding? = null
    // Valid only between onCreateView and onDestroyView; outside that window the !! throws.
    private val binding get() = _binding!!

    private var serviceCode: String? = null
    private var requestNumber: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created, for the bottom-sheet theme to
        // apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        arguments?.let {
            // Without arguments, both serviceCode and requestNumber stay null.
            serviceCode = it.getString("service_code")
            requestNumber = it.getString("request_number")
        }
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
        binding.ivCloseDialog.setOnClickListener { dismiss() }
        binding.bvSendReview.setOnClickListener {
            // RatingBar reports a float, and toInt truncates it: 3.5 stars is sent as 3.
            val rating = binding.rbRating.rating.toInt()
            val comment = binding.etServiceReviewEditText.text.toString()
            // A missing service code is sent as an empty string.
            val code = serviceCode.orEmpty()
            // With a request number, the ordered variant ties the rating to that request. Without
            // one, the not-ordered variant is used.
            requestNumber?.let {
                viewModel.submitRatingOrdered(code, it, rating, comment)
            } ?: viewModel.submitRatingNotOrdered(code, rating, comment)
        }
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed,
        // before _binding is cleared.
        viewModel.liveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ServiceEvaluationViewModel.State.ShowLoading -> {
                    binding.pbEvaluation.visibility = View.VISIBLE
                    binding.bvSendReview.isEnabled = false
                }
                is ServiceEvaluationViewModel.State.HideLoading -> {
                    binding.pbEvaluation.visibility = View.GONE
                    binding.bvSendReview.isEnabled = true
                }
                is ServiceEvaluationViewModel.State.SuccessSnackBar -> {
                    // The callback runs before dismiss, while the fragment is still attached.
                    onSubmittedSuccess(state.description)
                    dismiss()
                }
                is ServiceEvaluationViewModel.State.FailureSnackBar -> {
                    // A reported failure and an Error both go to onSubmitted.
                    onSubmitted(state.description)
                    dismiss()
                }
                is ServiceEvaluationViewModel.State.Error -> {
                    onSubmitted(state.description)
                    dismiss()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
