/*
 * Shows the first step of a tax statement service: a list of declaration types, the user's name
 * and a Next button, all driven by LiveData from TaxStatementFirstStepViewModel. Item clicks and
 * Next go to the view model, which answers with a GoNext action; the fragment then adds the
 * factory-built next screen on top of itself. It also runs a service-rating flow: the view model
 * reports whether rating is allowed, which reveals an evaluate button. After a 90-second timer,
 * the first back press opens a leave-evaluation sheet instead of leaving. The order is fixed:
 * onCreate stores the service code, then onViewCreated checks voting, starts the timer, registers
 * the back handler, binds views, builds the list and starts observing.
 */
package kz.fenvomex.mgov.features.services.p2019.presentation.firststep

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.ButtonView
import kz.fenvomex.mgov.common.widgets.DetailCustomView
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.features.service_catalog.presentation.service_evaluation.LeaveServiceEvaluationBottomSheet
import kz.fenvomex.mgov.features.service_catalog.presentation.service_evaluation.ServiceEvaluationBottomSheet
import kz.fenvomex.mgov.features.services.p2019.domain.TaxDeclarationPostData
import kz.fenvomex.mgov.features.services.p2019.presentation.TaxStatementFragmentFactory
import kz.fenvomex.mgov.features.services.p2019.presentation.model.DeclarationTypeData
import kz.fenvomex.mgov.features.services.p2019.presentation.model.TaxStatementAction

