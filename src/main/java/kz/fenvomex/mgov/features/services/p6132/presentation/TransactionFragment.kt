/*
 * Runs the account-confirmation step of the p6132 service. The user picks a payment way and types
 * a 20-character account number. After a confirm dialog, the shared view model in the host
 * P6132Activity builds a bank-check XML, which PinCodeActivity signs. The signed XML returns
 * through onActivityResult and is sent for checking together with the chosen payment way's code. A
 * status of 0 saves a SendingBank through SaveDataHelper and enables submit. Submit then has the
 * service XML built, signed and sent the same way, and the returned request number opens the
 * status page. Every step casts activity to P6132Activity, so that must be the host.
 */
package kz.fenvomex.mgov.features.services.p6132.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.navigator.NavigationAnimation
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.GeneralSelectorButton
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.core.extensions.encodedBase64
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.utils.RequestsConstants
import kz.fenvomex.mgov.egov_android.utils.negativeButton
import kz.fenvomex.mgov.egov_android.utils.positiveButton
import kz.fenvomex.mgov.egov_android.utils.showDialog
import kz.fenvomex.mgov.features.auth.presentation.pin.PinCodeActivity
import kz.fenvomex.mgov.features.services.p6132.data.BankInfo
import kz.fenvomex.mgov.features.services.p6132.data.BankStatusInfoModel
import kz.fenvomex.mgov.features.services.p6132.data.CardPaymentWay
import kz.fenvomex.mgov.features.services.p6132.data.SendingBank
import kz.fenvomex.mgov.features.services.p6132.presentation.viewmodel.P6132ViewModel
import kz.fenvomex.mgov.features.services.p6132.presentation.widgets.BankInfoDialog
import kz.fenvomex.mgov.features.services.p6132.presentation.widgets.ChooseBankPayment
import kz.fenvomex.mgov.features.services.p6132.utils.SaveDataHelper

/**
 * Listens for the payment-way choice made in ChooseBankPayment and watches the account field
 * through the TextWatcher callbacks.
 */
