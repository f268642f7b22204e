/*
 * Shows the status of one P18.18 request, identified by the request number passed in the
 * fragment's arguments. Once the view exists, the fragment binds its views, sets up the toolbar,
 * subscribes to the view model's state stream and then asks the view model for the request status.
 * Status items arriving through that stream fill in the status title, the creation date and the
 * applicant lines. An APPROVED status starts a check on whether the user may rate the service, and
 * a positive answer opens an evaluation bottom sheet; errors appear in a red snackbar that stays
 * until it is closed.
 */
package kz.fenvomex.mgov.features.services.p1818.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.features.service_catalog.presentation.service_evaluation.ServiceEvaluationBottomSheet
import kz.fenvomex.mgov.features.services.p1818.data.StatusP1818
import kz.fenvomex.mgov.features.services.p1818.data.StatusP1818Payload
import kz.fenvomex.mgov.features.services.p1818.viewmodel.P1818ViewModel

class P1818StatusFragment : BaseFragment(), Injectable {

    /**
     * Request number read from the "request_number" argument, or empty when it is absent; it is
     * used as the toolbar title and as the key for every status request.
     */
    private var statusCode: String = ""

    /**
     * Sent with the rating check and passed to the bottom sheet; it falls back to "P18.18" when
     * the argument is absent.
     */
    private var serviceCode: String? = null

    private var toolbar: MGovToolbar? = null

    private var date: TextView? = null

    private var applicant: TextView? = null

    private var statusTitle: TextView? = null

    private var serviceName: TextView? = null

    private var p1818_service_name: TextView? = null

