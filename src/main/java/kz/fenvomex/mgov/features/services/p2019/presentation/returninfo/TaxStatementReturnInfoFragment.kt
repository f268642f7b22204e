/*
 * Hosts a tax statement form step where the user picks banks, enters and checks an account number,
 * attaches a file and signs XML before going on to the next screen. Views are bound first, and
 * then observers are registered on the view model, whose LiveData streams drive what is visible,
 * enabled and labelled. User input goes straight to view model methods, and the results come back
 * as page actions that handle navigation, check status and signing. File picking and signing run
 * in separate activities whose results return through onActivityResult. The file picker also needs
 * a storage permission granted first.
 */
package kz.fenvomex.mgov.features.services.p2019.presentation.returninfo

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.navigator.NavigationAnimation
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
import kz.fenvomex.mgov.features.file_explorer.FileExplorerActivity
import kz.fenvomex.mgov.features.services.p2019.domain.TaxDeclarationPostData
import kz.fenvomex.mgov.features.services.p2019.domain.model.BankSelectionData
import kz.fenvomex.mgov.features.services.p2019.presentation.TaxStatementFragmentFactory
import kz.fenvomex.mgov.features.services.p2019.presentation.bank.BankSelectionHandler
import kz.fenvomex.mgov.features.services.p2019.presentation.bank.BankSelectionType
import kz.fenvomex.mgov.features.services.p2019.presentation.bank.TaxStatementReturnPageAction

/**
 * Marks file picker results in onActivityResult so they are not confused with the e-sign result
 * code.
 */
private const val SELECT_FILE_REQUEST_CODE = 999

/**
 * Also receives bank picks from the bank selection screen through BankSelectionHandler and
 * forwards them to the view model unchanged.
 */
class TaxStatementReturnInfoFragment : BaseFragment(), Injectable, BankSelectionHandler {

    companion object {
        fun newInstance(): Fragment {
            return TaxStatementReturnInfoFragment()
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created on first access, so it must not be touched before injection sets viewModelFactory.
     * It is scoped to this fragment's own viewModelStore, so it is not shared with the host
     * activity or with sibling fragments.
     */
    private val taxStatementReturnInfoViewModel: TaxStatementReturnInfoViewModel by lazy {
        ViewModelProvider(
            this.viewModelStore,
            viewModelFactory
        )[TaxStatementReturnInfoViewModel::class.java]
    }

    private lateinit var mGovToolbar: MGovToolbar

    private lateinit var bankStatusCheckContainer: View
    private lateinit var bankCheckStatusTextView: TextView
    private lateinit var mainBanksContainer: View
    private lateinit var mainBankEditText: MGovEditText
    private lateinit var mainBankCheckButton: ButtonView
    private lateinit var nextButton: ButtonView
    private lateinit var customBankContainer: View
    private lateinit var customBankEditText: MGovEditText
    private lateinit var referenceBankButton: LinkButton
    private lateinit var allBanksButton: LinkButton
    private lateinit var attachDocumentButton: LinkButton
    private lateinit var loadingDialog: LoadingDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_tax_statement_return_info,
            container,
            false
        )
    }

