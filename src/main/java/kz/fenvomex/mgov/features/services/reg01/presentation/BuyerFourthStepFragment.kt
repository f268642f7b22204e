/*
 * Shows the buyer's fourth step of the REG01 service, which is a read-only summary of the vehicle
 * and of the buyer's earlier answers, and sends the buyer data once the user accepts the
 * agreement. Vehicle fields come from the ServiceResponse passed in the arguments. The buyer's own
 * inputs are read from the activity-scoped Reg01ViewModel, which the other Reg01 steps share. When
 * the view is created it asks the ViewModel for a registration code and listens on one LiveData
 * for loading states, that code, a number check and the server result. Tapping next builds a
 * parameter map and calls submitPreBuyerData. An ok isOk result then leads to submitBuyerData, and
 * a Result whose first param is "statusView" opens the status step.
 */
package kz.fenvomex.mgov.features.services.reg01.presentation

import kz.fenvomex.mgov.core.AppSettings
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.navigator.FragmentNavigator
import kz.fenvomex.mgov.common.navigator.NavigationAnimation
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.LabelCustomView
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.features.dynamic_services.data.ServiceResponse

class BuyerFourthStepFragment: BaseFragment() {

    /**
     * Scoped to the hosting activity, not to this fragment, so the request number, request values
     * and results put there by earlier steps are visible here.
     */
    private val serviceViewModel: Reg01ViewModel by lazy {
        ViewModelProvider(requireActivity()).get(Reg01ViewModel::class.java)
    }
    /**
     * Kept as a field, so every tap of next overwrites the same keys in the same map instead of
     * starting from an empty one.
     */
    private val params = HashMap<String, Any?>()
    /**
     * Stays null when there are no arguments or the value is not a ServiceResponse; the vehicle
     * labels are then left unfilled.
     */
    private var serviceResponse: ServiceResponse? = null
    /**
     * Empty until a RegCodeFinal result arrives; if next is tapped before that, "registration" is
     * sent as an empty string.
     */
    private var regCode: String = ""

    private lateinit var nextBtn: AppCompatButton
    private lateinit var backIcon: AppCompatImageView
    private lateinit var  autoInfo: LabelCustomView
    private lateinit var  owner: LabelCustomView
    private lateinit var  docNum: LabelCustomView
    private lateinit var  autoRegNum: LabelCustomView
    private lateinit var  autoYear: LabelCustomView
    private lateinit var  autoModel: LabelCustomView
    private lateinit var  motorNum: LabelCustomView
    private lateinit var  chassisNum: LabelCustomView
    private lateinit var  bodyNum: LabelCustomView
    private lateinit var  autoColorName: LabelCustomView
    private lateinit var  srtsSerNum: LabelCustomView
    private lateinit var  autoCategory: LabelCustomView
    private lateinit var  srtSDate: LabelCustomView
    private lateinit var  motorPower: LabelCustomView
    private lateinit var  motorVolume: LabelCustomView
    private lateinit var  autoWeight: LabelCustomView
    private lateinit var  autoTonnageMax: LabelCustomView
    private lateinit var  osobOtmetki: LabelCustomView
    private lateinit var  sellerName: LabelCustomView
    private lateinit var  carCost: LabelCustomView
    private lateinit var  orgCode: LabelCustomView
    private lateinit var  grnzType: LabelCustomView
    private lateinit var  phoneNumber: LabelCustomView
    private lateinit var  number: LabelCustomView
    private lateinit var  deliveryAddressCheck: LabelCustomView
    private lateinit var numberCategoryCheck: CheckBox
    private lateinit var  agreement: CheckBox

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast turns a missing or differently typed "service_status_data" value into null
        // instead of throwing.
        arguments?.let {
            serviceResponse = it.getSerializable("service_status_data") as? ServiceResponse
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_buyer_fourth_step, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)

