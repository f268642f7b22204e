/*
 * Shows a buyer the status of a vehicle registration request and lets them pay, approve or cancel
 * it. The arguments bring the first response, the request number and the contract ID; these are
 * passed into a Reg01ViewModel shared with the host activity, and updateInfo renders the response
 * into labels, a checklist and button visibility. Button taps call the view model, and its
 * liveData answers come back through one observer: SignResult triggers building the approval XML,
 * and Result either opens the payment step or re-renders. Approve and cancel need EDS
 * authorization first, then a PIN screen whose code goes to signInfo, so selectedStatus and
 * approvalRequestNumber must already be set when the signing result arrives.
 */
package kz.fenvomex.mgov.features.services.reg01.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.navigator.FragmentNavigator
import kz.fenvomex.mgov.common.navigator.NavigationAnimation
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.LabelCustomView
import kz.fenvomex.mgov.core.utils.RequestsConstants
import kz.fenvomex.mgov.core.utils.negativeButton
import kz.fenvomex.mgov.core.utils.positiveButton
import kz.fenvomex.mgov.core.utils.showDialog
import kz.fenvomex.mgov.features.auth.presentation.AuthActivity
import kz.fenvomex.mgov.features.auth.presentation.pin.PinCodeActivity
import kz.fenvomex.mgov.features.dynamic_services.data.Param
import kz.fenvomex.mgov.features.dynamic_services.data.ServiceResponse
import kz.fenvomex.mgov.features.services.reg01.presentation.Reg01ViewModel.Reg01Result

class BuyerStatusFragment : BaseFragment() {
    /**
     * Response from the arguments, rendered once in onViewCreated; later responses arrive through
     * the view model and are not stored in this field.
     */
    private var serviceResponse: ServiceResponse? = null

    /**
     * Sent to the view model, used as the only entry of the payment request map, and forwarded to
     * the payment step screen.
     */
    private var requestNumber: String? = null
    private var contractId: String? = null

    private lateinit var checkList: RecyclerView
    private lateinit var statusTitle: TextView
    private lateinit var requestNumberTv: TextView
    private lateinit var serviceName: TextView
    private lateinit var close: ImageView
    private lateinit var checkListTitle: TextView
    private lateinit var updateService: TextView
    private lateinit var payBtn: Button
    private lateinit var approveBtn: Button
    private lateinit var cancelBtn: Button
    private lateinit var serviceTime: LabelCustomView
    private lateinit var declarantIdentificationNumber: LabelCustomView
    /**
     * Starts with an empty list; items come from the payload of the "checkList" param each time a
     * response is rendered.
     */
    private val adapter = DocumentLinkAdapter(R.layout.row_file_item, listOf())
    /**
     * Status sent with the approval XML; each approve or cancel tap overwrites it just before the
     * PIN screen opens, so the signing result always uses the latest choice.
     */
    private var selectedStatus = "APPROVED"
    /**
     * Filled by updateInfo from the last rendered response and stays empty until a response
     * carries it.
     */
    private var approvalRequestNumber = ""

    private lateinit var declarantName: LabelCustomView
    private lateinit var recipientUin: LabelCustomView
    private lateinit var recipientFullName: LabelCustomView

    /**
     * Scoped to the host activity, so every fragment that gets Reg01ViewModel from the same
     * activity shares this instance and its LiveData.
     */
    private val serviceViewModel: Reg01ViewModel by lazy {
        ViewModelProvider(requireActivity()).get(Reg01ViewModel::class.java)
    }

