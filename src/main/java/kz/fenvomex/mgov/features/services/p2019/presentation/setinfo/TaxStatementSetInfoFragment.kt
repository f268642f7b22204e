/*
 * Runs one step of a tax statement form: the receiver's IIN, the receiver's name check, the budget
 * classification, the tax structure and the payment type. The fragment wires each widget to
 * TaxStatementSetInfoViewModel and redraws views from its LiveData. The budget classification and
 * tax structure screens are opened with this fragment as their target. They hand their choice back
 * through onBudgetClassificationSelected and onTaxStatementSelected, which pass it on to the view
 * model. The view model decides when Next is enabled and signals moving on with
 * TaxStatementAction.GoNext, which opens the source info screen.
 */
package kz.fenvomex.mgov.features.services.p2019.presentation.setinfo

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import javax.inject.Inject

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.ButtonView
import kz.fenvomex.mgov.common.widgets.LinkButton
import kz.fenvomex.mgov.common.widgets.LoadingDialog
import kz.fenvomex.mgov.common.widgets.MGovEditText
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.features.services.p2019.domain.TaxDeclarationPostData
import kz.fenvomex.mgov.features.services.p2019.domain.model.TaxStructureData
import kz.fenvomex.mgov.features.services.p2019.presentation.TaxStatementFragmentFactory
import kz.fenvomex.mgov.features.services.p2019.presentation.budgetclassification.BudgetClassificationSelectionHandler
import kz.fenvomex.mgov.features.services.p2019.presentation.customview.PaymentTypeAdapter
import kz.fenvomex.mgov.features.services.p2019.presentation.customview.PaymentTypeSelectionListener
import kz.fenvomex.mgov.features.services.p2019.presentation.customview.model.PaymentTypeData
import kz.fenvomex.mgov.features.services.p2019.presentation.model.BudgetClassificationData
import kz.fenvomex.mgov.features.services.p2019.presentation.model.TaxStatementAction
import kz.fenvomex.mgov.features.services.p2019.presentation.taxstatement.TaxStatementSelectionHandler

/**
 * Implements both selection handler interfaces so that child screens opened with
 * setTargetFragment(this, 0) have an object to deliver their picks to.
 */
