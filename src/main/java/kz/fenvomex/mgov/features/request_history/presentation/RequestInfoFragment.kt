/*
 * Shows one service request from the history list: applicant, IIN, service name, status, date, and
 * buttons that open documents, the status history or a web status page. setArguments, reached
 * through newInstance, seeds requestInfo, inboxData and the resource list. onViewCreated then
 * binds views, and setData subscribes to RequestsViewModel.liveData and either renders the passed
 * request at once or asks the view model to load it. Clicks call view-model methods or start
 * ContainerActivity or Reg01Activity with a Bundle whose "SCREEN" key picks the destination, and
 * every result returns as a State through the one observer. For REG01 the observer chains
 * getCurrentUser, getRequestStatus and possibly getRequestInfoCar, storing two IINs between steps.
 */
package kz.fenvomex.mgov.features.request_history.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.navigator.NavigationAnimation
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.ButtonView
import kz.fenvomex.mgov.common.widgets.LinkButton
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.core.model.CurrentUserResponse
import kz.fenvomex.mgov.core.utils.showDialogMessage
import kz.fenvomex.mgov.core.utils.showDialogTitleAndMessage
import kz.fenvomex.mgov.features.dynamic_services.data.ServiceResponse
import kz.fenvomex.mgov.features.profile.data.model.ReferenceHtml
import kz.fenvomex.mgov.features.request_history.data.InboxData
import kz.fenvomex.mgov.features.request_history.data.RequestHistoryInfo
import kz.fenvomex.mgov.features.request_history.data.Resource
import kz.fenvomex.mgov.features.request_history.data.UnifiedStatus
import kz.fenvomex.mgov.features.services.reg01.presentation.Reg01Activity
import java.util.Locale

class RequestInfoFragment : BaseFragment(), Injectable {

    /**
     * Null until it arrives in the "request_data" argument or a RequestInfoResult; each such
     * result replaces it, and every fill step reads it.
     */
    private var requestInfo: RequestHistoryInfo? = null
    private var applicationId: String? = null
    private var inboxData: InboxData? = null
    private var statusProgress: Boolean = false
    private var serviceStatusData : ServiceResponse? = null
    private var isReg01: Boolean = false

    // Views and Buttons
    private lateinit var mGovToolbar: MGovToolbar
    private lateinit var tvFullName: TextView
    private lateinit var tvIin: TextView
    private lateinit var tvRequestStatus: TextView
    private lateinit var tvRequestName: TextView
    private lateinit var buttonRefreshOrOpenDocument: LinkButton
    private lateinit var historyChangeStatusText: TextView
    private lateinit var btnSignReg: ButtonView
    private lateinit var btnGoToService: ButtonView
    private lateinit var btnOpenStatus: ButtonView
    private lateinit var tvAppealDate: TextView
    private lateinit var viewStatusPoint: View
    private lateinit var contentBtnReg: ConstraintLayout
    private lateinit var progressBar: ProgressBar
    private lateinit var contentView: ScrollView
    private var reqNumb = ""
    /**
     * Every historyResource of every messageHistory entry, flattened in order. Its emptiness sets
     * the open-document button's visibility and picks the branch that button's click takes.
     */
    private var resourceList: ArrayList<Resource> = arrayListOf()
    /**
     * Holds only the refs of the latest HtmlRefResult and is sent whole as "document_html_list".
     */
    private var htmlList: ArrayList<ReferenceHtml> = arrayListOf()
    private var documentLink: String? = null

    // IINs
    private var iinSeller: String = ""
    /**
     * Filled by CurrentUserResult and compared with iinSeller on RequestStatus. Both start as "",
     * so they compare equal until one of them is set.
     */
    private var ourIin: String = ""

