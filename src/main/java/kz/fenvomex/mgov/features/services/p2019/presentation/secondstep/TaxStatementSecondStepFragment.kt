/*
 * Second step of a tax statement flow: a list of declaration reasons, an extra block with a
 * payment number field and a date button, and a Next button. User input goes to
 * TaxStatementSecondStepViewModel: reason positions, number text, the picked date string and Next
 * taps. The screen changes only through that view model's LiveData streams. bindViews runs before
 * observeViewModel because the observers write to the views that bindViews assigns. A GoNext
 * action asks TaxStatementFragmentFactory for the next screen and adds it on top of this one.
 */
package kz.fenvomex.mgov.features.services.p2019.presentation.secondstep

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.ButtonView
import kz.fenvomex.mgov.common.widgets.LinkButton
import kz.fenvomex.mgov.common.widgets.MGovEditText
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.features.services.p2019.domain.TaxDeclarationPostData
import kz.fenvomex.mgov.features.services.p2019.presentation.TaxStatementFragmentFactory
import kz.fenvomex.mgov.features.services.p2019.presentation.model.DeclarationReasonData
import kz.fenvomex.mgov.features.services.p2019.presentation.model.TaxStatementAction

/**
 * Implements both listener interfaces so that row taps from the adapter and dates from the picker
 * dialog come back here.
 */
class TaxStatementSecondStepFragment : BaseFragment(), Injectable, DeclarationReasonAdapterClickListener, DatePickerListener {

    private lateinit var mGovToolbar: MGovToolbar
    private lateinit var reasonsRecyclerView: RecyclerView
    private lateinit var declarationReasonAdapter: DeclarationReasonAdapter
    private lateinit var additionalContainer: LinearLayout
    private lateinit var mistakenPaymentNumberView: MGovEditText
    private lateinit var mistakenPaymentDateView: LinkButton
    private lateinit var buttonNext: ButtonView
    /**
     * Holds the open picker so repeated taps do not stack dialogs and onDateSelected can dismiss
     * it; it is null when no picker is open.
     */
    private var datePickerFragment: DatePickerFragment? = null

    companion object {
        fun newInstance(): Fragment {
            return TaxStatementSecondStepFragment()
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created on first use, which is after injection has set viewModelFactory. It is scoped to
     * this fragment's own viewModelStore, so the view model is not shared with other steps.
     */
    private val taxStatementSecondStepViewModel: TaxStatementSecondStepViewModel by lazy {
        ViewModelProvider(
            viewModelStore,
            viewModelFactory
        ).get(TaxStatementSecondStepViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_tax_statement_second_step, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        observeViewModel()
    }

    override fun onDeclarationReasonClicked(position: Int) {
        taxStatementSecondStepViewModel.onDeclarationReasonAdapterItemClicked(position)
    }

    /**
     * Clearing the reference lets the next tap on the date button open a new picker.
     */
    override fun onDateSelected(dateString: String) {
        datePickerFragment?.dismiss()
        datePickerFragment = null
        taxStatementSecondStepViewModel.onDateSelected(dateString)
    }

    private fun bindViews(view: View) {
        mGovToolbar = view.findViewById(R.id.fragment_tax_fines_offset_and_refund_toolbar)
        // Back pops this step and sets the shared second-step model on TaxDeclarationPostData to
        // null.
        mGovToolbar.setNavigationOnClickListener {
            parentFragmentManager.popBackStack()
            TaxDeclarationPostData.secondStepModel = null
        }
        reasonsRecyclerView = view.findViewById(R.id.layout_tax_fines_claim_reason_recycler_view)
        additionalContainer = view.findViewById(R.id.reason_block_additional_container)
        mistakenPaymentNumberView = view.findViewById(R.id.reason_block_additional_payment_number)
        mistakenPaymentDateView = view.findViewById(R.id.reason_block_additional_payment_date)
        mistakenPaymentDateView.setOnClickListener { onMistakenDateViewClicked() }
        // Only afterTextChanged does work; it sends the full current text on every edit.
        mistakenPaymentNumberView.setTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s == null) {
                    return
                }
                taxStatementSecondStepViewModel.onMistakenPaymentNumberChanged(s.toString())
            }

        })
        // The adapter reports row taps to this fragment through onDeclarationReasonClicked.
        declarationReasonAdapter = DeclarationReasonAdapter(this)
        reasonsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        reasonsRecyclerView.adapter = declarationReasonAdapter
        buttonNext = view.findViewById(R.id.fragment_taxes_second_step_button_next)
        buttonNext.setOnClickListener { taxStatementSecondStepViewModel.onNextButtonClicked() }
    }

    private fun observeViewModel() {
        // Each observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and
        // is registered again when the view is recreated.
        taxStatementSecondStepViewModel.declarationReasonsLiveData.observe(
            viewLifecycleOwner,
            ::handleClaimReasonsLoaded
        )
        taxStatementSecondStepViewModel.additionalBlockVisibilityLiveData.observe(
            viewLifecycleOwner,
            ::handleReasonAdditionalBlockVisibility
        )
        taxStatementSecondStepViewModel.selectedDateTextLiveData.observe(viewLifecycleOwner) {
            mistakenPaymentDateView.setText(it)
        }
        taxStatementSecondStepViewModel.taxStatementActionLiveData.observe(
            viewLifecycleOwner,
            ::handleTaxStatementAction
        )
        // The enabled state and the background drawable are switched together so the button's look
        // matches whether it responds.
        taxStatementSecondStepViewModel.nextButtonStateLiveData.observe(viewLifecycleOwner) {
            buttonNext.isEnabled = it
            buttonNext.background = if (it) {
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.button_background_default
                )
            } else ContextCompat.getDrawable(
                requireContext(),
                R.drawable.button_background_disabled
            )
        }
    }

    private fun handleReasonAdditionalBlockVisibility(isVisible: Boolean) {
        // GONE also removes the block's space from the layout.
        additionalContainer.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun handleClaimReasonsLoaded(declarationReasonsList: List<DeclarationReasonData>) {
        declarationReasonAdapter.setData(declarationReasonsList)
    }

    private fun onMistakenDateViewClicked() {
        // While a dialog is showing, further taps do nothing; onDateSelected clears the field.
        if (datePickerFragment?.isAdded == true) return
        // No callBack is passed, so the date reaches this fragment only as a string through
        // onDateSelected.
        datePickerFragment = DatePickerFragment(null)
        // DatePickerFragment casts its target fragment to DatePickerListener, so this call is what
        // routes the picked date back here; the shown code does not read request code 0.
        datePickerFragment?.setTargetFragment(this, 0)
        datePickerFragment?.show(parentFragmentManager, "date_picker")
    }

    private fun handleTaxStatementAction(action: TaxStatementAction) {
        // GoNext is the only action handled here.
        when (action) {
            is TaxStatementAction.GoNext -> navigateToNextStep(action.screenName)
        }
    }

    private fun navigateToNextStep(screenName: String) {
        // A null result, for example a screen name the factory does not map, leaves the user on
        // this step.
        val fragment: Fragment? = TaxStatementFragmentFactory().createFragment(screenName)
        if (fragment == null) return
        // add keeps this fragment underneath, and addToBackStack(null) lets back return to it. The
        // four animations cover entering and exiting both forward and on pop.
        parentFragmentManager.beginTransaction().setCustomAnimations(
            R.anim.enter_from_right,
            R.anim.exit_to_left,
            R.anim.enter_from_left,
            R.anim.exit_to_right
        )
            .add(R.id.activity_tax_fines_fragment_container, fragment)
            .addToBackStack(null)
            .commit()
    }
}
