/*
 * Shows the status of one request. The request number arrives in the fragment arguments, becomes
 * the toolbar title and is sent to P6132ViewModel, whose liveDataStatusPage states drive the
 * screen. onViewCreated binds the views and wires the toolbar back and reload actions, then calls
 * getStatusPage, which starts the load and registers the observer. Progress states toggle the
 * spinner, a result fills the card and colours the status title, and an error shows a toast. The
 * reload item asks the view model again, and its result reaches the same observer.
 */
package kz.fenvomex.mgov.features.services.p6132.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import javax.inject.Inject

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.formattedDate
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.features.menu.presentation.MenuActivity
import kz.fenvomex.mgov.features.services.p6132.presentation.viewmodel.P6132ViewModel

class StatusPage : BaseFragment(), Injectable {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created on first use, so viewModelFactory must already be injected by the first access,
     * which happens in onViewCreated.
     */
    private val viewModel: P6132ViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(P6132ViewModel::class.java)
    }

    private var statusCode: String = ""

    companion object {
        @JvmStatic
        fun newInstance(bundle:Bundle?=null):StatusPage=StatusPage().apply {
            arguments=bundle
        }
    }

    // The request number passed in the arguments is used as the status code
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        // A null bundle or a missing key leaves an empty string, which is then used both as the
        // toolbar title and as the lookup key.
        statusCode = args?.getString("requestNumber") ?: ""
    }

    private var serviceName: TextView? = null
    private var container: ConstraintLayout? = null
    private var date: TextView? = null
    private var labelValueText: TextView? = null
    private var applicant: TextView? = null
    private var statusTitle: TextView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<MGovToolbar>(R.id.toolbar)
        toolbar.setTitle(statusCode)
        bindViews(view)

        toolbar.setNavigationOnClickListener {
            MenuActivity.start(activity as P6132Activity)
        }

        // The reload action calls the view model directly rather than the private getStatusPage,
        // so no second observer is added; the fresh states come through the single observer
        // registered there.
        view
            .findViewById<MGovToolbar>(R.id.toolbar)
            .addItem(8, null, R.drawable.ic_reload, null) {viewModel.getStatusPage(statusCode)}

        getStatusPage()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.p6132_status_page, container, false)

    private fun bindViews(view: View) {
        container = view.findViewById(R.id.containerStatus)
        serviceName = view.findViewById(R.id.name_status_page)
        date = view.findViewById(R.id.date_status_page)
        labelValueText = view.findViewById(R.id.labelValueText)
        applicant = view.findViewById(R.id.applicant_status_page)
        statusTitle = view.findViewById(R.id.status_title)
    }

    private fun getStatusPage(){
        with(viewModel){
            getStatusPage(statusCode)
            // Registered after the request starts; because this is LiveData, the observer gets the
            // latest state when it becomes active, and the viewLifecycleOwner scope drops it when
            // the view is destroyed.
            liveDataStatusPage.observe(viewLifecycleOwner) {
                when (it) {
                    is P6132ViewModel.StateStatusPage.ShowProgress -> view!!.findViewById<ProgressBar>(R.id.statusPr)!!.visibility =View.VISIBLE
                    is P6132ViewModel.StateStatusPage.HideProgress ->     view!!.findViewById<ProgressBar>(R.id.statusPr)!!.visibility = View.GONE
                    is P6132ViewModel.StateStatusPage.StatusPageResult -> {
                        // The result card appears only once a result arrives.
                        container?.visibility=View.VISIBLE
                        serviceName?.text = it.resultPage.name
                        date?.text = it.resultPage.appCreationDate?.formattedDate()
                        labelValueText?.text = getString(R.string.p6132_status_page)
                        applicant?.text = "Заявитель: " + it.resultPage.declarantName + " " +it.resultPage.declarantIdentificationNumber
                        // In-progress statuses are orange, finished ones green, anything else red
                        val color = when (it.resultPage.status) {
                            "IN_PROCESSING", "PROCESSING", "WAITING_FOR_PAYMENT" -> R.color.statusOrangeColor
                            "PAID", "HED_DOC_GENERATION_SUCCESS", "PROCESSED", "APPROVED" -> R.color.statusGreenColor
                            else -> R.color.statusRedColor
                        }
                        // A status in neither list, including null, falls to the else branch: for
                        // example "UNKNOWN" gives red, while "PAID" gives green.
                        statusTitle?.setTextColor(ContextCompat.getColor(requireContext(),color))
                    }
                    is P6132ViewModel.StateStatusPage.Error ->           showToast("Не найдена статусная страница")
                }
            }
        }
    }
}
