/*
 * Collects a five-character SMS code for one step of a dynamic service and submits it, together
 * with the form values passed in the arguments, through the activity-scoped DynamicViewModel.
 * After views are bound and arguments are read, the fragment asks Play services for SMS user
 * consent. A receiver registered in onStart hands the consent intent back, onActivityResult puts
 * the extracted code into the PIN field, and the PIN listener submits it. ViewModel results either
 * show an error, restart the resend countdown, or open the page named by the current page's "next"
 * navigation.
 */
package kz.fenvomex.mgov.features.dynamic_services.presentation

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.tasks.Task
import com.redmadrobot.inputmask.helper.Mask
import com.redmadrobot.inputmask.model.CaretString

import javax.inject.Inject

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.navigator.NavigationAnimation
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.sms_receiver.SmsBroadcastReceiver
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.common.widgets.OtpCodeLayout
import kz.fenvomex.mgov.common.widgets.PinEditText
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.fetchVerificationCode
import kz.fenvomex.mgov.core.extensions.hideKeyboard
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.core.utils.GmsUtil
import kz.fenvomex.mgov.core.utils.showDialogMessage
import kz.fenvomex.mgov.features.dynamic_services.data.DynamicDataView
import kz.fenvomex.mgov.features.dynamic_services.data.Page
import kz.fenvomex.mgov.features.dynamic_services.data.ServiceResponse

/**
 * Must be hosted by DynamicContainerActivity: the toolbar back click casts to it, and setData
 * stops before observing results when the host is a different activity.
 */
class OtpDynamicFragment : BaseFragment(R.layout.fragment_dynamic_otp), Injectable {

    private lateinit var mGovToolbar: MGovToolbar
    private lateinit var timer: TextView
    private lateinit var againText: TextView
    private lateinit var otplayout: OtpCodeLayout
    private lateinit var numberTitle: TextView
    private lateinit var smsEditText: PinEditText
    /**
     * Nullable because it is created in onStart and replaced on every start, so each start/stop
     * pair registers and unregisters a fresh instance.
     */
    private var smsBroadcastReceiver: SmsBroadcastReceiver? = null
    /**
     * Created in bindViews, so it exists before onFinish or the observer's restart can touch it.
     */
    private lateinit var timerCountDown: CountDownTimer
    private var json: DynamicDataView? = null
    private var currentPage: Page? = null
    private var phone: String? = null
    private var serviceResponse: ServiceResponse? = null
    /**
     * Form values from the arguments. The PIN listener writes the code into this same map under
     * "code", so later resend requests also carry the last entered code.
     */
    private var needValues: HashMap<String, Any?>? = null