    /**
     * bindViews must run before observeViewModel because every observer writes to the lateinit
     * views that bindViews assigns.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        observeViewModel()
    }

    /**
     * Both checks run on every result, and anything that is not RESULT_OK is ignored. The file
     * path falls back to the literal "No path" when the intent or its extra is missing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SELECT_FILE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val filePath = data?.getStringExtra("path") ?: "No path"
            taxStatementReturnInfoViewModel.onFileSelected(filePath)
        }

        if (requestCode == RequestsConstants.E_SIGN_REQUEST && resultCode == Activity.RESULT_OK) {
            // The signing result intent is not read. The signed payload is fetched from the view
            // model, which is given the XML by saveDataForSign before the PIN screen starts, and a
            // null payload is passed on as an empty string.
            val data = taxStatementReturnInfoViewModel.getSignedData()
            taxStatementReturnInfoViewModel.onBankXmlSigned(data.orEmpty())
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked because openFileExplorer asks for exactly one
        // permission. An empty array, as on a cancelled request, does nothing.
        if (requestCode == RequestsConstants.TAX_STATEMENT_DOCUMENT_ATTACH && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
           // Calls openFileExplorer again, which re-checks the permission and this time launches
           // the picker.
           openFileExplorer()
        }
    }

    override fun onBankSelected(
        bankSelectionData: BankSelectionData,
        bankSelectionType: BankSelectionType
    ) {
        taxStatementReturnInfoViewModel.onBankSelected(bankSelectionData, bankSelectionType)
    }

    private fun observeViewModel() {
        with(taxStatementReturnInfoViewModel) {
            getMainBankSelectionLiveData().observe(viewLifecycleOwner) { data ->
                referenceBankButton.setText(data.name)
            }
            getAdditionalBankSelectionLiveData().observe(viewLifecycleOwner) { data ->
                allBanksButton.setText(data.name)
            }
            // Both states clear both account fields before showing one container and hiding the
            // other. Switching between main and additional banks therefore discards any number
            // already typed in either field.
            getTaxReturnBankState().observe(
                viewLifecycleOwner
            ) { state ->
                if (state == TaxReturnBankState.Main) {
                    mainBankEditText.setText(null)
                    customBankEditText.setText(null)
                    mainBanksContainer.isVisible = true
                    customBankContainer.isVisible = false
                } else if (state == TaxReturnBankState.Additional) {
                    mainBankEditText.setText(null)
                    customBankEditText.setText(null)
                    mainBanksContainer.isVisible = false
                    customBankContainer.isVisible = true
                }
            }
            getTaxReturnPageActionLiveData().observe(viewLifecycleOwner) { action ->
                handleTaxReturnPageAction(action)
            }
            getProgressLiveData().observe(viewLifecycleOwner) { isInProgress ->
                if (isInProgress)
                    loadingDialog.showLoading()
                else
                    loadingDialog.hideLoading()
            }
            getDocumentLiveData().observe(viewLifecycleOwner) { doc ->
                attachDocumentButton.setText(doc.docName)
            }
            getErrorLiveData().observe(viewLifecycleOwner) { error ->
                this@TaxStatementReturnInfoFragment.showToast(error.message)
            }
            // isEnabled and the background drawable are set together because the drawable is
            // chosen here, not derived from the enabled state.
            getMainBankCheckButtonStateLiveData().observe(viewLifecycleOwner) { enabled ->
                mainBankCheckButton.isEnabled = enabled
                mainBankCheckButton.background = if (enabled) ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.button_background_default
                ) else ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.button_background_disabled
                )
            }
            // Same enabled-plus-drawable pairing as the check button, driven by its own LiveData.
            getNextButtonStateLiveData().observe(viewLifecycleOwner) { enabledNextButton ->
                nextButton.isEnabled = enabledNextButton
                nextButton.background = if (enabledNextButton) ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.button_background_default
                ) else ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.button_background_disabled
                )
            }
        }
    }

    private fun bindViews(view: View) {
        loadingDialog = LoadingDialog(requireContext())

        // The toolbar uses this layout id, and its back arrow removes this screen itself rather
        // than going through the activity.
        mGovToolbar = view.findViewById(R.id.fragment_tax_fines_offset_and_refund_toolbar)

        mGovToolbar.setNavigationOnClickListener {
            // popBackStack is asynchronous, so the shared static thirdStepModel on
            // TaxDeclarationPostData is cleared before the pop actually takes effect.
            parentFragmentManager.popBackStack()
            TaxDeclarationPostData.thirdStepModel = null
        }

        bankStatusCheckContainer = view.findViewById(R.id.bankStatusTextContainer)
        bankCheckStatusTextView = view.findViewById(R.id.bankCheckStatus)
        mainBanksContainer = view.findViewById(R.id.return_info_main_banks_container)
        mainBankEditText = view.findViewById(R.id.return_info_main_banks_iban_edit_text)
        mainBankCheckButton = view.findViewById(R.id.return_info_bank_check_iban_button)
        customBankContainer = view.findViewById(R.id.return_info_additional_banks_container)
        customBankEditText = view.findViewById(R.id.return_info_additional_banks_iban_edit_text)
        nextButton = view.findViewById(R.id.fragment_taxes_return_info_button_next)

        nextButton.setOnClickListener {
            taxStatementReturnInfoViewModel.onNextButtonClicked()
        }

        referenceBankButton = view.findViewById(R.id.return_info_reference_bank_button)
        allBanksButton = view.findViewById(R.id.return_info_additional_bank_select_button)
        // The reference button opens selection with REFERENCE and the all-banks button with ALL.
        // Their labels are later set from the main and additional selection LiveData respectively.
        referenceBankButton.setOnClickListener {
            navigateToBankSelection(
                BankSelectionType.REFERENCE
            )
        }
        allBanksButton.setOnClickListener { navigateToBankSelection(BankSelectionType.ALL) }
        attachDocumentButton = view.findViewById(R.id.return_info_attachment_button)
        attachDocumentButton.setOnClickListener {
            openFileExplorer()
        }

        mainBankCheckButton.setOnClickListener {
            // Sends whatever text is currently in the field. The check's outcome comes back as a
            // MainBankCheck page action.
            val value = mainBankEditText.getText()
            taxStatementReturnInfoViewModel.onMainBankCheckClicked(value)
        }
        mainBankEditText.setTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A null Editable skips the update here, while the custom-bank watcher below turns
                // null into an empty string.
                s ?: return
                taxStatementReturnInfoViewModel.onMainBankAccountChanged(s.toString())
            }
        })

        customBankEditText.setTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val value = s?.toString() ?: ""
                taxStatementReturnInfoViewModel.onCustomBankAccountChanged(value)
            }
        })

    }

    /**
     * Each branch maps a one-off page action from the view model to navigation or a change in the
     * check-status views.
     */
    private fun handleTaxReturnPageAction(taxStatementReturnPageAction: TaxStatementReturnPageAction) {
        when (taxStatementReturnPageAction) {
            is TaxStatementReturnPageAction.GoNext -> {
                navigateToNextStep()
            }

            is TaxStatementReturnPageAction.MainBankCheckPassed -> {
                // A passed check locks the account field with the "readonly" mode and disables the
                // check button, so the checked number cannot be changed and checked again on this
                // screen.
                bankStatusCheckContainer.isVisible = true
                bankCheckStatusTextView.text =
                    getString(R.string.p2019_bank_status_check_confirmed)
                bankCheckStatusTextView.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.colorGreen,
                        null
                    )
                )
                mainBankEditText.setEditable("readonly")
                mainBankCheckButton.isEnabled = false
                mainBankCheckButton.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.button_background_disabled)
            }

            is TaxStatementReturnPageAction.MainBankCheckFailed -> {
                bankStatusCheckContainer.isVisible = true
                bankCheckStatusTextView.text =
                    getString(R.string.p2019_bank_status_check_not_confirmed)
                bankCheckStatusTextView.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.red,
                        null
                    )
                )
                // Failure makes the field editable and clickable again and restores the default
                // button background so the user can correct the number and retry. The button's
                // isEnabled flag is left as it is.
                mainBankEditText.setEditable(null)
                mainBankEditText.setClickable(true)
                mainBankCheckButton.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.button_background_default)
            }

            is TaxStatementReturnPageAction.MainBankCheckError -> {
                // Same recovery as a failed check, but with the generic error text instead of a
                // not-confirmed message.
                bankStatusCheckContainer.isVisible = true
                bankCheckStatusTextView.text = getString(R.string.common_error)
                bankCheckStatusTextView.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.red,
                        null
                    )
                )
                mainBankEditText.setEditable(null)
                mainBankEditText.setClickable(true)
                mainBankCheckButton.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.button_background_default)
            }

            is TaxStatementReturnPageAction.SignXml -> {
                val bundle = Bundle()
                bundle.putString("SCREEN", "PIN_CODE_SIGN")
                bundle.putString("sign_method", "XML_EDS")
                // The XML is stored in the view model before the PIN screen starts, because
                // onActivityResult later asks the view model for the signed data instead of
                // reading the result intent.
                taxStatementReturnInfoViewModel.saveDataForSign(taxStatementReturnPageAction.xmlString)
                PinCodeActivity.start(
                    this,
                    bundle = bundle,
                    requestCode = RequestsConstants.E_SIGN_REQUEST
                )
            }
        }
    }

    private fun navigateToBankSelection(bankSelectionType: BankSelectionType) {
        val frag =
            TaxStatementFragmentFactory().createBankSelectionFragment(bankSelectionType)
        // Registers this fragment as the target of the selection fragment, with request code 2.
        frag.setTargetFragment(this, 2)
        // Uses add rather than replace, so this fragment and its views stay alive underneath. The
        // same tag names both the fragment and its back stack entry, and Back removes only the
        // selection screen.
        parentFragmentManager.beginTransaction().setCustomAnimations(
            R.anim.enter_from_right,
            R.anim.exit_to_left,
            R.anim.enter_from_left,
            R.anim.exit_to_right
        )
            .add(R.id.activity_tax_fines_fragment_container, frag, "P2019_BANK_SELECTION_SCREEN")
            .addToBackStack("P2019_BANK_SELECTION_SCREEN")
            .commit()
    }


    private fun navigateToNextStep() {
        // The factory may return null for this key, in which case nothing happens and the user
        // stays on this screen.
        val nextFragment = TaxStatementFragmentFactory().createFragment(
            "P2019_SOURCE_INFO_SCREEN"
        ) ?: return
        parentFragmentManager.beginTransaction().setCustomAnimations(
            R.anim.enter_from_right,
            R.anim.exit_to_left,
            R.anim.enter_from_left,
            R.anim.exit_to_right
        ).add(R.id.activity_tax_fines_fragment_container, nextFragment, null)
            .addToBackStack(null)
            .commit()
    }

    private fun openFileExplorer(){
        // From Android 13 (TIRAMISU) the media-images permission is requested. Earlier versions
        // use the legacy external storage read permission.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
        if (
            ContextCompat.checkSelfPermission(
                requireContext(),
                permission
            )
            == PackageManager.PERMISSION_GRANTED
        ) {
            val bundle = Bundle()
            bundle.putString("SCREEN", "FILE_EXPLORER")
            bundle.putBoolean("only_p12", false)
            bundle.putString("key", "trusted")
            // The picker's result returns under SELECT_FILE_REQUEST_CODE and is handed to the view
            // model as a path string.
            FileExplorerActivity.start(
                this,
                data = bundle,
                requestCode = SELECT_FILE_REQUEST_CODE,
                animationType = NavigationAnimation.SLIDE
            )
        } else {
            // Asks through the fragment so that the answer arrives in this fragment's
            // onRequestPermissionsResult under TAX_STATEMENT_DOCUMENT_ATTACH.
            this.requestPermissions(
                arrayOf(permission),
                RequestsConstants.TAX_STATEMENT_DOCUMENT_ATTACH
            )
        }
    }
}
