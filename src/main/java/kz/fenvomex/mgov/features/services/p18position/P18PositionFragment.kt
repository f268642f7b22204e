/*
 * Runs the position check screen of the P18 service and offers a service rating. The view model
 * comes from the host activity; the screen watches its state to toggle progress, show errors, open
 * the status screen with the result and reveal the rating button. canRate, timerFinished and
 * leaveScreenFlag are shared by the state observer, the rating sheet callbacks, the 90-second
 * timer and the back-press callback. Together they decide whether pressing back leaves at once or
 * first shows the leave-evaluation sheet.
 */
package kz.fenvomex.mgov.features.services.p18position

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import io.reactivex.disposables.CompositeDisposable
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.navigator.FragmentNavigator
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.core.model.CurrentUser
import kz.fenvomex.mgov.databinding.FragmentP18PositionBinding
import kz.fenvomex.mgov.features.service_catalog.presentation.service_evaluation.LeaveServiceEvaluationBottomSheet
import kz.fenvomex.mgov.features.service_catalog.presentation.service_evaluation.ServiceEvaluationBottomSheet
import kz.fenvomex.mgov.features.services.p18position.P18PositionViewModel.StateP18
import kz.fenvomex.mgov.common.presentation.base.BaseFragment

class P18PositionFragment : BaseFragment() {

    private var serviceId: String? = null
    /**
     * Falls back to "P18.POSITION" when the arguments lack the key; if there are no arguments at
     * all, it stays null and the vote check is skipped.
     */
    private var serviceCode: String? = null

    companion object {
        @JvmStatic
        fun newInstance(data: Bundle? = null): P18PositionFragment = P18PositionFragment().apply { arguments = data }
    }

    private val compositeDisposable = CompositeDisposable()
    private var p18PositionViewModel: P18PositionViewModel? = null
    /**
     * Becomes true only when a CanRate state carries responseData == true. A successful rating
     * resets it to false.
     */
    private var canRate = false
    /**
     * Set only by countDownTimer.onFinish, after 90 seconds.
     */
    private var timerFinished = false
    private var _binding: FragmentP18PositionBinding? = null

    /**
     * Valid only between onCreateView and the destruction of the view; reading it outside that
     * window throws.
     */
    private val binding
        get() = _binding!!