class TaxStatementSetInfoFragment : BaseFragment(), Injectable, BudgetClassificationSelectionHandler,
    TaxStatementSelectionHandler {

    private lateinit var mGovToolbar: MGovToolbar
    private lateinit var nextButton: ButtonView
    private lateinit var receiverIinEditText: MGovEditText
    private lateinit var receiverNameTextView: TextView
    private lateinit var receiverBudgetClassificationButton: LinkButton
    private lateinit var receiverGosDohodButton: LinkButton
    private lateinit var paymentTypeRecyclerView: RecyclerView
    private lateinit var paymentTypeAdapter: PaymentTypeAdapter
    /**
     * Created in bindViews from the fragment's context and shown or hidden only by
     * progressLiveData.
     */
    private lateinit var loadingDialog: LoadingDialog

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to this fragment's own viewModelStore, so the instance is not shared with the other
     * steps. viewModelFactory must already be injected when this is first read, which happens in
     * onViewCreated.
     */
    private val taxStatementSetInfoViewModel: TaxStatementSetInfoViewModel by lazy {
        ViewModelProvider(viewModelStore, viewModelFactory).get(TaxStatementSetInfoViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_tax_statement_set_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before any observer is registered, because every observer writes to a lateinit
        // view or to the adapter that is assigned there.
        bindViews(view)

        taxStatementSetInfoViewModel.budgetClassificationLiveData.observe(
            viewLifecycleOwner, Observer { budgetClassificationData ->
                receiverBudgetClassificationButton.setText(budgetClassificationData.title)
            }
        )
        taxStatementSetInfoViewModel.selectedTaxStructureDataLiveData.observe(
            viewLifecycleOwner, Observer { taxStructureData ->
                receiverGosDohodButton.setText(taxStructureData.title)
            }
        )
        // Every value received pushes a new tax structure screen, built from the string exactly as
        // the view model produced it.
        taxStatementSetInfoViewModel.taxStructureDataLiveData.observe(
            viewLifecycleOwner, Observer { dataJsonString ->
                navigateToTaxesScreen(dataJsonString)
            }
        )
        taxStatementSetInfoViewModel.paymentTypeLiveData.observe(
            viewLifecycleOwner, Observer { data ->
                paymentTypeAdapter.setData(data)
            }
        )
        taxStatementSetInfoViewModel.progressLiveData.observe(
            viewLifecycleOwner, Observer { isLoading ->
                if (isLoading) loadingDialog.showLoading() else loadingDialog.hideLoading()
            }
        )
        // Only GoNext is acted on here; any other action is ignored by this screen.
        taxStatementSetInfoViewModel.taxStatementActionLiveData.observe(
            viewLifecycleOwner, Observer { action ->
                when (action) {
                    is TaxStatementAction.GoNext -> navigateToNextStep()
                    else -> { }
                }
            }
        )
        taxStatementSetInfoViewModel.nextButtonEnabledLiveData.observe(
            viewLifecycleOwner, Observer { isEnabled ->
                nextButton.isEnabled = isEnabled
                // The background is swapped together with isEnabled, so a disabled button also
                // looks disabled.
                nextButton.background =
                    if (isEnabled) ContextCompat.getDrawable(requireContext(), R.drawable.button_background_default)
                    else ContextCompat.getDrawable(requireContext(), R.drawable.button_background_disabled)
            }
        )
        // Error shows the message as a toast and hides the name line. ErrorRes shows the resource
        // text in the name line itself. Success shows the person's name.
        taxStatementSetInfoViewModel.personCheckLiveData.observe(
            viewLifecycleOwner, Observer { personCheckStatus ->
                when (personCheckStatus) {
                    is PersonCheckStatus.Error -> {
                        showToast(personCheckStatus.errorText)
                        receiverNameTextView.visibility = View.GONE
                    }
                    is PersonCheckStatus.Success -> {
                        receiverNameTextView.text = personCheckStatus.name
                        receiverNameTextView.visibility = View.VISIBLE
                    }
                    is PersonCheckStatus.ErrorRes -> {
                        receiverNameTextView.text = getString(personCheckStatus.errorResId)
                        receiverNameTextView.visibility = View.VISIBLE
                    }
                }
            }
        )
    }

    override fun onBudgetClassificationSelected(budgetClassificationData: BudgetClassificationData) {
        taxStatementSetInfoViewModel.onBudgetClassificationSelected(budgetClassificationData)
    }

    override fun onTaxStatementSelected(taxStructureData: TaxStructureData) {
        taxStatementSetInfoViewModel.onTaxStatementSelected(taxStructureData)
    }

    private fun bindViews(view: View) {
        // Needs a non-null context, so bindViews is only called from onViewCreated.
        loadingDialog = LoadingDialog(context)

        mGovToolbar = view.findViewById(R.id.fragment_tax_fines_offset_and_refund_toolbar)
        mGovToolbar.setNavigationOnClickListener {
            // Leaving this step discards the data entered on it
            TaxDeclarationPostData.thirdStepModel = null
            // Pops the top back stack entry, returning to the screen that added this step.
            parentFragmentManager.popBackStack()
        }
        nextButton = view.findViewById(R.id.fragment_taxes_set_info_button_next)
        nextButton.setOnClickListener {
            taxStatementSetInfoViewModel.onNextButtonClicked()
        }
        receiverIinEditText = view.findViewById(R.id.receiver_iin_bin_edit_text)
        receiverIinEditText.setTextWatcher(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // A null Editable is skipped. Otherwise the old name is hidden first, so a name
                // checked for a previous IIN is never shown next to edited text.
                p0?.let { text ->
                    receiverNameTextView.visibility = View.GONE
                    taxStatementSetInfoViewModel.onIinTyped(text.toString())
                }
            }
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })
        // Caps input at 12 characters, including pasted text, so onIinTyped never receives a
        // longer string.
        val iinFilter = arrayOf<InputFilter>(InputFilter.LengthFilter(12))
        receiverIinEditText.setInputFilters(iinFilter)
        // The text watcher above only reads this view when the text changes, so no text change may
        // happen before this assignment.
        receiverNameTextView = view.findViewById(R.id.receiver_name_text_view)
        receiverBudgetClassificationButton = view.findViewById(R.id.receiver_budget_classification_button)
        receiverGosDohodButton = view.findViewById(R.id.receiver_gos_dohod_button)

        receiverBudgetClassificationButton.setOnClickListener {
            val budgetClassificationScreen =
                TaxStatementFragmentFactory().createBudgetClassificationScreen()
            // Makes this fragment the target of the opened screen; the chosen classification
            // returns through onBudgetClassificationSelected.
            budgetClassificationScreen.setTargetFragment(this, 0)
            // add rather than replace keeps this fragment and its entered data under the new
            // screen. The tag and back stack name match, so the entry can be found or popped by
            // that name.
            parentFragmentManager
                .beginTransaction()
                .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
                .add(R.id.activity_tax_fines_fragment_container, budgetClassificationScreen, "P2019_BUDGET_CLASSIFICATION_SCREEN")
                .addToBackStack("P2019_BUDGET_CLASSIFICATION_SCREEN")
                .commit()
        }
        // Unlike the budget classification button, this goes through the view model, which loads
        // the data and emits it on taxStructureDataLiveData; that observer opens the screen.
        receiverGosDohodButton.setOnClickListener {
            taxStatementSetInfoViewModel.onTaxStructureButtonClicked()
        }

        paymentTypeRecyclerView = view.findViewById(R.id.payment_type_recycler_view)
        // Each row tap is forwarded to the view model, which owns the selected payment type and
        // the Next button state.
        paymentTypeAdapter = PaymentTypeAdapter(object : PaymentTypeSelectionListener {
            override fun onPaymentTypeSelected(paymentTypeData: PaymentTypeData) {
                taxStatementSetInfoViewModel.onPaymentTypeSelected(paymentTypeData)
            }
        })
        paymentTypeRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        paymentTypeRecyclerView.adapter = paymentTypeAdapter
    }

    private fun navigateToNextStep() {
        // If the factory returns null for this key, the click does nothing and no screen is
        // pushed.
        val sourceInfoScreen = TaxStatementFragmentFactory().createFragment("P2019_SOURCE_INFO_SCREEN")
            ?: return
        // Added with no tag and no back stack name, so this entry can only be left by popping it
        // normally.
        parentFragmentManager
            .beginTransaction()
            .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
            .add(R.id.activity_tax_fines_fragment_container, sourceInfoScreen, null)
            .addToBackStack(null)
            .commit()
    }

    private fun navigateToTaxesScreen(dataJsonString: String) {
        val taxesFragment =
            TaxStatementFragmentFactory().createTaxStructureFragment(dataJsonString)
        // Makes this fragment the target of the tax structure screen, so the choice comes back
        // through onTaxStatementSelected.
        taxesFragment.setTargetFragment(this, 0)
        parentFragmentManager
            .beginTransaction()
            .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
            .add(R.id.activity_tax_fines_fragment_container, taxesFragment, "P2019_TAX_STRUCTURE_SCREEN")
            .addToBackStack("P2019_TAX_STRUCTURE_SCREEN")
            .commit()
    }

    companion object {
        /**
         * Takes no arguments; every starting value comes from the view model and
         * TaxDeclarationPostData.
         */
        fun newInstance(): Fragment {
            return TaxStatementSetInfoFragment()
        }
    }
}