    companion object {
        /**
         * Request code that ties the consent screen started from the receiver to its result in
         * onActivityResult.
         */
        const val REQ_USER_CONSENT = 100

        /**
         * The arguments bundle is used as given; setData reads its "DYNAMIC_VIEW_DATA",
         * "CURRENT_PAGE", "service_status_data" and "needValues" keys.
         */
        fun newInstance(data: Bundle? = null): OtpDynamicFragment {
            val fragment = OtpDynamicFragment()
            fragment.arguments = data
            return fragment
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to the activity rather than the fragment, so it shares phone, data and results with
     * the other screens in the same container activity.
     */
    private val serviceViewModel: DynamicViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            viewModelFactory
        )[DynamicViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViews(view)
        setData()
        // Must run before an SMS arrives, because the consent flow only reports messages received
        // after this request.
        startSmsUserConsent()
        activity?.hideKeyboard()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes, and a cancelled consent screen, leave the field untouched.
        if ((resultCode == Activity.RESULT_OK) && (requestCode == REQ_USER_CONSENT)) {
            data?.let {
                val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                // Setting the text presumably fires the pin-entered listener, so an auto-filled
                // code can be submitted without a tap.
                smsEditText.setText(message?.fetchVerificationCode(), TextView.BufferType.NORMAL)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        registerToSmsBroadcastReceiver()
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the registration in onStart, so the receiver is only live while the fragment
        // is started.
        activity?.unregisterReceiver(smsBroadcastReceiver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A view destroyed while the fragment stays on the back stack keeps its countdown running;
        // only a removed fragment stops it.
        if (this.isRemoving) {
            timerCountDown.cancel()
        }
        activity?.hideKeyboard()
    }

    private fun bindViews(view: View) {
        mGovToolbar = view.findViewById(R.id.mGovToolbar)
        mGovToolbar.setNavigationOnClickListener {
            (activity as DynamicContainerActivity).onBackPressed()
        }
        timer = view.findViewById(R.id.timer)
        againText = view.findViewById(R.id.againText)
        otplayout = view.findViewById(R.id.otpLayout)
        numberTitle = view.findViewById(R.id.numberTitle)
        smsEditText = view.findViewById(R.id.smsEditText)
        smsEditText.focus()
        smsEditText.setOnPinEnteredListener { str ->
            if (str.length == 5) {
                needValues?.let { needValues ->
                    needValues["code"] = str.toString()
                    serviceViewModel.startActions(needValues)
                }
            }
        }
        // 59 seconds with one tick per second. At 42000 ms left, minutes = 0 and seconds = 42,
        // which is shown as "0:42". Because the total is under a minute, seconds never reaches 60.
        timerCountDown = object : CountDownTimer(59000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val minutes = (millisUntilFinished / 1000) / 60
                val seconds = millisUntilFinished / 1000
                val timeString = String.format("%d:%02d", minutes, seconds)
                timer.text = timeString
            }

            override fun onFinish() {
                // The timer can finish after the fragment is hidden; in that case the views stay
                // unchanged.
                if (this@OtpDynamicFragment.isVisible) {
                    againText.text = getString(R.string.send_otp_again2)
                    againText.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                    timer.visibility = View.GONE
                }
            }
        }
        timerCountDown.start()
        // Resend clears the field and asks the ViewModel to run only the "generateOtp" action. A
        // reply whose first param has id "otp" restarts the countdown in the observer below.
        againText.setOnClickListener {
            smsEditText.text?.clear()
            needValues?.let { needValues ->
                serviceViewModel.startActions(needValues, listOf("generateOtp"))
            }
        }
    }

    private fun setData() {
        arguments?.let { bundle ->
            phone = serviceViewModel.phone
            json = bundle.getSerializable("DYNAMIC_VIEW_DATA") as? DynamicDataView
            // Without an explicit page, the first page of the service data is used. This needs
            // json to hold at least one page.
            currentPage = if (bundle.containsKey("CURRENT_PAGE")) {
                bundle.getSerializable("CURRENT_PAGE") as? Page
            } else {
                json?.pages?.get(0)
            }
            serviceResponse =
                bundle.getSerializable("service_status_data") as? ServiceResponse
            needValues = bundle.getSerializable("needValues") as? HashMap<String, Any?>
        }

        phone?.let {
            if (it.isNotEmpty()) {
                // With autocomplete on, the mask lays the raw phone digits into the "+7 (xxx)
                // xxx-xx-xx" groups. The formatted result fills the title string's format
                // placeholder.
                val mask = Mask("+7 ([000]) [000]-[00]-[00]")
                val result = mask.apply(
                    CaretString(
                        it,
                        it.length
                    ),
                    true
                )
                val digits = result.formattedText.string
                val title = getString(R.string.sms_code_title).format(digits)
                numberTitle.text = title
            }
        }

        // Outside DynamicContainerActivity, the ViewModel is not initialised and no results are
        // observed.
        if (activity !is DynamicContainerActivity) {
            return
        }
        // Both json and currentPage must be non-null here, taken from the arguments as read above.
        serviceViewModel.initData(json!!, currentPage!!)

        serviceViewModel.liveData.observe(viewLifecycleOwner, { result ->
            when (result) {
                is DynamicServiceResult.Result -> {
                    val data = result.serviceStatusResponse
                    // An error description ends handling of that result after the dialog, so
                    // neither the timer restart nor navigation happens.
                    data?.error?.description?.let { errorDescription ->
                            context?.let { ctx ->
                                ctx.showDialogMessage(errorDescription)
                            }
                            return@observe
                        }

                    val params = data?.data?.params
                    // A response whose first param is "otp" means a new code was issued: the
                    // resend label goes back to plain text and the countdown starts over.
                    if (params?.isNotEmpty() == true && params.first().id == "otp" && this.isVisible) {
                        againText.text = getString(R.string.send_otp_again)
                        againText.paintFlags = 0
                        timerCountDown.start()
                        timer.visibility = View.VISIBLE
                    } else if (currentPage?.navigation?.type == "next") {
                        // Looks up the target page by the current page's navigation pageId within
                        // the same service data. If no page matches, nothing happens.
                        json?.pages?.firstOrNull { it.id == currentPage?.navigation?.pageId }
                            ?.let { page ->
                                val bundle = Bundle()
                                bundle.putString("SCREEN", "DYNAMIC_SERVICE_VIEW")
                                bundle.putSerializable("DYNAMIC_VIEW_DATA", json)
                                bundle.putSerializable("CURRENT_PAGE", page)
                                bundle.putSerializable("service_status_data", data)

                                activity?.hideKeyboard()
                                DynamicContainerActivity.start(
                                    this@OtpDynamicFragment,
                                    bundle,
                                    animationType = NavigationAnimation.SLIDE_UP
                                )
                                // The new container activity is started before this one finishes,
                                // so the flow continues in a fresh screen and this OTP step leaves
                                // the stack.
                                activity?.finish()
                            }
                    }
                }
                is DynamicServiceResult.Error -> showToast(result.error)
                is DynamicServiceResult.HideLoading -> dismissProgress()
                is DynamicServiceResult.ShowLoading -> showProgress()
                else -> {}
            }
        })
    }

    private fun startSmsUserConsent() {
        // Without Google Play services, no consent request is made and the code has to be typed by
        // hand.
        if (GmsUtil.isGmsAvailable(requireContext())) {
            val task: Task<Void> =
                SmsRetriever.getClient(requireActivity()).startSmsUserConsent(null)
            task.addOnSuccessListener {

            }.addOnFailureListener {
            }
        }
    }

    private fun registerToSmsBroadcastReceiver() {
        val receiver = SmsBroadcastReceiver()
        receiver.setSmsBroadcastReceiverListener(object :
            SmsBroadcastReceiver.SmsBroadcastReceiverListener {
            override fun onSuccess(intent: Intent) {
                // The intent from the receiver opens the system consent screen, and its result
                // returns to onActivityResult with REQ_USER_CONSENT.
                startActivityForResult(intent, REQ_USER_CONSENT)
            }

            override fun onFailure() {}
        })
        smsBroadcastReceiver = receiver
        val intentFilter = IntentFilter()
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)

        activity?.let {
            // ContextCompat applies the exported flag across API levels; only senders holding the
            // SMS Retriever send permission can deliver. Nothing is registered when detached from
            // an activity.
            ContextCompat.registerReceiver(
                it, receiver, intentFilter,
                SmsRetriever.SEND_PERMISSION, null,
                ContextCompat.RECEIVER_EXPORTED
            )
        }
    }
}