    private var p1818_applicant_iin: TextView? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created on first access, which must come after injection has set viewModelFactory, because
     * reading the lateinit field earlier throws UninitializedPropertyAccessException.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(P1818ViewModel::class.java)
    }

    /**
     * Parsing here instead of in onCreate means any assignment to arguments, including the one in
     * newInstance, updates statusCode and serviceCode at once.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        initializeArguments(args)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(view) {
            super.onViewCreated(this, savedInstanceState)
            initializeViews(this)
            initializeToolbar()
            // The state observer is registered before the first request is sent.
            initializeLiveData()
            initializeIin()
            initiateRequestStatus()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.p1818_status_page, container, false)
    }

    fun initializeArguments(args: Bundle?) {
        statusCode = args?.getString("request_number") ?: ""
        serviceCode = args?.getString("service_code") ?: "P18.18"
    }

    fun initializeToolbar() {
        toolbar?.let {
            it.title = statusCode
            it.setNavigationOnClickListener {
                activity?.onBackPressed()
            }
        }
        // The reload item with id 8 sends a new request for the same number; its results come back
        // through the observed stream, not from this call.
        toolbar?.addItem(8, icon = R.drawable.ic_reload, function = {
            viewModel.initiateRequestStatus(statusCode)
        })
    }


    private fun initializeViews(view: View) {
        with(view) {
            toolbar = findViewById(R.id.p1818_toolbar)
            serviceName = findViewById(R.id.p1818_service_name)
            date = findViewById(R.id.p1818_date)
            applicant = findViewById(R.id.p1818_applicant)
            statusTitle = findViewById(R.id.p1818_status_title)
            p1818_applicant_iin = findViewById(R.id.p1818_applicant_iin)
            p1818_service_name = findViewById(R.id.p1818_service_name)
        }
    }

    /**
     * Only items with the id "statusView" or "serviceSubject" change the screen, and items with a
     * null or other id are skipped. For example, the list [serviceSubject, statusView] sets the
     * applicant name and IIN first, then the status title and date.
     */
    fun processStatuses(statuses: List<StatusP1818>) {
        statuses.forEachIndexed { _, p1818 ->
            p1818.id?.let {
                when (it) {
                    "statusView" -> {
                        initializeStatus(p1818.title, p1818.value)
                        initializeDate(p1818.payload)
                    }
                    "serviceSubject" -> {
                        initializeName(p1818.title)
                        initializeIin()
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Any value other than "APPROVED", including null, only sets the title; APPROVED also asks the
     * view model whether rating is allowed, and the answer arrives later as CanRateOrdered.
     */
    fun initializeStatus(status: String?, value: String?) {
        statusTitle?.text = status
        when (value) {
            "APPROVED" -> {
                this.viewModel.checkOrderedCanVote(serviceCode ?: "P18.18", statusCode)
            }
        }
    }

    /**
     * Every payload entry is scanned, so if several entries have the id "createdDate", the last
     * one with a non-null value wins; the value must be a decimal count of milliseconds since the
     * epoch.
     */
    fun initializeDate(statusPayload: List<StatusP1818Payload>?) {
        statusPayload?.let {
            it.forEachIndexed { _, payload ->
                if (payload.id == "createdDate" && payload.value != null) {
                    date?.text = getTime(payload.value.toLong())
                }
            }
        }
    }

    fun initializeName(name: String?) {
        applicant?.text = getString(R.string.p1818_status_page_applicant, name)
    }

    fun initializeIin() {
        p1818_applicant_iin?.text = getString(R.string.p1818_status_page_applicant_iin, viewModel.getCurrentUserIIN())
    }

    /**
     * Uses colons between day, month and year, the default locale and the default time zone; for
     * example, 0L formatted in UTC gives "01:01:1970".
     */
    fun getTime(time: Long): String {
        val sdf = SimpleDateFormat("dd:MM:yyyy", Locale.getDefault())
        return sdf.format(Date(time))
    }

    fun initializeLiveData() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and a new
        // observer is added on each onViewCreated.
        viewModel.p1818LiveData.observe(viewLifecycleOwner, Observer {
            when {
                it is P1818ViewModel.StateP1818.HideProgress -> dismissProgress(true)
                it is P1818ViewModel.StateP1818.ShowProgress -> showProgress()
                it is P1818ViewModel.StateP1818.P1818Error -> displayMessage(it.message)
                it is P1818ViewModel.StateP1818.StatusInformation -> processStatuses(it.status)
                // The sheet opens only when the server's responseData is true; when it is false,
                // nothing happens.
                it is P1818ViewModel.StateP1818.CanRateOrdered -> {
                    if (it.canRate.responseData)
                        openRateModal()
                }
            }
        })
    }

    private fun openRateModal() {
        // The first callback shows its message in red error colours and the second in green
        // success colours; both anchor to p1818_service_name and show nothing when that view is
        // null.
        val evaluationBottomSheet = ServiceEvaluationBottomSheet({ message: String ->
            p1818_service_name?.let { serviceNameView ->
                Snackbar.make(serviceNameView, message, Snackbar.LENGTH_LONG).apply {
                            setTextColor(ContextCompat.getColor(requireContext(), R.color.redTextColor))
                            setBackgroundTint(ContextCompat.getColor(requireContext(), R.color.colorStatusErrorLight))
                        }.show()
            }
        }, { message: String ->
            p1818_service_name?.let { serviceNameView ->
                Snackbar.make(serviceNameView, message, Snackbar.LENGTH_LONG).apply {
                    setTextColor(ContextCompat.getColor(requireContext(), R.color.statusGreenColor))
                    setBackgroundTint(ContextCompat.getColor(requireContext(), R.color.colorStatusSuccessLight))
                }.show()
            }
        })
        // The sheet receives the same two argument keys that this fragment reads in
        // initializeArguments.
        val bundle = Bundle()
        bundle.putString("service_code", serviceCode)
        bundle.putString("request_number", statusCode)
        evaluationBottomSheet.arguments = bundle
        evaluationBottomSheet.show(
                childFragmentManager,
                ServiceEvaluationBottomSheet::class.java.name
        )
    }

    fun initiateRequestStatus() {
        viewModel.initiateRequestStatus(statusCode)
    }

    private fun displayMessage(message: String) {
        val layout = activity?.findViewById<FrameLayout>(R.id.base_container) as View

        // LENGTH_INDEFINITE keeps the message visible until the user taps the close action, which
        // dismisses the snackbar even though its handler is empty.
        val snackbar = Snackbar.make(layout, message, Snackbar.LENGTH_INDEFINITE)
                .setActionTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                .setAction(getString(R.string.p1818_snackbar_close)) {
                    // responds to click on the action
                }
        val sbView = snackbar.view
        //red background
        sbView?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.red))
        val textView = sbView.findViewById<View>(R.id.snackbar_text) as TextView
        // Raising maxLines to 5 lets longer server messages show more text than the snackbar's
        // default line limit.
        textView.maxLines = 5
        snackbar.show()

    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle? = null): P1818StatusFragment {
            // Assigning arguments goes through the overridden setArguments, so a null bundle gives
            // an empty request number and the default service code.
            return P1818StatusFragment().apply {
                arguments = bundle
            }
        }
    }

}
