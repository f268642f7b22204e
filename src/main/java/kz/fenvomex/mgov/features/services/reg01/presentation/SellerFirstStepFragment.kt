/*
 * Runs the first step of a seller flow: it loads a list of cars into a picker, fetches details for
 * the chosen car, and on the next tap asks the shared view model to validate the seller before
 * opening the second step. Every result comes back through one observed live data stream, and the
 * branch that runs depends on which ids ("autoRegNum", "infoByAuto", "checkFiz") appear in the
 * response params. needParams carries the picked registration number from the picker callback into
 * getCarInfo and validateSeller. A 90-second timer and a rating check together decide what the
 * back button does.
 */
package kz.fenvomex.mgov.features.services.reg01.presentation

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import java.io.Serializable
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.navigator.FragmentNavigator
import kz.fenvomex.mgov.common.navigator.NavigationAnimation
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.BottomSheetFragment
import kz.fenvomex.mgov.common.widgets.ButtonView
import kz.fenvomex.mgov.common.widgets.LabelCustomView
import kz.fenvomex.mgov.core.model.Label
import kz.fenvomex.mgov.core.model.Option
import kz.fenvomex.mgov.core.utils.OnSelectedOptionListener
import kz.fenvomex.mgov.features.dynamic_services.data.ServiceResponse
import kz.fenvomex.mgov.features.service_catalog.presentation.service_evaluation.LeaveServiceEvaluationBottomSheet
import kz.fenvomex.mgov.features.service_catalog.presentation.service_evaluation.ServiceEvaluationBottomSheet

class SellerFirstStepFragment : BaseFragment() {

    private lateinit var btnEvaluateReg01: ButtonView
    private lateinit var nextBtn: AppCompatButton
    private lateinit var backIcon: AppCompatImageView
    private lateinit var rootReg01: RelativeLayout
    private lateinit var fullName: LabelCustomView
    private lateinit var autoRegNum: LabelCustomView
    private lateinit var autoYear: LabelCustomView
    private lateinit var autoModel: LabelCustomView
    private lateinit var motorNum: LabelCustomView
    private lateinit var chassisNum: LabelCustomView
    private lateinit var bodyNum: LabelCustomView
    private lateinit var autoColorName: LabelCustomView
    private lateinit var srtsSerNum: LabelCustomView
    private lateinit var autoCategory: LabelCustomView
    private lateinit var srtSDate: LabelCustomView
    private lateinit var motorPower: LabelCustomView
    private lateinit var motorVolume: LabelCustomView
    private lateinit var autoWeight: LabelCustomView
    private lateinit var autoTonnageMax: LabelCustomView
    private lateinit var osobOtmetki: LabelCustomView
    private lateinit var autoFeatures: LinearLayout
    private lateinit var noAutoTitle: TextView
    private lateinit var chooseAutoView: LinearLayout
    internal lateinit var titleText: TextView
    private lateinit var serviceInfo: AppCompatImageView