        // The code is not returned here; it comes back through the observer below as RegCodeFinal
        // and is stored in regCode.
        serviceViewModel.getRegCode()
        // Tied to viewLifecycleOwner so the observer goes away with the view; LiveData gives a new
        // observer its latest value, so a re-created view replays the last result held by the
        // shared ViewModel.
        serviceViewModel.liveData.observe(viewLifecycleOwner, { result ->
            when (result) {
                is Reg01ViewModel.Reg01Result.ShowLoading -> showProgress()
                is Reg01ViewModel.Reg01Result.HideLoading -> dismissProgress()
                is Reg01ViewModel.Reg01Result.isOk -> {
                    // A true ok goes on to submitBuyerData; a false one keeps the user on this
                    // step and only shows the toast.
                    if (result.ok) {
                        serviceViewModel.submitBuyerData()
                    } else {
                        showToast("Этот номер уже занят")
                    }
                }
                is Reg01ViewModel.Reg01Result.RegCodeFinal -> {
                    regCode = result.regCode
                }
                is Reg01ViewModel.Reg01Result.Result -> {
                    // Only the first param decides navigation: an id of "statusView" opens the
                    // status step, and any other id or a null chain does nothing.
                    val responseParam = result.serviceResponse?.data?.params?.first()
                    when (responseParam?.id) {
                        "statusView" -> {
                            // Hard cast, so this fragment must be hosted by Reg01Activity.
                            val activity = activity as Reg01Activity
                            val bundle = Bundle()
                            // Forwards the new response under the same key this fragment reads,
                            // together with the current request number.
                            bundle.putSerializable("service_status_data", result.serviceResponse)
                            bundle.putString("request_number", serviceViewModel.requestNumberLiveData.value)
                            FragmentNavigator.openFragment(
                                activity,
                                "REG01_BUYER_STATUS_STEP",
                                bundle,
                                animation = NavigationAnimation.SLIDE
                            )
                        }
                    }
                }
                else -> {}
            }
        })

        // Each label looks up its param by exact, case-sensitive id, for example "Owner" with a
        // capital O; when no param matches, updateElement gets null.
        serviceResponse?.data?.params?.let { params ->

            autoInfo.updateElement(params.firstOrNull { it.id == "autoInfo" })
            owner.updateElement(params.firstOrNull { it.id == "Owner" })
            docNum.updateElement(params.firstOrNull { it.id == "docNum" })
            autoRegNum.updateElement(params.firstOrNull { it.id == "autoRegNum" })
            autoYear.updateElement(params.firstOrNull { it.id == "autoYear" })
            autoModel.updateElement(params.firstOrNull { it.id == "autoModel" })
            motorNum.updateElement(params.firstOrNull { it.id == "motorNum" })
            chassisNum.updateElement(params.firstOrNull { it.id == "chassisNum" })
            bodyNum.updateElement(params.firstOrNull { it.id == "bodyNum" })
            autoColorName.updateElement(params.firstOrNull { it.id == "autoColorName" })
            srtsSerNum.updateElement(params.firstOrNull { it.id == "srtsSerNum" })
            autoCategory.updateElement(params.firstOrNull { it.id == "autoCategory" })
            srtSDate.updateElement(params.firstOrNull { it.id == "srtSDate" })
            motorPower.updateElement(params.firstOrNull { it.id == "motorPower" })
            motorVolume.updateElement(params.firstOrNull { it.id == "motorVolume" })
            autoWeight.updateElement(params.firstOrNull { it.id == "autoWeight" })
            autoTonnageMax.updateElement(params.firstOrNull { it.id == "autoTonnageMax" })
            osobOtmetki.updateElement(params.firstOrNull { it.id == "osobOtmetki" })
            sellerName.updateElement(params.firstOrNull { it.id == "sellerName" })
            carCost.updateElement(params.firstOrNull { it.id == "carCost" })

            // These are the answers from earlier steps; orgCode, grnzType, phoneNumber and number
            // must be Strings and numberCategoryCheck a Boolean, or the casts below throw.
            val requestValues = serviceViewModel.requestValuesLiveData.value as HashMap<String, Any>?

            requestValues?.let {
                orgCode.valueText = it["orgCode"] as String
                grnzType.valueText = it["grnzType"] as String
                phoneNumber.valueText = it["phoneNumber"]as String
                numberCategoryCheck.setChecked(it["numberCategoryCheck"] as Boolean)
                number.valueText = it["number"] as String
                // The delivery label is only made visible when an earlier step stored an address;
                // otherwise it keeps its visibility from the layout.
                if (it.containsKey("deliveryAddressCheck")) {
                    deliveryAddressCheck.valueText = it["deliveryAddressCheck"] as String
                    deliveryAddressCheck.visibility = View.VISIBLE
                }
            }

        }

