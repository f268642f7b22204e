/*
 * Collects the inputs for a tax statement (a tax structure, a budget classification, a payment
 * type and an amount) and hands every input to TaxStatementSourceViewModel, then reacts to the
 * LiveData it publishes. Clicks, text edits and adapter selections go into the view model, and the
 * view model's outputs drive this screen. Tax structure JSON opens a selection screen, an XML
 * result starts PIN code signing, and a request code opens the status screen. The two selection
 * screens are given this fragment as their target, and this fragment implements both handler
 * interfaces. Views are bound in onViewCreated before any observer is registered.
 */
package kz.fenvomex.mgov.features.services.p2019.presentation.statementsource

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import kz.fenvomex.mgov.common.widgets.LoadingDialog
import kz.fenvomex.mgov.common.widgets.MGovEditText
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.core.utils.RequestsConstants
import kz.fenvomex.mgov.features.auth.presentation.pin.PinCodeActivity
import kz.fenvomex.mgov.features.services.p2019.domain.TaxDeclarationPostData
import kz.fenvomex.mgov.features.services.p2019.domain.model.TaxStructureData
import kz.fenvomex.mgov.features.services.p2019.presentation.TaxStatementFragmentFactory
import kz.fenvomex.mgov.features.services.p2019.presentation.budgetclassification.BudgetClassificationSelectionHandler
import kz.fenvomex.mgov.features.services.p2019.presentation.customview.PaymentTypeAdapter
import kz.fenvomex.mgov.features.services.p2019.presentation.customview.PaymentTypeSelectionListener
import kz.fenvomex.mgov.features.services.p2019.presentation.customview.model.PaymentTypeData
import kz.fenvomex.mgov.features.services.p2019.presentation.model.BudgetClassificationData
import kz.fenvomex.mgov.features.services.p2019.presentation.taxstatement.TaxStatementSelectionHandler

/**
 * Implements both selection-handler interfaces, and each callback only forwards the picked item to
 * the view model, so the view model alone holds the current choices.
 */