    /**
     * Field injection fills this. It must be set before viewModel is first read, because the lazy
     * delegate passes it to ViewModelProvider.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built once per fragment on first access. ViewModelProvider scoped to this fragment hands
     * back the same RequestsViewModel for as long as the fragment's ViewModelStore lives.
     */
    private val viewModel: RequestsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[RequestsViewModel::class.java]
    }

    /**
     * Runs whenever arguments are assigned, including from newInstance, so these fields are set
     * before onCreateView. A null bundle skips the whole block.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        args?.let {
            // A missing key gives null. A value of another type makes the cast throw
            // ClassCastException.
            requestInfo = it.getSerializable("request_data") as RequestHistoryInfo?
            inboxData = it.getSerializable("service_data") as InboxData?
            isReg01 = requestInfo?.serviceCode == "REG01"
            reqNumb = requestInfo?.number ?: ""
            // The !! throws NullPointerException if inboxData, its content or unifiedStatus is
            // null, so "service_data" must carry a status.
            val rawSt = inboxData?.content?.unifiedStatus!!.let { UnifiedStatus.of(it) }

            // Example: ATTENTION makes statusProgress true, and COMPLETED makes it false here,
            // while fillRequestInfoLinks also counts COMPLETED.
            statusProgress = rawSt in listOf<UnifiedStatus?>(
                UnifiedStatus.IN_PROGRESS, UnifiedStatus.IN_PROCESSING,
                UnifiedStatus.ATTENTION, UnifiedStatus.PROBLEM
            )
            // After this loop, documentLink holds the link of the last resource found, or stays
            // null when no message has resources.
            requestInfo?.messageHistory?.forEach {
                it.historyResource?.forEach lit@{ resource ->
                    resourceList.add(resource)
                    documentLink = resource.resourceLink
                }
            }
            applicationId = inboxData?.content?.number

        }
    }

    companion object {
        /**
         * The expected keys are "request_data" (RequestHistoryInfo) and "service_data"
         * (InboxData). With no requestInfo, setData loads it from the view model.
         */
        fun newInstance(data: Bundle? = null) =
            RequestInfoFragment().apply {
                arguments = data
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_request_info, container, false)
    }

    /**
     * bindViews must come before setData, because the observer and fillRequestInfo write to the
     * lateinit views, which throw if they are read before assignment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        setData()
        logger("fix_el","this is request info")
    }

    private fun bindViews(view: View) {
        mGovToolbar = view.findViewById(R.id.mGovToolbar)
        tvFullName = view.findViewById(R.id.tvFullName)
        tvIin = view.findViewById(R.id.tvIin)
        tvRequestStatus = view.findViewById(R.id.tvRequestStatus)
        buttonRefreshOrOpenDocument = view.findViewById(R.id.buttonRefreshOrOpenDocument)
        tvRequestName = view.findViewById(R.id.tvRequestName)
        historyChangeStatusText = view.findViewById(R.id.historyChangeStatusText)
        btnGoToService = view.findViewById(R.id.btn_go_to_service)
        viewStatusPoint = view.findViewById(R.id.viewStatusPoint)
        tvAppealDate = view.findViewById(R.id.tvAppealDate)
        contentBtnReg = view.findViewById(R.id.contentButtonReg)
        btnSignReg = view.findViewById(R.id.signRegBtn)
        progressBar = view.findViewById(R.id.progressBar)
        contentView = view.findViewById(R.id.contentView)
        btnOpenStatus = view.findViewById(R.id.btnOpenStatus)

        // The cast throws ClassCastException if the host activity is not a ContainerActivity.
        mGovToolbar.setNavigationOnClickListener { (activity as ContainerActivity).onBackPressed() }

        // The inbox status is read at click time. Finished-type statuses fetch HTML links when
        // there are no resources or the first resource has type "STATUS", and otherwise open the
        // document list. Example: COMPLETED with a first resource of type STATUS calls
        // getHtmlLink, and the links come back as HtmlRefResult. In-progress statuses reload the
        // request, and any other status opens the document list.
        buttonRefreshOrOpenDocument.setOnClickListener {
            logger("ServiceRequestInfo htmlList",htmlList.toString())
            logger("ServiceRequestInfo resList",resourceList.toString())
            logger("ServiceRequestInfo reqInfo",requestInfo.toString())
            logger("ServiceRequestInfo unifiedStatus",inboxData?.content?.unifiedStatus!!)
            // updateUi may have already rewritten this status to COMPLETED when the status text
            // matched the rejected string, which sends such requests into the first branch.
            when (UnifiedStatus.of(inboxData?.content?.unifiedStatus!!)) {
                UnifiedStatus.FINISHED, UnifiedStatus.COMPLETED, UnifiedStatus.HED_DOC_GENERATION_SUCCESS, UnifiedStatus.HED_DELIVERY_SUCCESS-> {
                    if (resourceList.isEmpty()){
                        requestInfo?.number?.let {
                            // Here a null serviceCode becomes the text "null" through toString,
                            // while the STATUS branch below falls back to a fixed code.
                            viewModel.getHtmlLink(
                                requestInfo?.serviceCode.toString(),
                                it
                            )
                        }
                    } else if (resourceList[0].resourceType == "STATUS"){
                        requestInfo?.number?.let {
                            viewModel.getHtmlLink(
                                requestInfo?.serviceCode ?: "P18.03",
                                it
                            )
                        }
                    } else {
                        val bundle = Bundle().apply {
                            putString("SCREEN", "DOCUMENT_LIST")
                            putString("request_number", requestInfo?.number)
                            putParcelableArrayList("document_list", resourceList)
                            putSerializable("service_data", inboxData)
                        }
                        // "SCREEN" picks the screen ContainerActivity shows. The list goes in as
                        // parcelables, so Resource must implement Parcelable.
                        ContainerActivity.start(
                            this,
                            bundle,
                            animationType = NavigationAnimation.SLIDE_UP
                        )
                    }
                }
                // The reload arrives as RequestInfoResult, which refreshes every field and view.
                UnifiedStatus.IN_PROGRESS, UnifiedStatus.IN_PROCESSING -> {
                    viewModel.getRequestInfo(inboxData)
                }
                else -> {
                    val bundle = Bundle().apply {
                        putString("SCREEN", "DOCUMENT_LIST")
                        putString("request_number", requestInfo?.number)
                        putParcelableArrayList("document_list", resourceList)
                        putSerializable("service_data", inboxData)
                    }
                    ContainerActivity.start(
                        this,
                        bundle,
                        animationType = NavigationAnimation.SLIDE_UP
                    )
                }
            }
        }

        historyChangeStatusText.setOnClickListener {
            val bundle = Bundle().apply {
                putString("SCREEN", "HISTORY_STATUS_VIEW")
                putSerializable("service_data", inboxData)
            }
            ContainerActivity.start(this, bundle, animationType = NavigationAnimation.SLIDE_UP)
        }

        // A separate ContainerActivity is started from the view's context. Its request number
        // comes from inboxData, not from requestInfo.
        btnOpenStatus.setOnClickListener {
            val bundle = Bundle().apply {
                putString("web_service_page", "status_page")
                putString("SCREEN", "WEB_SERVICES_FRAGMENT")
                putString("service_code", requestInfo?.serviceCode)
                putString("request_number",inboxData?.content?.number)
            }
            ContainerActivity.start(view.context, bundle)
        }
    }

    /**
     * Observing with viewLifecycleOwner ties the observer to this view: it is removed when the
     * view is destroyed and added again on the next onViewCreated.
     */
    private fun setData() {
        // The load starts before observing. LiveData still hands its latest value to the observer
        // once it is active, so the result is not lost.
        if (requestInfo == null) viewModel.getRequestInfo(inboxData)
        viewModel.liveData.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                is RequestsViewModel.State.HideLoading -> {
                    progressBar?.isVisible = false
                    contentView?.isVisible = true
                    this.dismissProgress()
                }
                is RequestsViewModel.State.ShowLoading -> {
                    progressBar?.isVisible = true
                    this.showProgress()
                }
                is RequestsViewModel.State.Error -> {
                    // A fixed toast; the state carries no detail that is shown here.
                    this.showToast("error")
                }
                is RequestsViewModel.State.RequestStatus -> {
                    // The declarant IIN comes from the param with id "declarantSubject". A missing
                    // param or a value that is not a String leaves "".
                    state.response?.data?.params?.let { params ->
                        iinSeller = params.find { it.id == "declarantSubject" }?.value as? String ?: ""
                        logger("checkSeller", iinSeller)
                    }
                    when {
                        // Equal IINs, including both still "", show a blocking dialog and stop the
                        // chain.
                        ourIin == iinSeller -> {
                            this.context?.showDialogMessage("Действие недоступно для продавца")
                        }
                        else -> {
                            // Only the first param's value decides. first() throws
                            // NoSuchElementException on an empty list. One of the four listed
                            // values opens the buyer status step; any other value calls
                            // getRequestInfoCar, whose answer arrives as RequestInfoCar.
                            state.response?.data?.params?.first()?.let { param ->
                                if (param.value == "GO_TO_PAYMENT_STEP" ||
                                        param.value == "WAITING_FOR_APPROVAL_FINISH" ||
                                        param.value == "WAITING_FOR_APPROVAL_DONE"||
                                        param.value == "IN_PROCESSING") {
                                    Bundle().also {
                                        it.putString("SCREEN", "REG01_BUYER_STATUS_STEP")
                                        it.putSerializable("service_status_data", state.response)
                                        it.putString("request_number", requestInfo?.number)
                                    }.run {
                                        Reg01Activity.start(context, this)
                                    }
                                } else {
                                    viewModel.getRequestInfoCar("REG01", requestInfo?.number)
                                }
                            }
                        }
                    }
                }
                is RequestsViewModel.State.RequestInfoCar -> {
                    // Opens the first buyer step with the car response and the request number.
                    Bundle().also {
                        it.putString("SCREEN", "REG01_BUYER_FIRST_STEP")
                        it.putSerializable("service_status_data", state.responseCar)
                        it.putString("request_number", requestInfo?.number)
                    }.run {
                        Reg01Activity.start(context, this)
                    }
                }
                is RequestsViewModel.State.CurrentUserResult -> {
                    // Stored before the availability check, because that check may call
                    // getRequestStatus, and its RequestStatus result is compared with ourIin.
                    ourIin = state.serviceResponse.data?.person?.iin ?: ""
                    logger("checkOurIin", ourIin)
                    checkCurrentUserServiceAvailability(state.serviceResponse)
                }
                is RequestsViewModel.State.RequestInfoResult -> {
                    // The fresh data replaces requestInfo before the fill steps run, because they
                    // all read the field. fillRequestInfoLinks clears resourceList and refills it.
                    requestInfo = state.data
                    fillRequestInfo()
                    fillRequestInfoLinks()
                    // updateUi gets the InboxData from the state, while the field inboxData stays
                    // as it was passed in arguments and is still what the button handlers send.
                    updateUi(state.data, state.inboxData)
                }
                is RequestsViewModel.State.HtmlRefResult -> {
                    // Each result replaces the previous refs, and the whole list is sent each time.
                    htmlList.clear()
                    htmlList.addAll(state.listHtmlRefs)
                    val bundle = Bundle().apply {
                        putString("SCREEN", "DOCUMENT_LIST")
                        putString("request_number", requestInfo?.number)
                        putParcelableArrayList("document_html_list", htmlList)
                        putSerializable("service_data", inboxData)
                    }
                    ContainerActivity.start(
                        this,
                        bundle,
                        animationType = NavigationAnimation.SLIDE_UP
                    )
                }
                else -> {}
            }
        })
        // When the request came in arguments, the screen renders at once with the argument inbox
        // data. fillRequestInfoLinks is not called here, so the button's visibility uses the
        // resources gathered in setArguments.
        requestInfo?.let { updateUi(it, inboxData) }

        // Does nothing while requestInfo is null; RequestInfoResult calls it again once data
        // arrives.
        fillRequestInfo()
    }

    private fun fillRequestInfo() {
        requestInfo?.let {
            // The name is lowercased with the default locale, split on single spaces, and each
            // word is capitalized; for example "ABC DEF" becomes "Abc Def".
            tvFullName.text = it.applicantFullname?.lowercase(Locale.getDefault())?.split(" ")?.joinToString(" ") { word ->
                word.capitalize()
            }
            tvIin.text = it.applicantIinbin
            tvRequestName.text = it.serviceName?.getText()

            // The match is exact against two fixed localized titles, including the first one's
            // trailing space. A match shows the button, whose click starts the REG01 chain through
            // getCurrentUser. No branch here hides it.
            if (it.serviceName?.getText() == "Государственная регистрация транспортных средств " ||
                it.serviceName?.getText() == "Көлік құралдарын мемлекеттік тіркеу") {
                btnGoToService.isVisible = true
                btnGoToService.setOnClickListener {
                    viewModel.getCurrentUser("REG01")
                }
            }

            progressBar?.isVisible = false
            contentView?.isVisible = true
        }
    }

    /**
     * Recomputes the derived fields from the latest requestInfo and has the same !! precondition
     * on the inbox status as setArguments.
     */
    private fun fillRequestInfoLinks() {
        isReg01 = requestInfo?.serviceCode == "REG01"
        reqNumb = requestInfo?.number ?: ""
        val rawSt =  inboxData?.content?.unifiedStatus!!.let { UnifiedStatus.of(it) }
        statusProgress = rawSt in listOf<UnifiedStatus?>(
            UnifiedStatus.IN_PROGRESS, UnifiedStatus.IN_PROCESSING, UnifiedStatus.ATTENTION,
            UnifiedStatus.PROBLEM, UnifiedStatus.COMPLETED
        )
        // Cleared first, so a reload replaces the resources instead of appending to them.
        resourceList.clear()
        requestInfo?.messageHistory?.forEach {
            it.historyResource?.forEach lit@{ resource ->
                resourceList.add(resource)
                documentLink = resource.resourceLink
            }
        }
        buttonRefreshOrOpenDocument.isVisible = resourceList.isNotEmpty()
    }

    /**
     * When inboxDataRes or its content is null, only the button's visibility changes.
     */
    private fun updateUi(requestHistoryInfo: RequestHistoryInfo, inboxDataRes: InboxData? = null){
        buttonRefreshOrOpenDocument.isVisible = resourceList.isNotEmpty()
        inboxDataRes?.let { logger("updateUi", it.toString()) }
        inboxDataRes?.content?.let {
            // The status-page button hides if any condition holds: source code "IISCON", a Russian
            // source name containing a fixed substring, or service code "P40.42". condition02 is a
            // Boolean?, so null counts as false. Example: code "IISCON" hides the button whatever
            // the other two are.
            val condition01 = inboxDataRes.content?.sourceSystem?.code.equals("IISCON")
            val condition02 = inboxDataRes.content?.sourceSystem?.name?.ruText?.contains("НАО")
            val condition03 = requestHistoryInfo.serviceCode.equals("P40.42")
            mGovToolbar.title = "№ " + it.number
            // Overwrites unifiedStatus on the passed InboxData with COMPLETED, so a later click
            // that reads the same object takes the finished branch.
            if (it.status?.getText() == getString(R.string.rejected)){
                it.unifiedStatus = UnifiedStatus.COMPLETED.toString()
                tvRequestStatus.text = getString(R.string.rejected)
                buttonRefreshOrOpenDocument.isVisible = true
            }
            btnOpenStatus.isVisible = !(condition01 || condition02 == true || condition03)

            // The first messageHistory entry drives the icon, colour, status text and date. get(0)
            // throws IndexOutOfBoundsException on an empty list.
            val statusCode = requestHistoryInfo.messageHistory?.get(0)?.statusCode
            logger("request_info_statusCode", statusCode.toString())
            logger("sourceSystem_statusCode", inboxDataRes?.content?.sourceSystem?.code.toString())

            val rawSt =requestHistoryInfo.messageHistory?.get(0)?.unifiedStatus?.let { UnifiedStatus.of(it) }
            // Success statuses get a tick, green text and the open-document label. Pending
            // statuses force the button visible with the update label. Failure statuses get the
            // reject icon and error colour. Any other status leaves those views as they were.
            when (rawSt) {
                UnifiedStatus.FINISHED, UnifiedStatus.COMPLETED, UnifiedStatus.HED_DOC_GENERATION_SUCCESS,
                UnifiedStatus.HED_DELIVERY_SUCCESS, UnifiedStatus.APPROVED, UnifiedStatus.APP_STATE_FINISHED -> {
                    viewStatusPoint.setBackgroundResource(R.drawable.ic_tick)
                    tvRequestStatus.setTextColor(ResourcesCompat.getColor(resources, R.color.statusGreenColor, null))
                    buttonRefreshOrOpenDocument.setText(getString(R.string.open_document_title))
                    val statusText = requestHistoryInfo.messageHistory!![0].status?.getText().toString()
                    val statusDate = requestHistoryInfo.messageHistory!![0].parsedDate()
                    btnOpenStatus.isVisible = !(condition01 || condition02 == true || condition03)
                }
                UnifiedStatus.IN_PROGRESS, UnifiedStatus.IN_PROCESSING, UnifiedStatus.ON_APPROVAL, UnifiedStatus.PAID,
                UnifiedStatus.APP_STATE_STARTED, UnifiedStatus.APP_STATE_HANDED, UnifiedStatus.WAITING_FOR_APPROVAL,
                UnifiedStatus.WAITING_FOR_PAYMENT,UnifiedStatus.CREATED-> {
                    buttonRefreshOrOpenDocument.isVisible = true
                    buttonRefreshOrOpenDocument.setText(getString(R.string.update_title))
                    val statusText = requestHistoryInfo.messageHistory!![0].status?.getText().toString()
                    btnOpenStatus.isVisible = !(condition01 || condition02 == true || condition03)
                    viewStatusPoint.setBackgroundResource(R.drawable.ic_clock)
                    tvRequestStatus.setTextColor(ResourcesCompat.getColor(resources, R.color.colorStatusPending, null))
                }
                UnifiedStatus.PROBLEM,UnifiedStatus.ATTENTION,UnifiedStatus.CERTIFICATE_EXPIRED,
                UnifiedStatus.CANCEL_CANCELLED,UnifiedStatus.CANCELLED,UnifiedStatus.REJECTED,UnifiedStatus.DECLINED,
                UnifiedStatus.APPROVAL_TIME_OUT,UnifiedStatus.NOT_PAID,UnifiedStatus.DELIVERY_FAILED,
                UnifiedStatus.SENT_SHEP_ERROR,UnifiedStatus.TECH_ERROR,UnifiedStatus.TIME_OUT->{
                    viewStatusPoint.setBackgroundResource(R.drawable.ic_status_reject)
                    tvRequestStatus.setTextColor(ResourcesCompat.getColor(resources, R.color.colorStatusError, null))
                    buttonRefreshOrOpenDocument.isVisible = true
                    val statusText =requestHistoryInfo.messageHistory!![0].status?.getText().toString()
                    btnOpenStatus.isVisible = !(condition01 || condition02 == true || condition03)
                }
                else -> {}
            }
            // Set after the branch, so it replaces the rejected text set above. A null status
            // shows "null" because of toString.
            tvRequestStatus.text =requestHistoryInfo.messageHistory?.get(0)?.status?.getText().toString()
            tvAppealDate.text = requestHistoryInfo.messageHistory?.get(0)?.parsedDate()
        }
    }

    /**
     * An available user moves on to getRequestStatus; an unavailable one sees the message, if any.
     * The error is checked separately, so a response holding both data and error does both, and
     * one holding neither does nothing.
     */
    private fun checkCurrentUserServiceAvailability(currentUserResponse: CurrentUserResponse) {
        currentUserResponse.data?.let { data ->
            if (data.person.availability.available) {
                viewModel.getRequestStatus("REG01", requestInfo?.number)
            } else {
                data.person.availability.message?.let { message -> this.context?.showDialogMessage(message) }
            }
        }
        currentUserResponse.error?.let { error ->
            this.context?.showDialogTitleAndMessage(
                error.title ?: "",
                error.description ?: ""
            )
        }
    }
}
