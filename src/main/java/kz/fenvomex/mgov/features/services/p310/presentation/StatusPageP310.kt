/*
 * Shows the status of one P3.10 service request and runs its signing step once it is paid. The
 * request number comes in through the fragment arguments, becomes the toolbar title and is fetched
 * through P310ViewModel. Results arrive as P310ServiceResult values on the view model's liveData,
 * and one observer fills the views, opens documents or starts signing. Signing goes either through
 * PinCodeActivity with XML or through an OTP screen in P310Activity, and both report back in
 * onActivityResult, which sets key and reloads the page.
 */
package kz.fenvomex.mgov.features.services.p310.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.navigator.NavigationAnimation
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.utils.RequestsConstants
import kz.fenvomex.mgov.egov_android.extensions.documentOpenIntent
import kz.fenvomex.mgov.features.auth.presentation.pin.PinCodeActivity
import kz.fenvomex.mgov.features.menu.presentation.MenuActivity
import kz.fenvomex.mgov.features.services.p310.presentation.widget.DocumentViewWidget
import kz.fenvomex.mgov.features.services.p310.viewmodel.P310ViewModel
import kz.fenvomex.mgov.features.services.p310.viewmodel.P310ViewModel.P310ServiceResult

class StatusPageP310 : BaseFragment(R.layout.p310_status_page),
    Injectable {
    private var container: ConstraintLayout? = null
    private var serviceName: TextView? = null
    private var date: TextView? = null
    private var btnSubscribe: AppCompatButton? = null
    private var labelValueText: TextView? = null
    private var documentList: LinearLayout? = null
    private var applicant: TextView? = null
    private var statusTitle: TextView? = null
    private var docsContainer: LinearLayout? = null

    private var progressP310: ProgressBar? = null
    /**
     * Set to true once a signing result has come back in this fragment and never reset, so a later
     * "PAID" page shows "В обработке" with no sign button.
     */
    private var key = false

    /**
     * Request number used for every fetch, reload and OTP call; empty when the arguments lack
     * "requestNumber", and replaced by OTP or P310RequestCode results.
     */
    private var statusCode: String = ""

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily so the injected factory is read on first use; touching it before injection
     * throws, because viewModelFactory is lateinit.
     */
    private val viewModel: P310ViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(P310ViewModel::class.java)
    }

    /**
     * Reading the number here means it is already set when newInstance assigns arguments, before
     * onViewCreated uses it for the title and first fetch.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        statusCode = args?.getString("requestNumber") ?: ""
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and unknown request codes are ignored, so a cancelled signing leaves
        // the sign button visible.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                RequestsConstants.OTP_NATIVE -> {
                    // The OTP screen returns the request number under "STATUS_PAGE_NUMBER"; if it
                    // is missing, an empty number is stored and fetched.
                    val getStatus = data?.getStringExtra("STATUS_PAGE_NUMBER") ?: ""
                    key = true
                    statusCode = getStatus
                    viewModel.getStatusPage(getStatus)
                }
                RequestsConstants.E_SIGN_REQUEST -> {
                    // The button is hidden before the signed XML is sent so it cannot be tapped
                    // again, and key keeps it hidden on later "PAID" renders.
                    btnSubscribe?.visibility = View.GONE
                    //done sign
                    val result = (data?.getStringExtra("xml_for_sign")) ?: ""
                    // PinCodeActivity returns the signed XML under the same "xml_for_sign" key
                    // that signServiceXml used to pass the unsigned one.
                    viewModel.sendSignedEds(result)
                    key = true
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<MGovToolbar>(R.id.toolbar).setTitle(statusCode)
        bindViews(view)
        view.findViewById<MGovToolbar>(R.id.toolbar)
            .setNavigationOnClickListener { MenuActivity.start(activity as P310Activity) }
        view.findViewById<MGovToolbar>(R.id.toolbar)
            .addItem(8, icon = R.drawable.ic_reload) {
                viewModel.getStatusPage(statusCode)
            }

        bindViews(view)
        // Registers the observer and starts the first fetch, so it must come after bindViews or
        // the views would still be null.
        getStatusPage()
    }

    private fun bindViews(view: View) {
        container = view.findViewById(R.id.containerStatus)
        serviceName = view.findViewById(R.id.serviceNameValueText)
        date = view.findViewById(R.id.dateValue)
        labelValueText = view.findViewById(R.id.labelValueText)
        documentList = view.findViewById(R.id.documentList)
        applicant = view.findViewById(R.id.applicantText)
        statusTitle = view.findViewById(R.id.statusTitle)
        docsContainer = view.findViewById(R.id.containerDocs)
        btnSubscribe = view.findViewById(R.id.btn_subscribe)
    }

    /**
     * Passes the XML to PinCodeActivity for signing; the signed result comes back in
     * onActivityResult under E_SIGN_REQUEST.
     */
    private fun signServiceXml(serviceXml: String) {
        val notificationBundle = Bundle().apply {
            putString("SCREEN", "PIN_CODE_SIGN")
            putString("xml_for_sign", serviceXml)
        }

        PinCodeActivity.start(
            this,
            bundle = notificationBundle,
            requestCode = RequestsConstants.E_SIGN_REQUEST
        )
    }

    /**
     * Opens the OTP screen for this service and request number; its result comes back under
     * OTP_NATIVE with the number to show.
     */
    private fun openOtp() {
        val bundle = Bundle().apply {
            putString("SCREEN", "OTP_NATIVE")
            putString("service_code", "P3.10")
            putString("request_number", statusCode)
        }
        P310Activity.start(this, bundle , RequestsConstants.OTP_NATIVE, NavigationAnimation.SLIDE)
    }


    private fun getStatusPage() {
        viewModel.getStatusPage(statusCode)

        // Bound to viewLifecycleOwner, so the observer goes away with the view.
        viewModel.liveData.observe(viewLifecycleOwner) {
            when (it) {
                is P310ServiceResult.ShowProgress -> {
                    showProgress()
                }
                is P310ServiceResult.HideLoading -> {
                    dismissProgress()
                }
                is P310ServiceResult.Error -> {
                    dismissProgress()
                }
                is P310ServiceResult.FileItemP310 -> {
                    // Emitted after showDocument; a missing file path is passed on as an empty
                    // string.
                    context?.documentOpenIntent(it.fileItem?.filePath ?: "")
                }
                is P310ServiceResult.P310xmlAfterPay -> {
                    // Emitted after generateXmlAfterSign, which the sign button calls when isEds()
                    // is true.
                    signServiceXml(it.xmlAfterPay)
                }
                is P310ServiceResult.P310RequestCode -> {
                    btnSubscribe?.visibility = View.GONE
                    // The new number replaces statusCode so that later reloads ask for it too.
                    statusCode = it.requestCode
                    viewModel.getStatusPage(it.requestCode)
                }

                is P310ServiceResult.StatusPage -> {
                    container?.visibility = View.VISIBLE

                    labelValueText?.text = "1МРП , 1 Рабочий день"
                    applicant?.text = "Заявитель: ${it.statusPage.declarantName}"
                    // Cleared first so that each reload replaces the document widgets rather than
                    // appending a second set.
                    documentList?.removeAllViews()
                    it.statusPage.resultsForDownload?.forEach { item ->
                        val documentWidget = DocumentViewWidget(item, requireContext(), object : DocumentViewWidget.DocumentActionP310 {
                                    override fun onSelected(url: String) {
                                        viewModel.showDocument(url)
                                    }

                                    override fun onFailed() {}
                                })
                        documentList?.addView(documentWidget)
                    }
                    // For example, "WAITING_FOR_PAYMENT" shows orange "В обработке" with documents
                    // hidden, "PAID" is orange with documents shown, "APPROVED" is green, and any
                    // unlisted status falls to red "Отклонено".
                    when (it.statusPage.status) {
                        // для отображения "В обработке"
                        "IN_PROCESSING", "PROCESSING", "WAITING_FOR_PAYMENT" -> {
                            statusTitle?.text = "В обработке"
                            statusTitle?.setTextColor(ContextCompat.getColor(requireContext(),
                                    R.color.statusOrangeColor))
                            btnSubscribe?.visibility = View.GONE
                            docsContainer?.visibility = View.GONE
                        }
                        //для отображения "Ожидание подписания"
                        "PAID" -> {
                            statusTitle?.text = "Ожидание подписания"
                            statusTitle?.setTextColor(ContextCompat.getColor(requireContext(),
                                    R.color.statusOrangeColor))
                            docsContainer?.visibility = View.VISIBLE
                            // After a completed signing the server may still report "PAID", so the
                            // page shows processing rather than asking for a second signature.
                            if (key) {
                                btnSubscribe?.visibility = View.GONE
                                statusTitle?.text = "В обработке"
                            } else {
                                btnSubscribe?.visibility = View.VISIBLE
                                btnSubscribe?.setOnClickListener {
                                    // If isEds() is true, XML is built and then signed with the
                                    // PIN code; otherwise the OTP screen is opened, and both paths
                                    // refresh the page through onActivityResult.
                                    if (viewModel.isEds() ) {
                                        viewModel.generateXmlAfterSign(statusCode)
                                    } else {
                                        openOtp()
                                    }
                                }
                            }
                        }
                        //для отображения "Готово"
                        "HED_DOC_GENERATION_SUCCESS", "PROCESSED", "APPROVED" -> {
                            statusTitle?.text = "Готово"
                            statusTitle?.setTextColor(ContextCompat.getColor(requireContext(),
                                    R.color.statusGreenColor))
                            docsContainer?.visibility = View.VISIBLE
                        }
                        //для отображения "Отклонено"
                        else -> {
                            statusTitle?.text = "Отклонено"
                            statusTitle?.setTextColor(ContextCompat.getColor(requireContext(),
                                    R.color.statusRedColor))
                            docsContainer?.visibility = View.GONE
                        }
                    }
                }
                else -> {}
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle? = null) =
            StatusPageP310().apply {
                arguments = bundle
            }
    }
}