    /**
     * The safe cast leaves serviceResponse null when the "service_status_data" extra is missing or
     * of another type; missing strings stay null as well.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            serviceResponse = it.getSerializable("service_status_data") as? ServiceResponse
            requestNumber = it.getString("request_number")
            contractId = it.getString("CONTRACT_ID")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_buyer_status, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViews(view)

        // Each checklist row opens the payment step fragment with the row's value as "url"; the
        // cast means the host must be a Reg01Activity.
        adapter.setOnItemClickListener { _, _, position ->
            FragmentNavigator.openFragment(
                activity as Reg01Activity,
                "REG01_PAYMENT_STEP",
                Bundle().apply {
                    putString("url", adapter.getItem(position)?.value!! as String)
                },
                "REG01_PAYMENT_STEP",
                NavigationAnimation.SLIDE
            )
        }
        checkList.adapter = adapter
        checkList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        // postValue hands the values to the main thread later, so readers of these LiveData do not
        // see them the moment this line returns.
        serviceViewModel.requestNumberLiveData.postValue(requestNumber)
        serviceViewModel.contractIdLiveData.postValue(contractId)

        // A request number of "123" shows "№ 123"; a null one is formatted as "№ null".
        requestNumberTv.text = String.format("№ %s", requestNumber)
        serviceName.text = "Подача электронного заявления на регистрацию транспортного средства"
        close.setOnClickListener {
            activity?.onBackPressed()
        }

        // Renders the argument response before the observer is registered, so the screen has
        // content before any network answer.
        updateInfo(serviceResponse)

        // Refresh asks the view model for the current request info; nothing here changes the
        // screen until liveData emits.
        updateService.setOnClickListener {
            serviceViewModel.getRequestInfo()
        }

        payBtn.setOnClickListener {
            val map = HashMap<String, Any?>()
            map["requestNumber"] = requestNumber
            serviceViewModel.getPayInfo(map)
        }

        approveBtn.setOnClickListener {
            actionApprove()
        }

        cancelBtn.setOnClickListener {
            actionCancel()
        }

        // Bound to viewLifecycleOwner, so the observer stops with the view and is registered again
        // when the view is recreated.
        serviceViewModel.liveData.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Reg01Result.ShowLoading -> {
                    showProgress()
                }

                is Reg01Result.HideLoading -> {
                    dismissProgress()
                }

                is Reg01Result.SignResult -> {
                    // After signing, the XML is built from the approval number of the last
                    // rendered response and the status picked by the last approve or cancel tap.
                    serviceViewModel.generateXMLApproval(approvalRequestNumber, selectedStatus)
                }

                is Reg01Result.Result -> {
                    // A response with an amount means the request moved on to the payment step
                    if (it.serviceResponse?.data?.params?.find { param -> param.id == "amount" } != null) {
                        // SCREEN selects the buyer payment step in the new Reg01Activity, which
                        // gets this response and the request number.
                        val reg = Bundle()
                        reg.run {
                            putString("SCREEN", "REG01_BUYER_PAYMENT_STEP")
                            putSerializable("service_status_data", it.serviceResponse)
                            putString("request_number", requestNumber)
                        }
                        Reg01Activity.start(context, reg)
                    }

                    // Checked apart from the amount check, so a response holding both "amount" and
                    // "statusView" both opens the payment step and re-renders this screen.
                    if (it.serviceResponse?.data?.params?.find { param -> param.id == "statusView" } != null) {
                        updateInfo(it.serviceResponse)
                    }

                }
                else -> {}
            }

        })

    }

    /**
     * Must run before any rendering; touching these lateinit views earlier throws
     * UninitializedPropertyAccessException.
     */
    private fun bindViews(view: View) {
        checkList = view.findViewById(R.id.checkList)
        statusTitle = view.findViewById(R.id.status_title)
        checkListTitle = view.findViewById(R.id.check_list_title)
        requestNumberTv = view.findViewById(R.id.request_number)
        serviceName = view.findViewById(R.id.service_name)
        close = view.findViewById(R.id.close)
        updateService = view.findViewById(R.id.update_service)
        payBtn = view.findViewById(R.id.pay_btn)
        approveBtn = view.findViewById(R.id.approve_btn)
        cancelBtn = view.findViewById(R.id.cancel_btn)
        serviceTime = view.findViewById(R.id.serviceTime)
        declarantIdentificationNumber = view.findViewById(R.id.declarantIdentificationNumber)
        declarantName = view.findViewById(R.id.declarantName)
        recipientUin = view.findViewById(R.id.recipientUin)
        recipientFullName = view.findViewById(R.id.recipientFullName)
    }

    /**
     * With EDS authorization it marks the choice CANCELED and asks for a PIN; without it, OK
     * starts authorization tagged "action_cancel_reg_01" so onActivityResult can repeat the
     * cancel, and the negative button just closes the dialog.
     */
    private fun actionCancel() {
        if (serviceViewModel.isEdsAuthorized()) {
            selectedStatus = "CANCELED"
            callPinCodeFragment()
        } else {
            requireContext().showDialog {
                setTitle("Внимание")
                setMessage("Для продолжения нужно авторизоваться по ЭЦП")
                positiveButton("Ок") {
                    makeEdsAuth("action_cancel_reg_01")
                }
                negativeButton("Отмена") {

                }
            }
        }
    }

