/*
 * Shows the status of one service request, whose number arrives in the arguments bundle under
 * "requestNumber". Setting the arguments stores that number. onViewCreated then binds the views,
 * sets up the toolbar, subscribes to the view model's status LiveData and asks the view model to
 * load the status. Each StatusInformation state is split by entry id into the status title, the
 * creation date and the applicant name, while progress and error states drive the loader and a red
 * snackbar. The reload toolbar item repeats the same request with the stored number.
 */
package kz.fenvomex.mgov.features.services.p7001.presentation.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.snackbar.Snackbar
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.features.services.p7001.data.StatusP7001
import kz.fenvomex.mgov.features.services.p7001.data.StatusP7001Payload
import kz.fenvomex.mgov.features.services.p7001.presentation.view.viewmodels.P7001RollingStockRegistrationViewModel

class P7001StatusFragment: BaseFragment(), Injectable {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Request number used both as the toolbar title and as the key for every status request; it
     * stays empty when there is no bundle or no such key.
     */
    private var statusCode = ""
    /**
     * Created on first use, so viewModelFactory must already be injected before any method that
     * touches viewModel runs.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(
            P7001RollingStockRegistrationViewModel::class.java
        )
    }

    // Toolbar
    private var toolbar: MGovToolbar? = null

    // Views
    private var serviceName: TextView? = null
    private var date: TextView? = null
    private var applicant: TextView? = null
    private var statusTitle: TextView? = null
    private var p7001_applicant_iin: TextView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.p7001_status_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are looked up first because every later step writes through these nullable
        // references.
        initializeViews(view)
        initializeToolbar()
        // The observer is registered before the request starts so that the states the request
        // produces reach this fragment.
        initializeLiveData()
        initializeIin()
        // Fills the applicant line with the view model's name until a "serviceSubject" entry
        // replaces it.
        initializeName(viewModel.initiateGetName())
        initiateRequestStatus()
    }

    /**
     * Overridden so the request number is captured whenever arguments are assigned, including the
     * assignment in newInstance, which happens before the view exists.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        initializeArguments(args)
    }

    fun initializeArguments(args: Bundle?) {
        statusCode = args?.getString("requestNumber") ?: ""
    }

    fun initializeToolbar() {
        toolbar?.apply {
            setTitle(statusCode)
            setNavigationOnClickListener {
                activity?.onBackPressed()
            }
        }

        // Reload re-runs the request with the same number; the results come back through the
        // observer set up in initializeLiveData.
        toolbar?.addItem(8, icon = R.drawable.ic_reload) {
            viewModel.initiateRequestStatus(statusCode)
        }
    }

    private fun initializeViews(view: View) {
        toolbar = view.findViewById(R.id.p7001_toolbar)
        serviceName = view.findViewById(R.id.p7001_service_name)
        date = view.findViewById(R.id.p7001_date)
        applicant = view.findViewById(R.id.p7001_applicant)
        statusTitle = view.findViewById(R.id.p7001_status_title)
        p7001_applicant_iin = view.findViewById(R.id.p7001_applicant_iin)
    }

    /**
     * Entries are handled in list order and unknown ids are skipped; a "checkList" entry is
     * matched but does nothing.
     */
    fun processStatuses(statuses: List<StatusP7001>) {
        for (status in statuses) {
            when (status.id) {
                "statusView" -> {
                    this.initializeStatus(status.title)
                    this.initializeDate(status.payload)
                }
                "serviceSubject" -> {
                    this.initializeName(status.title)
                    this.initializeIin()
                }
                "checkList" -> { }
            }
        }
    }

    fun initializeStatus(status: String?) {
        statusTitle?.text = status
    }

    fun initializeDate(statusPayload: List<StatusP7001Payload>?) {
        if (statusPayload != null) {
            for (status in statusPayload) {
                // value is read as epoch milliseconds, and a non-numeric value makes toLong throw
                // NumberFormatException; if several "createdDate" entries are present, the last
                // one wins.
                if (status.id == "createdDate" && status.value != null) {
                    date?.text = getTime(status.value.toLong())
                }
            }
        }
    }

    fun initializeName(name: String?) {
        applicant?.text = getString(R.string.p7001_status_page_applicant, name)
    }

    fun initializeIin() {
        p7001_applicant_iin?.text = getString(R.string.p7001_status_page_applicant_iin, viewModel.getCurrentUserIIN())
    }

    fun getTime(time: Long): String {
        // Day, month and year are joined with colons in the device time zone; for example,
        // 86400000 in UTC gives "02:01:1970".
        return SimpleDateFormat("dd:MM:yyyy", Locale.getDefault()).format(Date(time))
    }

    fun initiateRequestStatus() {
        viewModel.initiateRequestStatus(statusCode)
    }

    fun initializeLiveData() {
        viewModel.statusData().observe(viewLifecycleOwner, Observer {
            when (it) {
                is P7001RollingStockRegistrationViewModel.State7001.HideProgress -> dismissProgress(true)
                is P7001RollingStockRegistrationViewModel.State7001.ShowProgress -> showProgress()
                is P7001RollingStockRegistrationViewModel.State7001.StatusInformation -> {
                    this.processStatuses(it.statusInformation.data.params)
                }
                is P7001RollingStockRegistrationViewModel.State7001.P7001Error -> {
                    displayMessage(it.message)
                }
                else -> {}
            }
        })
    }

    private fun displayMessage(message: String) {
        // Throws if the fragment has no activity or if the activity lacks base_container.
        val layout: FrameLayout = activity?.findViewById(R.id.base_container)!!
        // The snackbar is indefinite, so the message stays until the user taps the close action,
        // whose empty handler just lets the snackbar dismiss.
        val snackBar = Snackbar.make(
            layout, message,
            Snackbar.LENGTH_INDEFINITE
        )
            .setActionTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            .setAction(getString(R.string.p7001_snackbar_close)) {}
        val sbView: View = snackBar.view
        sbView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.red))
        val textView = snackBar.view.findViewById(R.id.snackbar_text) as TextView
        textView.maxLines = 5  // show multiple line
        snackBar.show()
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle? = null): P7001StatusFragment {
            return P7001StatusFragment().apply {
                arguments = bundle
            }
        }
    }
}
