/*
 * Shows the buyer's view of a vehicle registration request. It fills labels and a clickable
 * document list from the params of a ServiceResponse, and the status value decides which of the
 * pay, approve and cancel buttons appear. The arguments read in onCreate drive the first render.
 * onViewCreated then hands the request number and contract id to the activity-scoped
 * Reg01ViewModel and observes its loggedUpdateService states. Approve and cancel store the chosen
 * status and open PinCodeActivity. The PIN goes to the view model, whose PinCodeEntered state
 * sends the stored status with approvalRequestNumber, while ServiceStatus states either open the
 * payment screen or re-render.
 */
package kz.fenvomex.mgov.features.services.reg01

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.widgets.LabelCustomView
import kz.fenvomex.mgov.features.auth.presentation.pin.PinCodeActivity
import kz.fenvomex.mgov.features.dynamic_services.data.Param
import kz.fenvomex.mgov.features.dynamic_services.data.ServiceResponse
import unnamed.BaseFragment
import unnamed.LoadingDialog
import kz.fenvomex.mgov.features.services.reg01.Navigator
import unnamed.Reg01ViewModel
import unnamed.Transition
import unnamed.findStatus

class BuyerStatusFragment : BaseFragment() {
  /**
   * Filled from the fragment arguments in onCreate; each stays null when arguments are missing or
   * lack that key.
   */
  private var serviceResponse: ServiceResponse? = null
  private var requestNumber: String? = null
  private var contractId: String? = null

  private lateinit var checkList: RecyclerView
  private lateinit var checkListTitle: TextView
  private lateinit var requestNumberTv: TextView
  private lateinit var statusTitle: TextView
  private lateinit var serviceName: TextView
  private lateinit var close: ImageView
  private lateinit var updateService: TextView
  private lateinit var payBtn: Button
  private lateinit var approveBtn: Button
  private lateinit var cancelBtn: Button
  private lateinit var serviceTime: LabelCustomView
  private lateinit var declarantIdentificationNumber: LabelCustomView
  private lateinit var declarantName: LabelCustomView
  private lateinit var recipientUin: LabelCustomView
  private lateinit var recipientFullName: LabelCustomView


  /**
   * Starts empty; setNewData in bindServiceStatus replaces its list whenever the response has a
   * "checkList" param.
   */
  private var documentLinkAdapter = DocumentLinkAdapter(R.layout.document_link_layout, emptyList())

  /**
   * Overwritten by the approve or cancel click before the PIN screen opens, and read only when
   * PinCodeEntered arrives.
   */
  private var status: String = "APPROVED"
  /**
   * Refreshed on every bindServiceStatus; falls back to "" when the response has no
   * "approvalRequestNumber" param.
   */
  private var approvalRequestNumber: String = ""


  /**
   * Scoped to the host activity, so other screens of that activity share this instance and its
   * LiveData.
   */
  private val viewModel: Reg01ViewModel by lazy {
    ViewModelProviders.of(requireActivity())[Reg01ViewModel::class.java]
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    arguments?.let {
      // The safe cast yields null for a missing or differently typed extra, and bindServiceStatus
      // then leaves the views untouched.
      serviceResponse = it.getSerializable("service_status_data") as? ServiceResponse
      requestNumber = it.getString("request_number")
      contractId = it.getString("CONTRACT_ID")
    }
  }

  override fun onCreateView(
      layoutInflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    return layoutInflater.inflate(R.layout.buyer_status_fragment, container, false)
  }

  override fun onViewCreated(
      view: View,
      savedInstanceState: Bundle?
  ) {
    loadingDialog = LoadingDialog(context)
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
    documentLinkAdapter.onItemClickListener =
        BaseQuickAdapter.OnItemClickListener { _, _, position ->
          val requestService = activity as Reg01Activity
          val bundle = Bundle()
          val selectData = documentLinkAdapter.getItem(position) as Param
          // The Param value must be a String URL; it is passed to the REG01_PAYMENT_STEP screen
          // under the "url" key.
          bundle.putString("url", selectData.value as String)
          Navigator.setCurrentScreen(
              activity = requestService,
              newScreen = "REG01_PAYMENT_STEP",
              bundle = bundle,
              tag = "REG01_PAYMENT_STEP",
              type = Transition.SLIDE
          )
        }
    checkList.adapter = documentLinkAdapter
    checkList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    // Stored on the shared view model before any click or observer can trigger a request.
    viewModel.requestNumber.set(requestNumber)
    viewModel.contractId.set(contractId)
    // First render uses the response passed in the arguments; later renders come from
    // ServiceStatus states.
    bindServiceStatus(serviceResponse)

    // A null requestNumber renders literally, as "№ null".
    requestNumberTv.text = String.format("№ %s", requestNumber)
    serviceName.text =
      "Подача электронного заявления на регистрацию транспортного средства"

    close.setOnClickListener { activity?.onBackPressed() }
    // The refreshed response arrives through the ServiceStatus branch of the observer below.
    updateService.setOnClickListener { viewModel.getServiceStatus() }
    payBtn.setOnClickListener {
      viewModel.getPaymentData(requestNumber)
    }
    approveBtn.setOnClickListener {
      // The status must be set before openPinCode, because the value is read only after the PIN
      // comes back.
      status = "APPROVED"
      openPinCode()
    }
    cancelBtn.setOnClickListener {
      status = "CANCELED"
      openPinCode()
    }
    viewModel.loggedUpdateService.observe(viewLifecycleOwner, Observer { state ->
      when (state) {
        is Reg01ViewModel.State.ShowLoading -> showLoading()

        is Reg01ViewModel.State.HideLoading -> hideLoading()
        is Reg01ViewModel.State.PinCodeEntered -> {
          // Uses the fields as they are when the PIN arrives: the last button pressed and the last
          // bound approvalRequestNumber.
          viewModel.startSendApprovalToUs(
              approvalRequestNumber = approvalRequestNumber,
              status = status
          )
        }
        is Reg01ViewModel.State.ServiceStatus -> {
          // The "amount" and "statusView" checks are independent. A response with both params
          // opens a new Reg01Activity on REG01_BUYER_PAYMENT_STEP and also re-renders this screen.
          state.data?.data?.params?.firstOrNull { param -> param.id == "amount" }?.let {
            val bundle = bundleOf("SCREEN" to "REG01_BUYER_PAYMENT_STEP")
            bundle.putSerializable("service_status_data", state.data)
            bundle.putString("request_number", requestNumber)
            Reg01Activity.start(context, bundle)
          }
          state.data?.data?.params?.firstOrNull { param -> param.id == "statusView" }?.let {
            bindServiceStatus(state.data)
          }

        }
      }
    })

  }