    /**
     * Mirrors actionCancel with status APPROVED and the tag "action_confirm_reg_01", which
     * onActivityResult matches to call this method again.
     */
    private fun actionApprove() {
        if (serviceViewModel.isEdsAuthorized()) {
            selectedStatus = "APPROVED"
            callPinCodeFragment()
        } else {
            requireContext().showDialog {
                setTitle("Внимание")
                setMessage("Нужно авторизоваться по ЭЦП")
                positiveButton("Ок") {
                    makeEdsAuth("action_confirm_reg_01")
                }
                negativeButton("Отмена") {

                }
            }
        }
    }

    private fun realizeData(serviceResponse: ServiceResponse?) {
        serviceResponse?.data?.params?.let { params ->
            statusTitle.text = params.find { it.id == "statusView" }?.title.toString()

            serviceTime.titleText = params.find { it.id == "serviceTime" }?.title.toString()
            serviceTime.valueText = params.find { it.id == "serviceTime" }?.value.toString()

            declarantIdentificationNumber.titleText = params.find { it.id == "declarantIdentificationNumber" }?.title.toString()
            declarantIdentificationNumber.valueText = params.find { it.id == "declarantIdentificationNumber" }?.value.toString()

            declarantName.titleText = params.find { it.id == "declarantName" }?.title.toString()
            declarantName.valueText = params.find { it.id == "declarantName" }?.value.toString()

            recipientUin.titleText = params.find { it.id == "recipientUin" }?.title.toString()
            recipientUin.valueText = params.find { it.id == "recipientUin" }?.value.toString()

            recipientFullName.titleText = params.find { it.id == "recipientFullName" }?.title.toString()
            recipientFullName.valueText = params.find { it.id == "recipientFullName" }?.value.toString()

            approvalRequestNumber = params.find { it.id == "approvalRequestNumber" }?.value?.toString().orEmpty()

            params.find { it.id == "checkList" }?.let {
                checkListTitle.text = it.title
                adapter.setNewData(it.payload as List<Param>?)
            }

           if ((params.first().value as String) == "GO_TO_PAYMENT_STEP"){
               payBtn.visibility = View.VISIBLE
               approveBtn.visibility = View.GONE
               cancelBtn.visibility = View.GONE
           }else{
               payBtn.visibility = View.GONE
           }

            if ((params.first().value as String) == "WAITING_FOR_APPROVAL_FINISH") {
                approveBtn.visibility = View.VISIBLE
                cancelBtn.visibility = View.VISIBLE
            }
            if ((params.first().value as String) == "WAITING_FOR_APPROVAL_DONE" || (params.first().value as String) == "IN_PROCESSING") {
               approveBtn.visibility = View.GONE
                cancelBtn.visibility = View.GONE
               payBtn.visibility = View.GONE
            }
        }
    }

    /**
     * onActivityResult reads the same "type_action_reg_01" key from the result intent to decide
     * which action to repeat.
     */
    internal fun makeEdsAuth(typeAction: String) {
        val bundle = Bundle()
        bundle.putString("type_action_reg_01", typeAction)
        AuthActivity.start(this, bundle, RequestsConstants.AUTH_REQUEST)
    }