    /**
     * Set once the leave-evaluation sheet has been shown, so the next back press leaves instead of
     * showing the sheet again.
     */
    private var leaveScreenFlag = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            serviceId = getString("serviceId")
            serviceCode = getString("service_code") ?: "P18.POSITION"
        }
    }

    /**
     * Ticks are ignored; only completion matters. It is started in onViewCreated and cancelled in
     * onDestroy, so onFinish does not fire after destruction.
     */
    private val countDownTimer = object : CountDownTimer(90000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            timerFinished = true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentP18PositionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when the host is not a P18PositionActivity. In that case no state is observed, no
        // vote check runs and the check view is left unfilled.
        p18PositionViewModel = (activity as? P18PositionActivity)?.serviceViewModel
        setData()
        onBackPressed()
        // The answer comes back as a CanRate state, which reaches the observer that setData
        // registered above.
        serviceCode?.let {
            p18PositionViewModel?.checkCanVote(it)
        }
        countDownTimer.start()

        binding.apply {
            if (p18PositionViewModel != null) {
                checkView.setTitle(getString(R.string.p18_position_on_me))
                // Shows the full name of the "user" parcelable, or null if it is absent.
                // requireArguments throws when the fragment has no arguments.
                checkView.setDescription(requireArguments().getParcelable<CurrentUser>("user")?.person?.fullName)
                checkView.setChecked(true)
            }
            // The outcome of the check arrives as a PositionResult state and is handled in
            // setData.
            nextBnt.setOnClickListener {
                (activity as P18PositionActivity).serviceViewModel.checkPosition()
            }
            serviceInfo.setOnClickListener {
                // SCREEN tells ContainerActivity which screen to host for this serviceId.
                val bundle = Bundle().apply {
                    putString("serviceId", serviceId)
                    putString("SCREEN", "SERVICE_PASSPORT_FRAGMENT")
                }
                ContainerActivity.start(context, bundle)
            }
            btnEvaluate?.setOnClickListener {
                openRateModal()
            }
            backIcon.setOnClickListener {
                activity?.onBackPressed()
            }
        }
    }


    private fun openRateModal() {
        // The first callback shows a message in red text on the error background. The second shows
        // a message in green text and then disables further rating.
        val dialog = ServiceEvaluationBottomSheet(
            {
                Snackbar.make(
                    binding.root,
                    it,
                    Snackbar.LENGTH_LONG
                ).setTextColor(ContextCompat.getColor(requireContext(), R.color.redTextColor))
                    .setBackgroundTint(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.colorStatusErrorLight
                        )
                    )
                    .show()
            },
            {
                Snackbar.make(
                    binding.root,
                    it,
                    Snackbar.LENGTH_LONG
                ).setTextColor(ContextCompat.getColor(requireContext(), R.color.statusGreenColor))
                    .setBackgroundTint(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.colorStatusErrorLight
                        )
                    )
                    .show()
                // Clearing canRate means back presses no longer offer the leave-evaluation sheet,
                // and the hidden button prevents a second rating.
                canRate = false
                binding.btnEvaluate?.visibility = View.GONE
            }
        )
        // The sheet receives the same service code that was used for the vote check.
        dialog.arguments = Bundle().apply {
            putString("service_code", serviceCode)
        }
        dialog.show(childFragmentManager, ServiceEvaluationBottomSheet::class.java.name)
    }

    // Once the timer has finished and rating is allowed, the first back press offers the leave-evaluation sheet.
    private fun onBackPressed() {
        // Bound to viewLifecycleOwner, so the callback is removed together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!canRate) {
                    // Disabling the callback before calling onBackPressed lets the dispatcher fall
                    // through to the default back action instead of calling this handler again.
                    if (isEnabled) {
                        isEnabled = false
                        requireActivity().onBackPressed()
                    }
                } else {
                    // Example: when canRate is true and the timer has finished, the first press
                    // shows the sheet and sets leaveScreenFlag, and the second press leaves.
                    // Within the first 90 seconds, back leaves immediately.
                    if (timerFinished) {
                        if (leaveScreenFlag) {
                            if (isEnabled) {
                                isEnabled = false
                                requireActivity().onBackPressed()
                            }
                        } else {
                            val dialog = LeaveServiceEvaluationBottomSheet()
                            dialog.arguments = Bundle().apply {
                                putString("service_code", serviceCode)
                            }
                            dialog.show(childFragmentManager, LeaveServiceEvaluationBottomSheet::class.java.name)
                            leaveScreenFlag = true
                        }

                    } else {
                        if (isEnabled) {
                            isEnabled = false
                            requireActivity().onBackPressed()
                        }
                    }
                }
            }
        })
    }

    private fun setData() {
        // Each emitted state is matched in turn. Only progress, error, result and rating states
        // are acted on.
        p18PositionViewModel?.serviceStateLiveData?.observe(viewLifecycleOwner) { state ->
            if (state == StateP18.HideProgress) {
                binding.progreess.visibility = View.GONE
            } else if (state == StateP18.ShowProgress) {
                binding.progreess.visibility = View.VISIBLE
            } else if (state == StateP18.Error) {
                showToast("Произошла ошибка, повторите позднее")
            } else if (state is StateP18.PositionResult) {
                val user = requireArguments().getParcelable<CurrentUser>("user")
                // Opens the status screen with the original user and the check result.
                FragmentNavigator.openFragment(requireActivity() as P18PositionActivity, "P18_POSITION_STATUS", Bundle().apply {
                    putParcelable("user", user)
                    putParcelable("result", state.result)
                })
            } else if (state is StateP18.CanRate) {
                // A null responseData counts as false, so the button stays hidden.
                if (state.check.responseData == true) {
                    binding.btnEvaluate.visibility = View.VISIBLE
                    canRate = true
                }
            }
        }
    }

    /**
     * Cancelling here stops a pending timer from setting timerFinished on a destroyed fragment.
     */
    override fun onDestroy() {
        compositeDisposable.dispose()
        countDownTimer.cancel()
        super.onDestroy()
    }
}