  private fun bindServiceStatus(serviceResponse: ServiceResponse?) {
    serviceResponse?.data?.params?.let { params ->
      statusTitle.text = params.firstOrNull { param -> param.id == "statusView" }?.title as String
      serviceTime.setTitleText(params.firstOrNull { param -> param.id == "serviceTime" }?.title as String)
      serviceTime.setValueText(params.firstOrNull { param -> param.id == "serviceTime" }?.value as String)

      declarantIdentificationNumber.setTitleText(params.firstOrNull { param ->
        param.id == "declarantIdentificationNumber"
      }?.title as String)
      declarantIdentificationNumber.setValueText(params.firstOrNull { param ->
        param.id == "declarantIdentificationNumber"
      }?.value as String)

      declarantName.setTitleText(params.firstOrNull { param -> param.id == "declarantName" }?.title as String)
      declarantName.setValueText(params.firstOrNull { param -> param.id == "declarantName" }?.value as String)

      recipientUin.setTitleText(params.firstOrNull { param -> param.id == "recipientUin" }?.title as String)
      recipientUin.setValueText(params.firstOrNull { param -> param.id == "recipientUin" }?.value as String)

      recipientFullName.setTitleText(params.firstOrNull { param ->
        param.id == "recipientFullName"
      }?.title as String)
      recipientFullName.setValueText(params.firstOrNull { param ->
        param.id == "recipientFullName"
      }?.value as String)

      // Nullable cast plus elvis, so this one param may be absent without throwing.
      approvalRequestNumber = params.firstOrNull { param ->
            param.id == "approvalRequestNumber"
          }?.value as String? ?: ""

      // The checkList param supplies both the section heading and the document items shown in the
      // adapter.
      params.firstOrNull { param -> param.id == "checkList" }?.let { param ->
        checkListTitle.text = param.title
        documentLinkAdapter.setNewData(param.payload)
      }

      // Example outcomes: GO_TO_PAYMENT_STEP shows only pay. WAITING_FOR_APPROVAL_FINISH hides pay
      // and shows approve and cancel. WAITING_FOR_APPROVAL_DONE or IN_PROCESSING hides all three.
      // Any other status hides pay, and approve and cancel keep their earlier visibility.
      if (params.findStatus().value as String == "GO_TO_PAYMENT_STEP") {
        payBtn.visibility = View.VISIBLE
        approveBtn.visibility = View.GONE
        cancelBtn.visibility = View.GONE
      } else {
        payBtn.visibility = View.GONE
      }
      if (params.findStatus().value as String == "WAITING_FOR_APPROVAL_FINISH") {
        approveBtn.visibility = View.VISIBLE
        cancelBtn.visibility = View.VISIBLE
      }
      if (params.findStatus().value as String == "WAITING_FOR_APPROVAL_DONE" || params.findStatus().value as String == "IN_PROCESSING") {
        approveBtn.visibility = View.GONE
        cancelBtn.visibility = View.GONE
        payBtn.visibility = View.GONE
      }
    }

  }

  /**
   * Opens the PIN screen in signing mode; its result returns to onActivityResult under
   * PIN_CODE_REQUEST_CODE.
   */
  private fun openPinCode() {
    Intent(
        context,
        PinCodeActivity::class.java
    ).apply {
      val bundle = Bundle()
      bundle.putString("SCREEN", "PIN_CODE_SIGN")
      bundle.putBoolean("signDocument", true)
      putExtras(bundle)
    }.also {
      startActivityForResult(
          it,
          PIN_CODE_REQUEST_CODE
      )
    }
  }

  override fun onActivityResult(
      requestCode: Int,
      resultCode: Int,
      data: Intent?
  ) {
    // Cancelled or unrelated results are ignored, so the stored status stays set but nothing is
    // sent.
    if (resultCode == Activity.RESULT_OK && requestCode == PIN_CODE_REQUEST_CODE) {
      val pin = data?.getStringExtra("pin_code") ?: ""
      // A missing or blank pin still reaches the view model, with the second argument true instead
      // of false.
      if (!pin.isBlank()) {
        viewModel.onGetPinCode(pin, false)
      } else {
        viewModel.onGetPinCode(
            pin,
            true
        )
      }
    }
  }

  /**
   * Renders each Param's title into the fileName view. Items are typed Any by the base adapter, so
   * each one is cast back to Param.
   */
  inner class DocumentLinkAdapter(
      layoutResId: Int,
      data: List<Param>
  ) : BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, data) {
    override fun convert(
        helper: BaseViewHolder?,
        item: Any?
    ) {
      item as Param?
      helper?.setText(
          R.id.fileName,
          item?.title
      )
    }

  }

  companion object {
    /**
     * Tags the PIN request so onActivityResult can recognise its own result.
     */
    private const val PIN_CODE_REQUEST_CODE = 144
  }
}