    /**
     * Each label is filled by finding a param by id; a missing param gives the text "null" because
     * toString is called on a null. When "declarantSubject" exists its value fills the IIN label
     * and its title fills the name label; otherwise the separate declarantIdentificationNumber and
     * declarantName params are used.
     */
    private fun updateInfo(serviceResponse: ServiceResponse?) {
        serviceResponse?.data?.params?.let { params ->
            statusTitle.text = params.find { it.id == "statusView" }?.title.toString()

            serviceTime.titleText = params.find { it.id == "serviceTime" }?.title.toString()
            serviceTime.valueText = params.find { it.id == "serviceTime" }?.value.toString()

            declarantIdentificationNumber.titleText = "ИИН Заявителя"
            if (params.find { it.id == "declarantSubject" } !=null) {
                declarantIdentificationNumber.valueText = params.find { it.id == "declarantSubject" }?.value.toString()
            }else{
                declarantIdentificationNumber.valueText = params.find { it.id == "declarantIdentificationNumber" }?.value.toString()
            }


            declarantName.titleText = "Фамилия, имя, отчество заявителя"
            if (params.find { it.id == "declarantSubject" } != null) {
                declarantName.valueText = params.find { it.id == "declarantSubject" }?.title.toString()
            }else {
                declarantName.valueText = params.find { it.id == "declarantName" }?.value.toString()
            }

            recipientUin.titleText = "ИИН Получателя"
            if (params.find { it.id == "recipientSubject" } !=null) {
                recipientUin.valueText = params.find { it.id == "recipientSubject" }?.value.toString()
            }else{
                recipientUin.valueText = params.find { it.id == "recipientUin" }?.value.toString()
            }

            recipientFullName.titleText = "Фамилия, имя, отчество получателя"
                // The check here is on the title of "recipientSubject", not on the param itself,
                // so a recipientSubject with a null title falls back to the "recipientFullName"
                // value.
                if (params.find { it.id == "recipientSubject" }?.title !=null) {
                    recipientFullName.valueText = params.find { it.id == "recipientSubject" }?.title.toString()
                }else{
                    recipientFullName.valueText = params.find { it.id == "recipientFullName" }?.value.toString()
                }

            // A missing approvalRequestNumber param yields an empty string.
            approvalRequestNumber = params.find { it.id == "approvalRequestNumber" }?.value?.toString().orEmpty()

            // When no "checkList" param is present, the checklist title and rows keep what the
            // previous render set.
            params.find { it.id == "checkList" }?.let {
                checkListTitle.text = it.title
                adapter.setNewData(it.payload as List<Param>?)
            }

            // The status comes from the value of the first param. "GO_TO_PAYMENT_STEP" shows only
            // Pay; "WAITING_FOR_APPROVAL_FINISH" hides Pay and shows approve and cancel;
            // "WAITING_FOR_APPROVAL_DONE" or "IN_PROCESSING" hides all three; any other status
            // hides Pay and leaves approve and cancel as they were.
            if ((params.first().value as String) == "GO_TO_PAYMENT_STEP"){
                payBtn.visibility = View.VISIBLE
                approveBtn.visibility = View.GONE
                cancelBtn.visibility = View.GONE
            }else{
                payBtn.visibility = View.GONE
            }

            if ((params.first().value as String) == "WAITING_FOR_APPROVAL_FINISH") {
                approveBtn.visibility = View.VISIBLE
                cancelBtn.visibility = View.VISIBLE
            }
            if ((params.first().value as String) == "WAITING_FOR_APPROVAL_DONE" || (params.first().value as String) == "IN_PROCESSING") {

                approveBtn.visibility = View.GONE
                cancelBtn.visibility = View.GONE
                payBtn.visibility = View.GONE
            }
        }
    }

    /**
     * Only RESULT_OK is handled; a cancelled authorization or PIN screen leaves the screen and the
     * view model untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Returned from EDS authorization: repeat the action that asked for it
                RequestsConstants.AUTH_REQUEST -> {
                    // The action is repeated only if authorization now holds, so the repeated call
                    // goes straight to the PIN screen instead of the dialog.
                    if (serviceViewModel.isEdsAuthorized()) {
                        val typeAction = data?.getStringExtra("type_action_reg_01") ?: ""
                        when (typeAction) {
                            "action_confirm_reg_01" -> {
                                actionApprove()
                            }

                            "action_cancel_reg_01" -> {
                                actionCancel()
                            }

                            else -> {

                            }
                        }

                    }
                }

                // Returned from the PIN code screen for signing
                RequestsConstants.SIGN_DOCUMENT -> {
                    // A missing pin extra becomes an empty string, which takes the second branch
                    // with the extra true argument.
                    val code = data?.getStringExtra("pin_code") ?: ""
                    if (code.isNotBlank()) {
                        serviceViewModel.signInfo(code)
                    } else {
                        serviceViewModel.signInfo(code, true)
                    }
                }
            }

        }
    }

    /**
     * Opens PinCodeActivity in signing mode; its result comes back to the SIGN_DOCUMENT branch of
     * onActivityResult.
     */
    private fun callPinCodeFragment() {
        val intent = Intent(context, PinCodeActivity::class.java)

        val bundle = Bundle()
        bundle.putString("SCREEN", "PIN_CODE_SIGN")
        bundle.putBoolean("signDocument", true)
        intent.putExtras(bundle)
        startActivityForResult(intent, RequestsConstants.SIGN_DOCUMENT)
    }

    /**
     * Binds only each Param's title into R.id.text; the value is read separately by the click
     * listener in onViewCreated.
     */
    inner class DocumentLinkAdapter(layoutResId: Int, items: List<Param>?) :
        BaseQuickAdapter<Param, BaseViewHolder>(layoutResId, items) {

        override fun convert(helper: BaseViewHolder?, item: Param?) {
            helper?.setText(R.id.text, item?.title)
        }
    }

    /**
     * The bundle becomes the arguments read in onCreate; a null bundle leaves the response,
     * request number and contract ID null.
     */
    companion object {
        @JvmStatic
        fun newInstance(data: Bundle? = null) =
            BuyerStatusFragment().apply {
                arguments = data
            }
    }
}