class TaxStatementFirstStepFragment : BaseFragment(), Injectable, DeclarationTypeAdapterClickListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built lazily so the injected factory is in place before first use, which happens in
     * onViewCreated. It is scoped to this fragment's own viewModelStore.
     */
    private val taxStatementFirstStepViewModel: TaxStatementFirstStepViewModel by lazy {
        ViewModelProvider(
            viewModelStore,
            viewModelFactory
        ).get(TaxStatementFirstStepViewModel::class.java)
    }

    private lateinit var mGovToolbar: MGovToolbar
    private lateinit var buttonNext: ButtonView
    private lateinit var userNameView: DetailCustomView
    private lateinit var progressBar: ProgressBar
    private lateinit var contentView: View
    private lateinit var claimTypesRecyclerView: RecyclerView
    private lateinit var declarationTypeAdapter: DeclarationTypeAdapter
    private lateinit var btnEvaluate2019 : ButtonView

    private var serviceCode: String? = null
    /**
     * Set to true only by a true canRateLiveData response, and back to false after a successful
     * rating in openRateModal; the back handler branches on it.
     */
    private var canRate = false
    /**
     * Makes the leave-evaluation sheet appear only once: the back press that shows it sets this,
     * and the next back press leaves the screen.
     */
    private var leaveScreenFlag = false
    private var timerFinished = false

    /**
     * Runs 90000 ms with a 1000 ms tick; ticks do nothing, and only onFinish matters, marking that
     * 90 seconds have passed since start in onViewCreated.
     */
    private val countDownTimer = object : CountDownTimer(90000, 1000){
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {
            timerFinished = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to "P20.19" when no argument is given, so serviceCode is non-null from here
        // on and the let in onViewCreated always runs.
        serviceCode = arguments?.getString("service_code") ?: "P20.19"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_tax_statement_first_step, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        serviceCode?.let { taxStatementFirstStepViewModel.checkCanVote(it) }

        countDownTimer.start()

        // Registered with viewLifecycleOwner, so the callback is removed when this view is
        // destroyed.
        onBackPressed()

        bindViews(view)
        initRecyclerView(view)
        observeViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer.cancel()
    }

    private fun onBackPressed() {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Three cases. If rating is not allowed, leave. If it is allowed and 90 s have
                    // passed, the first press shows the sheet and the second leaves. If it is
                    // allowed but the timer is still running, leave at once.
                    if (!canRate) {
                        if (isEnabled) {
                            // The callback is disabled before re-dispatching, so the activity's
                            // onBackPressed goes to the next handler instead of back into this
                            // one, which would loop.
                            isEnabled = false
                            requireActivity().onBackPressed()
                        }
                    } else if (timerFinished) {
                        if (leaveScreenFlag) {
                            if (isEnabled) {
                                isEnabled = false
                                requireActivity().onBackPressed()
                            }
                        } else {
                            // The sheet gets the same service_code key that openRateModal passes
                            // to the rating sheet.
                            val bundle = Bundle()
                            bundle.putString("service_code", serviceCode)
                            val modal = LeaveServiceEvaluationBottomSheet()
                            modal.arguments = bundle
                            modal.show(childFragmentManager, LeaveServiceEvaluationBottomSheet::class.java.name)
                            leaveScreenFlag = true
                        }

                    } else {
                        if (isEnabled) {
                            isEnabled = false
                            requireActivity().onBackPressed()
                        }
                    }
                }
            })
    }

    /**
     * Only forwards the position; selection results come back through declarationTypeLiveData and
     * nextButtonStateLiveData.
     */
    override fun onDeclarationAdapterItemClicked(position: Int) {
        taxStatementFirstStepViewModel.onDeclarationTypeAdapterItemClicked(position)
    }

    private fun bindViews(rootView: View) {
        mGovToolbar = rootView.findViewById(R.id.fragment_tax_fines_offset_and_refund_toolbar)
        buttonNext = rootView.findViewById(R.id.fragment_taxes_button_next)
        userNameView = rootView.findViewById(R.id.user_info_name_view)
        progressBar = rootView.findViewById(R.id.progress_bar)
        contentView = rootView.findViewById(R.id.fist_step_container)
        btnEvaluate2019 = rootView.findViewById(R.id.btnEvaluate2019)

        mGovToolbar.setNavigationOnClickListener {
            // Clears the first-step model held on TaxDeclarationPostData before navigating back
            // from the toolbar.
            TaxDeclarationPostData.firstStepModel = null
            requireActivity().onBackPressed()
        }

        mGovToolbar.setTitleImage(R.drawable.ic_service_info)
        mGovToolbar.alignInfoIcon()
        mGovToolbar.setTitleImageOnClickListener {
            showInfo()
        }

        buttonNext.setOnClickListener {
            taxStatementFirstStepViewModel.onNextButtonClicked()
        }
        btnEvaluate2019.setOnClickListener{
            openRateModal()
        }
    }

    private fun openRateModal(){
        // The first callback shows the message in red error colours. The second shows it in green
        // success colours and then turns rating off.
        val modal = ServiceEvaluationBottomSheet(
                {
                    Snackbar.make(btnEvaluate2019, it, Snackbar.LENGTH_LONG)
                            .setTextColor(
                                    ContextCompat.getColor(
                                            requireContext(),
                                            R.color.redTextColor
                                    )
                            )
                            .setBackgroundTint(
                                    ContextCompat.getColor(
                                            requireContext(),
                                            R.color.colorStatusErrorLight
                                    )
                            )
                            .show()
                },

                {
                    Snackbar.make(btnEvaluate2019, it, Snackbar.LENGTH_LONG)
                            .setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.statusGreenColor
                                )
                            )
                            .setBackgroundTint(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.colorStatusSuccessLight
                                )
                            )
                            .show()
                    // With canRate false, the back handler takes the plain-exit branch, so the
                    // leave-evaluation sheet is no longer offered.
                    canRate = false
                    btnEvaluate2019.visibility = View.GONE
                }
            )
        val bundle = Bundle()
        bundle.putString("service_code" , serviceCode)
        modal.arguments = bundle
        modal.show(childFragmentManager, ServiceEvaluationBottomSheet::class.java.name)
    }

    private fun initRecyclerView(view: View) {
        claimTypesRecyclerView =
            view.findViewById(R.id.fragment_tax_fines_declaration_types_recycler_view)
        // The fragment itself is the click listener, so row clicks arrive in
        // onDeclarationAdapterItemClicked.
        declarationTypeAdapter = DeclarationTypeAdapter(this@TaxStatementFirstStepFragment)
        claimTypesRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        claimTypesRecyclerView.adapter = declarationTypeAdapter
    }

    private fun observeViewModel() {
        taxStatementFirstStepViewModel.declarationTypeLiveData.observe(viewLifecycleOwner, Observer {
            /* declaration types are loaded */
            handleDeclarationTypesLoaded(declarationTypesList = it)
        })

        taxStatementFirstStepViewModel.taxStatementActionLiveData.observe(viewLifecycleOwner, Observer {
            handleTaxStatementAction(action = it)
        })

        taxStatementFirstStepViewModel.userNameLiveData.observe(viewLifecycleOwner, Observer {
            /* user name set */
            userNameView.setDetailText(it)
        })

        taxStatementFirstStepViewModel.progressLiveData.observe(viewLifecycleOwner, Observer {

            // Progress and content are swapped, so exactly one of the progress bar and the content
            // container is visible.
            when (it) {
                true -> {
                    progressBar.visibility = View.VISIBLE
                    contentView.visibility = View.GONE
                }

                false -> {
                    progressBar.visibility = View.GONE
                    contentView.visibility = View.VISIBLE
                }
            }
        })

        taxStatementFirstStepViewModel.nextButtonStateLiveData.observe(viewLifecycleOwner, Observer {
            when (it) {
                true -> {
                    buttonNext.isEnabled = true
                    // Enabled state and background are set together, so a disabled button also
                    // looks disabled.
                    buttonNext.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.button_background_default
                        )
                }

                false -> {
                    buttonNext.isEnabled = false
                    buttonNext.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.button_background_disabled
                        )
                }
            }
        })

        // Only a true response changes state: it reveals the evaluate button and enables the
        // back-press prompt. A false response leaves both as they are.
        val canRateObserver = taxStatementFirstStepViewModel.canRateLiveData
        canRateObserver.observe(viewLifecycleOwner){
            val response = it.responseData
            if (response) {
                canRate = true
                btnEvaluate2019.visibility = View.VISIBLE
            }
        }

    }

    private fun handleDeclarationTypesLoaded(declarationTypesList: List<DeclarationTypeData>) {
        declarationTypeAdapter.setData(declarationTypesList)
    }

    private fun handleTaxStatementAction(action: TaxStatementAction) {
        // GoNext is the only action handled here; it carries the name of the screen to open.
        return when (action) {
            is TaxStatementAction.GoNext -> {
                navigateToNextStep(nextScreenName = action.screenName)
            }
        }
    }

    private fun navigateToNextStep(nextScreenName: String) {
        // If the factory returns null for the screen name, the method returns and no navigation
        // happens.
        val fragment = TaxStatementFragmentFactory().createFragment(screenName = nextScreenName) ?: return

        // Uses add rather than replace, with a back-stack entry, so this fragment stays underneath
        // and popping returns to it. The four animations are enter, exit, pop-enter and pop-exit.
        parentFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.enter_from_right,
                R.anim.exit_to_left,
                R.anim.enter_from_left,
                R.anim.exit_to_right
            )
            .add(R.id.activity_tax_fines_fragment_container, fragment, null)
            .addToBackStack(null)
            .commit()
    }

    private fun showInfo() {
        val bundle = Bundle()
        // serviceId comes from this fragment's arguments and is null if none was passed; SCREEN
        // tells ContainerActivity which screen to open.
        bundle.putString("serviceId", arguments?.getString("serviceId"))
        bundle.putString("SCREEN", "SERVICE_PASSPORT_FRAGMENT")
        ContainerActivity.start(context, bundle)
    }

    companion object {

        /**
         * The service_code and serviceId read in onCreate and showInfo come from args; with null
         * args, the default service code is used and serviceId is null.
         */
        fun newInstance(args: Bundle? = null): TaxStatementFirstStepFragment {
            return TaxStatementFirstStepFragment().apply {
                arguments = args
            }
        }
    }
}
