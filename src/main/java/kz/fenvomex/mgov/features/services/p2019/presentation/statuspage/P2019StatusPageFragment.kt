/*
 * Shows the status page of one P20.19 request, identified by the request number passed through
 * newInstance. Once the layout is inflated, onViewCreated binds the views, wires the toolbar, then
 * asks the view model for the page and observes its liveData. Each P2019ServiceResult emission
 * goes through a single when block that toggles progress, shows errors, or fills the applicant,
 * date, document and status views. A completed status triggers a rating eligibility check, and a
 * positive answer opens the evaluation bottom sheet. The view fields stay null until bindViews
 * runs, so every use goes through a safe call.
 */
package kz.fenvomex.mgov.features.services.p2019.presentation.statuspage

import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.snackbar.Snackbar

import java.util.Date

import javax.inject.Inject

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.features.menu.presentation.MenuActivity
import kz.fenvomex.mgov.features.service_catalog.presentation.service_evaluation.ServiceEvaluationBottomSheet
import kz.fenvomex.mgov.features.services.p2019.presentation.TaxFinesOffsetAndRefundActivity
import kz.fenvomex.mgov.features.services.p2019.presentation.customview.DocumentViewWidget

class P2019StatusPageFragment : BaseFragment(), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to this fragment's own viewModelStore, so the view model is not shared with the
     * activity. The factory must be injected before first access, or the lateinit read throws.
     */
    internal val viewModel by lazy {
        ViewModelProvider(viewModelStore, viewModelFactory)
            .get(P2019StatusViewModel::class.java)
    }
    private var toolbar: MGovToolbar? = null
    private var p2019Root: ConstraintLayout? = null
    private var container: ConstraintLayout? = null
    private var serviceName: TextView? = null
    private var date: TextView? = null
    private var labelValueText: TextView? = null
    private var documentList: LinearLayout? = null
    private var applicant: TextView? = null
    private var applicantUin: TextView? = null
    private var statusTitle: TextView? = null
    private var docsContainer: LinearLayout? = null
    /**
     * Holds the "requestNumber" argument and is used as the toolbar title, in every status request
     * and in the rating calls.
     */
    private var statusCode = ""

    companion object {
        @JvmStatic
        fun newInstance(requestNumber: String): P2019StatusPageFragment =
            P2019StatusPageFragment().apply {
                arguments = Bundle().apply {
                    putString("requestNumber", requestNumber)
                }
            }
    }

    /**
     * Overridden so statusCode always mirrors the current arguments; missing arguments or a
     * missing key give an empty string.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        statusCode = args?.getString("requestNumber") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_p2019_status_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = view.findViewById(R.id.toolbar)
        // The toolbar title shows the request number taken from the arguments.
        toolbar.apply {
            toolbar?.title = statusCode
        }
        bindViews(view)
        setClickListeners()
        getStatusPage()
    }

    private fun setClickListeners() {
        toolbar?.setNavigationOnClickListener {
            // Assumes the host is TaxFinesOffsetAndRefundActivity; any other host makes this cast
            // throw a ClassCastException.
            MenuActivity.start(activity as TaxFinesOffsetAndRefundActivity)
        }
        toolbar?.addItem(
            8,
            icon = R.drawable.ic_reload
        ) {
            // The reload item sends the same request number again; the result comes back through
            // the observer registered in getStatusPage.
            viewModel.getStatusPage(statusCode)
        }
    }

    private fun bindViews(view: View) = with(view) {
        p2019Root = findViewById(R.id.p2019Root)
        container = findViewById(R.id.containerStatus)
        serviceName = findViewById(R.id.service_name)
        date = findViewById(R.id.date)
        labelValueText = findViewById(R.id.labelValueText)
        documentList = findViewById(R.id.documentList)
        applicant = findViewById(R.id.applicant)
        applicantUin = findViewById(R.id.applicant_iin)
        statusTitle = findViewById(R.id.status_title)
        docsContainer = findViewById(R.id.containerDocs)
    }

    private fun getStatusPage() {
        // The request is sent before observing; LiveData still hands the latest value to the
        // observer once the view lifecycle is started.
        viewModel.getStatusPage(statusCode)
        // Bound to viewLifecycleOwner, so the observer is removed with the view and is not
        // duplicated when the view is recreated.
        viewModel.liveData.observe(viewLifecycleOwner) { result ->

            when (result) {
                is P2019ServiceResult.ShowProgress -> {
                    showProgress()
                }
                is P2019ServiceResult.HideLoading -> {
                    dismissProgress()
                }
                is P2019ServiceResult.Error -> {
                    showToast(result.msg)
                }
                is P2019ServiceResult.StatusPage -> {
                    container?.visibility = View.VISIBLE
                    applicant?.text = "${getString(R.string.applicant)}: ${result.statusPage.declarantName}"
                    applicantUin?.text = "${getString(R.string.title_iin)}: ${result.statusPage.declarantIdentificationNumber}"
                    date?.let {
                        // updatedDate is read as milliseconds since the epoch and formatted in
                        // local time as hour:minute day.month.year. When it is null the date view
                        // keeps its previous text.
                        result.statusPage.updatedDate?.let { updatedDate ->
                            val date =
                                DateFormat.format("HH:mm dd.MM.yyyy", Date(updatedDate.toLong())).toString()
                            it.text = date
                        }
                    }
                    // Clearing first keeps documents from piling up when the page is loaded again
                    // through the reload button. A null result list leaves the container empty.
                    documentList?.removeAllViews()
                    result.statusPage.resultsForDownload?.forEach {
                        val docView = DocumentViewWidget(
                            it,
                            requireContext(),
                            object : DocumentViewWidget.DocumentActionP310 {
                                override fun onSelected(url: String) {
                                    // Selecting a document passes its URL to the view model; this
                                    // block handles no result for it.
                                    viewModel.showDocument(url)
                                }

                                override fun onFailed() {
                                }

                            }
                        )
                        documentList?.addView(docView)
                    }
                    // Status strings fall into three groups. Any value not listed, including null,
                    // is shown as rejected. For example, "WAITING_FOR_PAYMENT" gives orange
                    // in-processing text, and "APPROVED" gives green done text.
                    when (result.statusPage.status) {
                        "IN_PROCESSING", "PROCESSING", "WAITING_FOR_PAYMENT" -> {
                            statusTitle?.text = getString(R.string.in_processing)
                            statusTitle?.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.statusOrangeColor
                                )
                            )
                            docsContainer?.visibility = View.GONE
                        }
                        "PAID", "HED_DOC_GENERATION_SUCCESS", "PROCESSED", "APPROVED" -> {
                            statusTitle?.text = getString(R.string.done)
                            statusTitle?.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.statusGreenColor
                                )
                            )
                            // Only a finished request shows the documents block and asks whether
                            // the user may rate the service. Each reload that returns a finished
                            // status asks again.
                            docsContainer?.visibility = View.VISIBLE
                            viewModel.checkOrderedCanVote(
                                "P20.19",
                                statusCode
                            )
                        }
                        else -> {
                            statusTitle?.text = getString(R.string.rejected)
                            statusTitle?.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.statusRedColor
                                )
                            )
                            docsContainer?.visibility = View.GONE
                        }
                    }
                }
                is P2019ServiceResult.CanRateOrdered -> {
                    // The bottom sheet opens only when the check answers true; false does nothing.
                    if (result.canRate.responseData) {
                        openRateModal()
                    }
                }
                else -> {}
            }
        }
    }

    private fun openRateModal() {
        // The first callback shows its message in red on the error background, and the second in
        // green on the success background. Both anchor the snackbar on p2019Root and show nothing
        // if that view is null.
        val modal = ServiceEvaluationBottomSheet(
            {
                p2019Root?.let { root ->
                    Snackbar.make(
                        root,
                        it,
                        Snackbar.LENGTH_LONG
                    )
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
                }
            },
            {
                p2019Root?.let { root ->
                    Snackbar.make(
                        root,
                        it,
                        Snackbar.LENGTH_LONG
                    )
                        .setTextColor(
                            ContextCompat.getColor(
                                requireContext(), R.color.statusGreenColor
                            )
                        )
                        .setBackgroundTint(
                            ContextCompat.getColor(
                                requireContext(), R.color.colorStatusSuccessLight
                            )
                        )
                        .show()
                }
            })
        // The sheet gets the service code and the request number through its arguments.
        val args = Bundle().apply {
            putString("service_code", "P20.19")
            putString("request_number", statusCode)
        }
        modal.arguments = args
        // Shown in the child fragment manager, tagged with the sheet's class name.
        modal.show(childFragmentManager, ServiceEvaluationBottomSheet::class.java.name)
    }

}