class TaxStatementSourceFragment : BaseFragment(), Injectable, TaxStatementSelectionHandler,
    BudgetClassificationSelectionHandler {

    /**
     * The lazy view model below reads this factory on first access, so it has to be injected
     * before onViewCreated first touches the view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to this fragment's own viewModelStore, so the instance is private to this fragment
     * and not shared with the activity or parent; it is created on first use.
     */
    private val taxStatementSourceViewModel by lazy {
        ViewModelProvider(
            viewModelStore, viewModelFactory
        )[TaxStatementSourceViewModel::class.java]
    }

    /**
     * These lateinit views are assigned only in bindViews; reading one before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var mGovToolbar: MGovToolbar
    private lateinit var sourceBudgetClassificationButton: LinkButton
    private lateinit var sourceTaxStructureButton: LinkButton
    private lateinit var requestFeatureButton: ButtonView
    private lateinit var amountEditText: MGovEditText

    private lateinit var paymentTypeRecyclerView: RecyclerView
    private lateinit var paymentTypeAdapter: PaymentTypeAdapter

    companion object {
        fun newInstance(): Fragment {
            return TaxStatementSourceFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_tax_statement_source, container, false)
    }

    /**
     * Only a successful E_SIGN_REQUEST result is handled; a cancelled signing or any other request
     * code is ignored without feedback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == RequestsConstants.E_SIGN_REQUEST && resultCode == Activity.RESULT_OK) {
            // Happens when the XML has been signed via the PIN code screen
            val signedResult = taxStatementSourceViewModel.getSignedData()
            // The returned Intent is not read; the signed data comes from the view model, which
            // pairs with the saveDataForSign call made before PinCodeActivity was started.
            taxStatementSourceViewModel.onBankXmlSigned(signedResult)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before the observers below, because an observer may fire right away with a
        // current value and would then touch unassigned views or the adapter.
        bindViews(view)

        // Every observer is bound to viewLifecycleOwner, so it stops when the view is destroyed
        // and is registered again on the next onViewCreated.
        taxStatementSourceViewModel.selectedTaxStructureLiveData.observe(viewLifecycleOwner, {
            sourceTaxStructureButton.setText(it.title)
        })

        taxStatementSourceViewModel.budgetClassificationData.observe(viewLifecycleOwner, {
            sourceBudgetClassificationButton.setText(it.title)
        })

        taxStatementSourceViewModel.paymentTypeLiveData.observe(viewLifecycleOwner, {
            paymentTypeAdapter.setData(it)
        })

        // Each emitted JSON string opens another tax structure screen on top of this one.
        taxStatementSourceViewModel.taxStructureDataLiveData.observe(viewLifecycleOwner, {
            navigateToTaxStructures(it)
        })

        // The dialog is also hidden directly by both navigation methods, so it is not left showing
        // over the next screen.
        taxStatementSourceViewModel.progressLiveData.observe(viewLifecycleOwner, {
            if (it) loadingDialog.showLoading()
            else loadingDialog.hideLoading()
        })

        taxStatementSourceViewModel.errorLiveData.observe(viewLifecycleOwner, {
            showToast(it.message)
        })

        // The XML is stored in the view model before the PIN screen opens, so that
        // onActivityResult can later fetch the signed form from the same place.
        taxStatementSourceViewModel.resultXmlLiveData.observe(viewLifecycleOwner, {
            val extras = Bundle().apply {
                putString("SCREEN", "PIN_CODE_SIGN")
                putString("sign_method", "XML_EDS") }

            taxStatementSourceViewModel.saveDataForSign(it)
            // Started with this fragment and E_SIGN_REQUEST, so the result comes back to this
            // fragment's onActivityResult.
            PinCodeActivity.start(
                fragment = this,
                bundle = extras,
                requestCode = RequestsConstants.E_SIGN_REQUEST
            )
        })

        taxStatementSourceViewModel.requestCodeLiveData.observe(viewLifecycleOwner, {
            // A null request code is skipped; only a non-null number leads to the status screen.
            it?.let { navigateToStatusPage(it) }
        })

        taxStatementSourceViewModel.nextButtonEnabledLiveData.observe(viewLifecycleOwner, {
            // Enabled state and background are set together, so the button's look always matches
            // whether it reacts to clicks.
            requestFeatureButton.isEnabled = it
            if (it) {
                requestFeatureButton.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.button_background_default
                )
            } else {
                requestFeatureButton.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.button_background_disabled
                )
            }
        })
    }

    override fun onTaxStatementSelected(taxStructureData: TaxStructureData) {
        taxStatementSourceViewModel.onTaxStructureSelected(taxStructureData)
    }

    override fun onBudgetClassificationSelected(budgetClassificationData: BudgetClassificationData) {
       taxStatementSourceViewModel.onBudgetClassificationSelected(budgetClassificationData)
    }

    private fun bindViews(rootView: View) {
        loadingDialog = LoadingDialog(context)
        mGovToolbar =
            rootView.findViewById(R.id.fragment_tax_fines_offset_and_refund_toolbar)
        // Leaving this screen also sets TaxDeclarationPostData.lastStepModel to null, so the
        // shared step state does not outlive the form.
        mGovToolbar.setNavigationOnClickListener {
            parentFragmentManager.popBackStack()
            TaxDeclarationPostData.lastStepModel = null
        }
        sourceBudgetClassificationButton =
            rootView.findViewById(R.id.source_budget_classification_button)
        sourceTaxStructureButton =
            rootView.findViewById(R.id.source_gos_dohod_button)
        requestFeatureButton =
            rootView.findViewById(R.id.fragment_taxes_request_feature_button)
        amountEditText =
            rootView.findViewById(R.id.source_amount_edit_text)
        // Only afterTextChanged acts: each edit sends the whole current text, including an empty
        // string after the field is cleared, to the view model.
        amountEditText.setTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(amount: Editable?) {
                // A null Editable is skipped, so the view model only ever receives a non-null
                // string.
                if (amount == null) {
                    return
                }

                taxStatementSourceViewModel.onAmountTextChanged(amount.toString())
            }
        })
        amountEditText.setInputType("number")

        requestFeatureButton.setOnClickListener {
            taxStatementSourceViewModel.onRequestFeatureButtonClicked()
        }

        // The budget classification screen is opened straight away, while the tax structure screen
        // waits until the view model emits its JSON.
        sourceBudgetClassificationButton.setOnClickListener {
            val fragment =
                TaxStatementFragmentFactory().createBudgetClassificationScreen()
            // Makes this fragment the target, so the opened screen can reach it as a
            // BudgetClassificationSelectionHandler.
            fragment.setTargetFragment(this, 0)
            // Uses add rather than replace, so this fragment and its entered values stay
            // underneath; the back stack entry lets Back pop the picker and return here.
            parentFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.enter_from_right,
                    R.anim.exit_to_left,
                    R.anim.enter_from_left,
                    R.anim.exit_to_right
                )
                .add(
                    R.id.activity_tax_fines_fragment_container,
                    fragment,
                    "P2019_BUDGET_CLASSIFICATION_SCREEN"
                )
                .addToBackStack("P2019_BUDGET_CLASSIFICATION_SCREEN")
                .commit()
        }

        sourceTaxStructureButton.setOnClickListener {
            taxStatementSourceViewModel.onTaxStructureButtonClicked()
        }

        paymentTypeRecyclerView =
            rootView.findViewById(R.id.payment_type_recycler_view)
        // Payment type picks from the list are forwarded to the view model; the list items
        // themselves arrive through paymentTypeLiveData.
        paymentTypeAdapter =
            PaymentTypeAdapter(object : PaymentTypeSelectionListener {
                override fun onPaymentTypeSelected(paymentTypeData: PaymentTypeData) {
                    taxStatementSourceViewModel.onPaymentTypeSelected(paymentTypeData)
                }
            })
        paymentTypeRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        paymentTypeRecyclerView.adapter = paymentTypeAdapter
    }

    /**
     * The JSON string from the view model is passed unchanged to the factory, which builds the tax
     * structure screen from it.
     */
    private fun navigateToTaxStructures(jsonString: String) {
        loadingDialog.hideLoading()
        val taxStatementFragment =
            TaxStatementFragmentFactory().createTaxStructureFragment(jsonString)
        // As with the budget classification screen, the target lets the chosen tax structure come
        // back through onTaxStatementSelected.
        taxStatementFragment.setTargetFragment(this, 0)
        parentFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.enter_from_right,
                R.anim.exit_to_left,
                R.anim.enter_from_left,
                R.anim.exit_to_right
            )
            .add(
                R.id.activity_tax_fines_fragment_container,
                taxStatementFragment,
                "P2019_TAX_STRUCTURE_SCREEN"
            )
            .addToBackStack("P2019_TAX_STRUCTURE_SCREEN")
            .commit()
    }

    /**
     * Runs once the view model emits a request number, that is, after the signed data has been
     * submitted.
     */
    private fun navigateToStatusPage(requestNumber: String) {
        loadingDialog.hideLoading()
        // The shared declaration data is cleared before leaving, so a later statement starts
        // empty.
        TaxDeclarationPostData.clearData()
        val statusFragment = TaxStatementFragmentFactory().createStatusScreen(requestNumber)
        // Uses replace and no back stack entry, so this form is removed and Back from the status
        // screen does not return to it.
        parentFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.enter_from_right,
                R.anim.exit_to_left,
                R.anim.enter_from_left,
                R.anim.exit_to_right
            )
            .replace(
                R.id.activity_tax_fines_fragment_container,
                statusFragment,
                "P2019_STATUS_SCREEN"
            )
            .commit()
    }

}