        // Next is usable only while the agreement box is checked; its state before the first
        // toggle comes from the layout.
        agreement.setOnCheckedChangeListener { _, isChecked ->
            nextBtn.isEnabled = isChecked
        }

        nextBtn.setOnClickListener {
            params["requestNumber"] = serviceViewModel.requestNumberLiveData.value
            params["newOrder"] = false
            params["registration"] = regCode

            // Taken from the vehicle params, not from the label; the value is null when there is
            // no "bodyNum" param.
            val bodyNum = serviceResponse?.data?.params?.find { it.id == "bodyNum" }
            params["bodyNumber"] = bodyNum?.value


            // Non-null cast: the shared ViewModel must already hold a request-values map when next
            // is tapped.
            val requestValues = serviceViewModel.requestValuesLiveData.value as HashMap<String, Any>

            val address = serviceResponse?.data?.params?.find { it.id == "bodyNum" }
            params["needDelivery"] = address?.value


            // Only the presence of the key decides delivery: a stored "X" gives needDelivery true
            // and deliveryAddress "X", and an absent key gives false and "".
            if (requestValues.containsKey("deliveryAddressCheck")) {
                params["needDelivery"] = true
                params["deliveryAddress"] = requestValues["deliveryAddressCheck"]
            } else {
                params["needDelivery"] = false
                params["deliveryAddress"] = ""
            }
            params["phone"] = requestValues["phoneNumber"]

            // The "kato" parameter is filled from the "regAddress" value collected in an earlier
            // step.
            params["kato"] = requestValues["regAddress"]

            params["number"] = requestValues["numbers"]


            // Sends the map to the REG01 submitBuyerData endpoint, whose address is resolved
            // through AppSettings.url.
            serviceViewModel.submitPreBuyerData(
                AppSettings.url("https://m.egov.kz/egovmobile/egov/submitBuyerData/REG01"),
                params
            )

        }

        // Leaves this step through the activity's normal back handling.
        backIcon.setOnClickListener {
            activity?.onBackPressed()
        }

    }

    /**
     * Must run before anything else in onViewCreated, because every view field is lateinit and
     * reading one before this assignment throws.
     */
    private fun bindViews(view: View) {
        nextBtn = view.findViewById(R.id.next_bnt)
        backIcon = view.findViewById(R.id.back_icon)
        autoInfo = view.findViewById(R.id.autoInfo)
        owner = view.findViewById(R.id.owner)
        docNum = view.findViewById(R.id.docNum)
        autoRegNum = view.findViewById(R.id.autoRegNum)
        autoYear = view.findViewById(R.id.autoYear)
        autoModel = view.findViewById(R.id.autoModel)
        motorNum = view.findViewById(R.id.motorNum)
        chassisNum = view.findViewById(R.id.chassisNum)
        bodyNum = view.findViewById(R.id.bodyNum)
        autoColorName = view.findViewById(R.id.autoColorName)
        srtsSerNum = view.findViewById(R.id.srtsSerNum)
        autoCategory = view.findViewById(R.id.autoCategory)
        srtSDate = view.findViewById(R.id.srtSDate)
        motorPower = view.findViewById(R.id.motorPower)
        motorVolume = view.findViewById(R.id.motorVolume)
        autoWeight = view.findViewById(R.id.autoWeight)
        autoTonnageMax = view.findViewById(R.id.autoTonnageMax)
        osobOtmetki = view.findViewById(R.id.osobOtmetki)
        sellerName = view.findViewById(R.id.sellerName)
        carCost = view.findViewById(R.id.carCost)
        orgCode = view.findViewById(R.id.orgCode)
        grnzType = view.findViewById(R.id.grnzType)
        phoneNumber = view.findViewById(R.id.phoneNumber)
        number = view.findViewById(R.id.number)
        deliveryAddressCheck = view.findViewById(R.id.deliveryAddressCheck)
        numberCategoryCheck = view.findViewById(R.id.numberCategoryCheck)
        agreement = view.findViewById(R.id.agreement)
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle? = null) =
            BuyerFourthStepFragment().apply {
                arguments = bundle
            }
    }
}