class TransactionFragment : BaseFragment(),
    ChooseBankPayment.ChooseCardBankListener,
    TextWatcher {

    private lateinit var mGovToolbar: MGovToolbar
    /**
     * Set only by choosedTypeCard; if no way was chosen before the check, an empty code type is
     * sent to checkBankStatus.
     */
    private var cardPaymentWay: CardPaymentWay? = null
    /**
     * Base64 of the signed check request, written in onActivityResult just before checkBankStatus
     * so successChecked can store it in SendingBank.
     */
    private var ibanRequestXMLBase64 = ""
    /**
     * Base64 of the signed XML returned by a check with status 0, or empty if the response carried
     * none.
     */
    private var ibanResponseXMLBase64 = ""
    private var iban = ""
    /**
     * Written only when the user taps Ok in the dialog, so the stored SendingBank holds the number
     * that was actually checked.
     */
    private var checkedIban = ""

    companion object {
        /**
         * Passes data straight through as arguments, which may be null.
         */
        fun newInstance(data: Bundle? = null): TransactionFragment {
            val fragment = TransactionFragment()
            fragment.arguments = data
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.p6132_transaction_screen, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        setData()
    }

    /**
     * Only RESULT_OK is handled, so a cancelled or failed signing leaves the screen as it was.
     * Both branches read the signed XML from the same extra and fall back to an empty string.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // signed service request
                RequestsConstants.E_SIGN_REQUEST -> {
                    (activity as P6132Activity).serviceViewModel.sendEdsService(
                        data?.getStringExtra(
                            "xml_for_sign"
                        ).orEmpty()
                    )
                }
                // signed bank account check request
                RequestsConstants.BANK_INFO_XML_SIGN -> {
                    logger("fdfd", "tut")
                    val xmlFromBank = data?.getStringExtra("xml_for_sign").orEmpty()
                    // Encoded before the check is sent, so the value is already in place when a
                    // BankInfoResult arrives.
                    ibanRequestXMLBase64 = xmlFromBank.encodedBase64()
                    (activity as P6132Activity).serviceViewModel.checkBankStatus(
                        cardPaymentWay?.codeType.orEmpty(),
                        xmlFromBank
                    )
                }
            }

        }
    }


    /**
     * Uses the BANK_INFO_XML_SIGN request code so that onActivityResult routes the signed result
     * to the bank-check branch rather than the service branch.
     */
    private fun signBankXml(encodedXml: String) {
        val bundle = Bundle()
        bundle.putString("SCREEN", "PIN_CODE_SIGN")
        bundle.putString("xml_for_sign", encodedXml)
        PinCodeActivity.start(
            this,
            bundle = bundle,
            requestCode = RequestsConstants.BANK_INFO_XML_SIGN
        )
    }

    /**
     * The views are looked up once here for listeners; later methods look them up again through
     * view.
     */
    private fun bindViews(view: View) {
        mGovToolbar = view.findViewById(R.id.toolbar)
        mGovToolbar.toolbar.setNavigationOnClickListener {
            (activity as P6132Activity).onBackPressed()
        }
        mGovToolbar.setTitle("Подтверждение счета")
        // The view model answers through liveDataService (observed in setData): first
        // ServiceXmlResult for signing, then ServiceRequestNumber.
        view?.findViewById<AppCompatButton>(R.id.btn_sumbit)!!.setOnClickListener {
            (activity as P6132Activity).serviceViewModel.generateXmlService()
        }
        view?.findViewById<GeneralSelectorButton>(R.id.btn_choose_type_payment)!!.setOnClickListener {
            // The fragment passes itself as listener, so the choice comes back through
            // choosedTypeCard.
            ChooseBankPayment.newInstance(this).show(
                childFragmentManager,
                ChooseBankPayment::class.java.simpleName
            )
        }
        // Of the three TextWatcher methods, only afterTextChanged acts.
        view?.findViewById<EditText>(R.id.inputTextCardData)!!.addTextChangedListener(this)
    }

    /**
     * Both observers use viewLifecycleOwner, so they stop when the view is destroyed, and both
     * drive the same progress bar.
     */
    private fun setData() {
        ((activity as P6132Activity).serviceViewModel).liveDataBank.observe(viewLifecycleOwner) {
            when (it) {
                is P6132ViewModel.StateBank.ShowProgress -> {
                    view?.findViewById<ProgressBar>(R.id.progress)?.visibility = View.VISIBLE
                }
                is P6132ViewModel.StateBank.HideProgress -> {
                    view?.findViewById<ProgressBar>(R.id.progress)?.visibility = View.GONE
                }
                is P6132ViewModel.StateBank.BankXmlResult -> {
                    // A BankXmlResult is the answer to generateBankXml triggered from the account
                    // dialog.
                    signBankXml(it.xmlBank)
                }
                is P6132ViewModel.StateBank.BankInfoResult -> {
                    // Only status 0 counts as confirmed; any other value shows the failed state
                    // and disables submit.
                    if (it.bankInfo.status == 0) {
                        ibanResponseXMLBase64 = it.bankInfo.signedXml?.encodedBase64().orEmpty()

                        successChecked(
                            it.bankInfo.bankInformation,
                            it.bankInfo
                        )
                    } else {
                        failedChecked()
                    }
                }
                is P6132ViewModel.StateBank.Error -> {
                    requireContext().showDialog {
                        setTitle("Ошибка")
                        setMessage("Не удалось проверить данные банка")
                        positiveButton("Ok") { }
                    }
                }
            }
        }


        ((activity as P6132Activity).serviceViewModel).liveDataService.observe(viewLifecycleOwner) {
            when (it) {
                is P6132ViewModel.StateXmlService.ShowProgress -> {
                    view?.findViewById<ProgressBar>(R.id.progress)?.visibility = View.VISIBLE
                }
                is P6132ViewModel.StateXmlService.HideProgress -> {
                    view?.findViewById<ProgressBar>(R.id.progress)?.visibility = View.GONE
                }
                is P6132ViewModel.StateXmlService.ServiceXmlResult -> {
                    // A ServiceXmlResult is the answer to generateXmlService from the submit
                    // button.
                    signServiceXml(it.serviceXml)
                }
                is P6132ViewModel.StateXmlService.ServiceRequestNumber -> {
                    openStatusPage(it.requestNumber)
                }
                is P6132ViewModel.StateXmlService.Error -> {
                    requireContext().showDialog {
                        setTitle("Ошибка")
                        setMessage("Не удалось проверить данные банка")
                        positiveButton("Ok") { }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * The parameter holds the request number, which goes to a new P6132Activity opened on its
     * status-page screen.
     */
    private fun openStatusPage(statusCode: String) {
        val bundle = Bundle()
        bundle.putString("requestNumber", statusCode)
        bundle.putString("SCREEN", "P6132_STATUS_PAGE")
        P6132Activity.start(
            this,
            data = bundle,
            animationType = NavigationAnimation.SLIDE
        )
    }

    /**
     * Uses E_SIGN_REQUEST, so onActivityResult passes the signed result to sendEdsService.
     */
    private fun signServiceXml(serviceXml: String) {
        val bundle = Bundle()
        bundle.putString("SCREEN", "PIN_CODE_SIGN")
        bundle.putString("xml_for_sign", serviceXml)
        PinCodeActivity.start(
            this,
            bundle = bundle,
            requestCode = RequestsConstants.E_SIGN_REQUEST
        )
    }


    /**
     * Builds and saves the SendingBank under the key "bankInfo" from the checked number, the
     * response fields and both Base64 XMLs. orderDate must be non-null or this throws; other
     * missing fields become empty strings. It then shows a clickable status that opens the bank
     * details and enables submit.
     */
    private fun successChecked(bankInfo: BankInfo, bankModel: BankStatusInfoModel) {
        val statusView = view?.findViewById<TextView>(R.id.clickableStatusCheck)!!
        val model = SendingBank(
            checkedIban,
            bankModel.orderDate!!,
            bankModel.accountType.orEmpty(),
            bankModel.creditingType.orEmpty(),
            bankModel.orderNumber.orEmpty(),
            bankInfo.iic.orEmpty(),
            bankInfo.bic.orEmpty(),
            bankInfo.bin.orEmpty(),
            bankInfo.orgOrderNumber.orEmpty(),
            bankInfo.rnn.orEmpty(),
            "0",
            ibanRequestXMLBase64,
            ibanResponseXMLBase64
        )
        SaveDataHelper.saveData("bankInfo", model)
        statusView.text = "Подтвержден"
        statusView.setTextColor(
            ResourcesCompat.getColor(
                statusView.resources,
                R.color.colorPrimary,
                null
            )
        )
        statusView.setOnClickListener {
            showBankInfoDialog(bankInfo)
        }
        statusView.isClickable = true
        view?.findViewById<ConstraintLayout>(R.id.statusTextContainer)!!.visibility = View.VISIBLE
        view?.findViewById<AppCompatButton>(R.id.btn_sumbit)!!.isEnabled = true
    }

    /**
     * Shows the status container with a non-clickable status and disables submit, so the service
     * request cannot be started after a failed check.
     */
    private fun failedChecked() {
        val statusView = view?.findViewById<TextView>(R.id.clickableStatusCheck)!!
        statusView.text = "Не подтверждено"
        statusView.setTextColor(
            ResourcesCompat.getColor(
                statusView.resources,
                R.color.red,
                null
            )
        )
        statusView.isClickable = false
        view?.findViewById<ConstraintLayout>(R.id.statusTextContainer)!!.visibility = View.VISIBLE
        view?.findViewById<AppCompatButton>(R.id.btn_sumbit)!!.isEnabled = false
    }

    /**
     * Hands BankInfo over as a Parcelable and shows the dialog on the activity's fragment manager
     * rather than this fragment's child manager.
     */
    private fun showBankInfoDialog(bankInfo: BankInfo) {
        val bundle = Bundle()
        bundle.putParcelable("bank_info_service", bankInfo)
        BankInfoDialog.newInstance(bundle)
            .show(requireActivity().supportFragmentManager, "show_bank_info")
    }

    /**
     * Keeps the choice for the later checkBankStatus call and shows its text on the selector
     * button.
     */
    override fun choosedTypeCard(cardPaymentWay: CardPaymentWay) {
        this.cardPaymentWay = cardPaymentWay
        view?.findViewById<GeneralSelectorButton>(R.id.btn_choose_type_payment)!!
            .setText(cardPaymentWay.text)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * The match is on exact length. Typing the 20th character shows the dialog; deleting one and
     * retyping it shows it again. Text that reaches 21 characters in one edit, such as a paste,
     * triggers nothing.
     */
    override fun afterTextChanged(s: Editable?) {
        // a complete IBAN has been entered
        if (s?.length == 20) {
            // Latest complete IBAN. Each time the text reaches 20 characters,
            // the value is replaced and the dialog appears again.
            iban = s.toString()
            requireContext().showDialog {
                setTitle("Внимание")
                setMessage(
                    "Чтобы проверить статус банковского счета нужно подписать запрос с помощью ЭЦП"
                )
                // Saving the number and requesting the XML happen only here, so the check does not
                // start until the user agrees to sign.
                positiveButton("Ok") {
                    // The IBAN sent for checking is the one saved in SendingBank in successChecked.
                    checkedIban = s.toString()
                    (activity as P6132Activity).serviceViewModel.generateBankXml(checkedIban)
                }
                // Cancelling leaves checkedIban and the current status unchanged.
                negativeButton("Отмена") { }
            }

        }
    }

}