    /**
     * Read from the arguments and only forwarded to the service passport screen; it may be null.
     */
    private var serviceId: String? = null
    /**
     * Request parameters sent with getCarInfo and validateSeller. Only "autoRegNum" is written
     * here, and it holds "" when the picker had no cars.
     */
    internal val needParams = hashMapOf<String, Any?>()
    /**
     * Scoped to the activity, so other screens hosted by the same activity share this view model
     * and its live data. It is lazy so that requireActivity runs only after the fragment is
     * attached.
     */
    private val serviceViewModel: Reg01ViewModel by lazy { ViewModelProvider(requireActivity()).get(Reg01ViewModel::class.java) }
    /**
     * Rebuilt from each response that contains "autoRegNum". The picker's optionPos indexes into
     * this list, so it must not change while the sheet is open.
     */
    internal val carsOptions = arrayListOf<Option>()
    /**
     * Set from the CanRate result and cleared after a successful rating. The back handler checks
     * it first.
     */
    private var canRate = false
    /**
     * Becomes true after the leave-evaluation sheet has been shown once, so the next back press
     * leaves the screen.
     */
    private var leaveScreenFlag = false
    /**
     * Set by the timer's onFinish. Until then, back always leaves without asking for a rating.
     */
    private var timerFinished = false
    private var serviceCode: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        serviceId = arguments?.getString("serviceId")
        // Falls back to "REG01", so after onCreate serviceCode is never null and the checkCanVote
        // call below always runs.
        serviceCode = arguments?.getString("service_code") ?: "REG01"
    }

    companion object {
        @JvmStatic
        fun newInstance(data: Bundle?): SellerFirstStepFragment {
            val fragment = SellerFirstStepFragment()
            fragment.arguments = data
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_seller_first_step, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run first, because every listener, the observer and the back handler use the
        // lateinit views.
        bindViews(view)
        // Starts the car list request. The result comes back through liveData as a param with id
        // "autoRegNum".
        serviceViewModel.getCars()

        btnEvaluateReg01.setOnClickListener {
            openRateModal()
        }

        onBackPressed()
        serviceCode?.let {
            serviceViewModel.checkCanVote(
                it
            )
        }
        // The timer is a property, so it is created once per fragment instance and keeps running
        // until onDestroy.
        countDownTimer.start()

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed.
        // Because the view model is shared by the activity, a new observer first receives the
        // latest value it already holds.
        serviceViewModel.liveData.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Reg01ViewModel.Reg01Result.Result -> {
                    // find matches the id anywhere in params, but the options are read from
                    // params[0]. For example, a payload of two entries with values "A", "B" and
                    // titles "a", "b" gives two Options with keys "A", "B". The isNotEmpty check
                    // is always true once find has matched.
                    if (it.serviceResponse?.data?.params?.find { it.id == "autoRegNum" } != null) {
                        if (it.serviceResponse?.data?.params?.isNotEmpty()!!) {
                            carsOptions.clear()
                            for (option in it.serviceResponse?.data?.params!!.get(0).payload.orEmpty()) {
                                // The payload value becomes the key that is later sent as
                                // autoRegNum, and the title becomes the text shown in the picker.
                                carsOptions.add(Option(option.value, Label("", "", option.title)))
                            }
                        }
                    }
                    if (it.serviceResponse?.data?.params?.find { it.id == "infoByAuto" } != null) {
                        if (it.serviceResponse?.data?.params?.isNotEmpty()!!) {
                            // updateCarInfo reads only the first param's payload, not necessarily
                            // the "infoByAuto" param found here.
                            updateCarInfo(it.serviceResponse)
                        }
                    }
                    // A "checkFiz" param is taken as a successful validateSeller result, which
                    // moves the flow to the second step.
                    if (it.serviceResponse?.data?.params?.find { it.id == "checkFiz" } != null) {
                        if (it.serviceResponse?.data?.params?.isNotEmpty()!!) {
                            // postValue delivers the chosen registration number to the shared live
                            // data asynchronously, for the next step to read.
                            serviceViewModel.autoRegNumLiveData.postValue(needParams["autoRegNum"])
                            // The cast requires the host activity to be a Reg01Activity. The whole
                            // response is passed on as "service_status_data".
                            FragmentNavigator.openFragment(
                                activity as Reg01Activity,
                                "REG01_SELLER_SECOND_STEP",
                                Bundle().also { bundle ->
                                    bundle.putSerializable(
                                        "service_status_data",
                                        (it.serviceResponse as Serializable?)
                                    )
                                },
                                animation = NavigationAnimation.SLIDE
                            )
                        }
                    }
                }
                is Reg01ViewModel.Reg01Result.ShowLoading -> {
                    showProgress()
                }
                is Reg01ViewModel.Reg01Result.HideLoading -> {
                    dismissProgress()
                }

                is Reg01ViewModel.Reg01Result.CanRate -> {
                    // A false result leaves the button and canRate unchanged.
                    if (it.canRate.responseData) {
                        canRate = true
                        btnEvaluateReg01.visibility = View.VISIBLE
                    }
                }
                else -> {}
            }
        })

        chooseAutoView.setOnClickListener {
            val onSelectedOptionListener: OnSelectedOptionListener =
                object : OnSelectedOptionListener {

                    // optionPos is the position chosen in the sheet and must be a valid index into
                    // carsOptions when the list is not empty.
                    override fun onSelectOption(optionPos: Int) {
                        // With no cars, the title and the registration number are cleared to "",
                        // but getCarInfo is still called.
                        if (carsOptions.isEmpty()) {
                            titleText.text = ""
                        } else {
                            titleText.text = carsOptions.get(optionPos).label?.getText() ?: ""
                        }
                        if (carsOptions.isEmpty()) {
                            needParams["autoRegNum"] = ""
                        } else {
                            // A null key throws here.
                            needParams["autoRegNum"] = carsOptions.get(optionPos).key!!
                        }
                        serviceViewModel.getCarInfo(needParams)
                    }

                    // This object holds the fragment, which cannot be serialized. The saved state
                    // of the sheet gets a listener that does nothing in its place, so a sheet
                    // restored after the process was killed only closes on done.
                    private fun writeReplace(): Any = object : OnSelectedOptionListener {
                        override fun onSelectOption(optionPos: Int) {}
                    }
                }

            val bottomSheetArgs = Bundle()
            bottomSheetArgs.putSerializable("options", carsOptions as Serializable)
            bottomSheetArgs.putSerializable("listener", onSelectedOptionListener as Serializable)
            BottomSheetFragment().apply {
                arguments = bottomSheetArgs
                // Uses the activity's fragment manager, not childFragmentManager, so the sheet is
                // not tied to this fragment's child lifecycle.
                show(this@SellerFirstStepFragment.activity?.supportFragmentManager!!, "bottom_list")
            }
        }

        backIcon.setOnClickListener {
            // Goes through the dispatcher, so the callback registered in onBackPressed decides
            // what happens.
            activity?.onBackPressed()
        }
        nextBtn.setOnClickListener {
            // Success comes back as the "checkFiz" branch above. In this class the button is
            // enabled only by updateCarInfo, after car details have loaded.
            serviceViewModel.validateSeller(needParams)
        }
        serviceInfo.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("serviceId", serviceId)
            bundle.putString("SCREEN", "SERVICE_PASSPORT_FRAGMENT")
            ContainerActivity.start(context, bundle)
        }
    }

    /**
     * The first callback shows an error snackbar and the second shows a success snackbar. Only
     * success changes state.
     */
    private fun openRateModal() {
        val sheet = ServiceEvaluationBottomSheet({ desc ->
            Snackbar.make(rootReg01, desc, Snackbar.LENGTH_LONG)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.redTextColor))
                .setBackgroundTint(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorStatusErrorLight
                    )
                )
                .show()
        }, { desc ->
            Snackbar.make(rootReg01, desc, Snackbar.LENGTH_LONG)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.statusGreenColor))
                .setBackgroundTint(
                    ContextCompat.getColor(requireContext(), R.color.colorStatusSuccessLight)
                )
                .show()
            // After a successful rating, clearing canRate makes later back presses leave the
            // screen without the leave-evaluation sheet.
            canRate = false
            btnEvaluateReg01.visibility = View.GONE
        })

        Bundle().apply {
            putString("service_code", serviceCode)
            // The sheet reads the service code from its arguments.
            sheet.arguments = this
        }

        sheet.show(childFragmentManager, ServiceEvaluationBottomSheet::class.java.name)
    }

    // When rating is possible and the timer has run out, the first back press shows the rating sheet instead of leaving.
    private fun onBackPressed() {
        // The callback is tied to viewLifecycleOwner, so it is removed together with the view.
        // Each path that leaves disables the callback before dispatching back again, so the second
        // dispatch goes to the next handler instead of returning here. Trace: with canRate true
        // and the timer finished, the first press shows the sheet and sets leaveScreenFlag, and
        // the second press leaves.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (!canRate) {
                        if (isEnabled) {
                            isEnabled = false
                            requireActivity().onBackPressed()
                        }
                    } else {
                        if (timerFinished) {
                            if (leaveScreenFlag) {
                                if (isEnabled) {
                                    isEnabled = false
                                    requireActivity().onBackPressed()
                                }
                            } else {
                                val bundle = Bundle()
                                bundle.putString("service_code", serviceCode)
                                LeaveServiceEvaluationBottomSheet().apply {
                                    this.arguments = bundle
                                    show(
                                        this@SellerFirstStepFragment.childFragmentManager,
                                        LeaveServiceEvaluationBottomSheet::class.java.name
                                    )
                                }
                                leaveScreenFlag = true
                            }
                        } else {
                            if (isEnabled) {
                                isEnabled = false
                                requireActivity().onBackPressed()
                            }
                        }
                    }

                }
            })
    }

    /**
     * 90000 ms with a 1000 ms interval: onTick does nothing, and only onFinish after 90 seconds
     * matters.
     */
    private val countDownTimer =
        object : CountDownTimer(90000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                timerFinished = true
            }
        }

    override fun onDestroy() {
        // Cancelled in onDestroy rather than onDestroyView, so the countdown continues across view
        // recreation and only stops with the fragment.
        countDownTimer.cancel()
        super.onDestroy()
    }

    /**
     * Each id must exist in fragment_seller_first_step, because the fields are non-null lateinit
     * views.
     */
    private fun bindViews(view: View) {
        btnEvaluateReg01 = view.findViewById(R.id.btnEvaluateReg01)
        nextBtn = view.findViewById(R.id.next_btn)
        backIcon = view.findViewById(R.id.back_icon)
        rootReg01 = view.findViewById(R.id.rootReg01)
        fullName = view.findViewById(R.id.fullName)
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
        autoFeatures = view.findViewById(R.id.auto_features)
        noAutoTitle = view.findViewById(R.id.no_auto_title)
        chooseAutoView = view.findViewById(R.id.choose_auto_view)
        titleText = view.findViewById(R.id.titleText)
        serviceInfo = view.findViewById(R.id.service_info)

    }

    /**
     * Fills each label from the payload entry with the matching id. An id missing from the payload
     * passes null to updateElement. first() would throw on an empty params list, which the caller
     * guards against with isNotEmpty.
     */
    private fun updateCarInfo(response: ServiceResponse?) {
        response?.data?.params?.first()?.payload?.let {
            fullName.updateElement(it.find { info -> info.id == "fullName" })
            autoRegNum.updateElement(it.find { info -> info.id == "autoRegNum" })
            autoYear.updateElement(it.find { info -> info.id == "autoYear" })
            autoModel.updateElement(it.find { info -> info.id == "autoModel" })
            motorNum.updateElement(it.find { info -> info.id == "motorNum" })
            chassisNum.updateElement(it.find { info -> info.id == "chassisNum" })
            bodyNum.updateElement(it.find { info -> info.id == "bodyNum" })
            autoColorName.updateElement(it.find { info -> info.id == "autoColorName" })
            srtsSerNum.updateElement(it.find { info -> info.id == "srtsSerNum" })
            autoCategory.updateElement(it.find { info -> info.id == "autoCategory" })
            srtSDate.updateElement(it.find { info -> info.id == "srtSDate" })
            motorPower.updateElement(it.find { info -> info.id == "motorPower" })
            motorVolume.updateElement(it.find { info -> info.id == "motorVolume" })
            autoWeight.updateElement(it.find { info -> info.id == "autoWeight" })
            autoTonnageMax.updateElement(it.find { info -> info.id == "autoTonnageMax" })
            osobOtmetki.updateElement(it.find { info -> info.id == "osobOtmetki" })

            // The feature block, the no-car title and the next button are switched only when the
            // payload is present. A response without it leaves the previous state unchanged.
            autoFeatures.visibility = View.VISIBLE
            noAutoTitle.visibility = View.GONE
            nextBtn.isEnabled = true

        }
    }
}
