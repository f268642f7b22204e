/*
 * Runs an SMS one-time-code screen. It asks the shared view model for a code, shows a 59-second
 * resend countdown, and sends a five-character entry along with the service code and request
 * number taken from its arguments. A receiver registered between onStart and onStop launches the
 * Play services consent dialog, and the accepted message's code fills the pin field. View model
 * results drive progress, error toasts and, once a status number arrives, finishing the host
 * activity.
 */
package kz.fenvomex.mgov.otp_native_services

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.redmadrobot.inputmask.helper.Mask
import com.redmadrobot.inputmask.model.CaretString
import javax.inject.Inject
import kz.fenvomex.mgov.R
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
import kz.fenvomex.mgov.features.dynamic_services.presentation.DynamicContainerActivity

class OtpNativeFragment: BaseFragment(R.layout.fragment_dynamic_otp), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the host activity rather than this fragment, so the phone and other state set
     * elsewhere in that activity are visible here. viewModelFactory must be injected before the
     * first access.
     */
    private val serviceViewModel: OtpNativeViewModel by lazy {
        ViewModelProvider(
            this.requireActivity(),
            viewModelFactory
        ).get(OtpNativeViewModel::class.java)
    }

    /**
     * Filled from arguments in setData and sent with every code request. Both stay empty when the
     * arguments are null.
     */
    private var serviceCode: String = ""
    private var requestNumber: String = ""

    private lateinit var mGovToolbar: MGovToolbar

    private lateinit var timer: TextView
    private lateinit var againText: TextView
    private lateinit var otplayout: OtpCodeLayout
    private lateinit var smsEditText: PinEditText
    private lateinit var numberTitle: TextView
    private lateinit var timerCountDown: CountDownTimer

    private var phone: String? = null

    companion object {
        /**
         * Ties the consent dialog launched by the receiver to the branch in onActivityResult.
         */
        const val REQ_USER_CONSENT = 100

        fun newInstance(data: Bundle? = null): OtpNativeFragment {
            val fragment = OtpNativeFragment()
            fragment.arguments = data
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are bound first because setData writes numberTitle.
        bindViews(view)
        setData()
        startSmsUserConsent()
        activity?.hideKeyboard()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a confirmed consent dialog that carries data is handled. A denial leaves the field
        // for manual entry.
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                REQ_USER_CONSENT -> {
                    val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                    // The extension extracts the code from the full SMS text. A null message
                    // clears the field.
                    smsEditText.setText(message?.fetchVerificationCode(), TextView.BufferType.NORMAL)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        registerToSmsBroadcastReceiver()
    }

    override fun onStop() {
        super.onStop()
        activity?.unregisterReceiver(smsBroadcastReceiver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The countdown keeps running across a view rebuild unless the fragment is being removed,
        // which is why onFinish checks isVisible.
        if(isRemoving){
            timerCountDown.cancel()
        }
        activity?.hideKeyboard()
    }

    private fun bindViews(view: View){
        mGovToolbar = view.findViewById(R.id.mGovToolbar)
        mGovToolbar.setNavigationOnClickListener {
            (activity as DynamicContainerActivity).onBackPressed()
        }

        timer        = view.findViewById(R.id.timer)
        againText    = view.findViewById(R.id.againText)
        otplayout    = view.findViewById(R.id.otpLayout)
        smsEditText  = view.findViewById(R.id.smsEditText)
        numberTitle  = view.findViewById(R.id.numberTitle)

        smsEditText.focus()

        // Only a complete five-character entry triggers the check request.
        smsEditText.setOnPinEnteredListener { str ->
            if(str.length == 5){
                serviceViewModel.sendOtpRequestCode(serviceCode, requestNumber, str.toString())
            }
        }

        // The timer runs 59000 ms with one-second ticks, so minutes is always 0 and sec stays
        // below 60. With 42500 ms left, the label reads 0:42.
        timerCountDown = object : CountDownTimer(59000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val sec = millisUntilFinished / 1000
                val minutes = sec / 60
                timer.text = String.format("%d:%02d", minutes, sec)
            }

            override fun onFinish() {
                // When time runs out, the label turns into an underlined resend link and the
                // countdown is hidden.
                if (isVisible) {
                    val message: String = getString(R.string.send_otp_again2)
                    againText.text = message
                    againText.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
                    timer.visibility = View.GONE
                }
            }
        }.start()

        // Clears any partial entry, then requests a fresh code for the same service code.
        againText.setOnClickListener {
            smsEditText.text?.clear()
            serviceViewModel.generateOtpNative(serviceCode)
        }
    }

    private fun setData(){
        arguments?.let {
            phone = serviceViewModel.phone
            serviceCode = it.getString("service_code", "")
            requestNumber = it.getString("request_number", "")
        }

        if(!phone.isNullOrEmpty()){
            // Formats a ten-digit number for the title template. For example, 7771234567 becomes
            // +7 (777) 123-45-67.
            val mask = Mask("+7 ([000]) [000]-[00]-[00]")
            val phoneMasked = mask.apply(CaretString(phone!!,
                phone!!.count()), true).formattedText.string
            numberTitle.text = String.format(getString(R.string.sms_code_title), phoneMasked)
        }

        // Requests the first code. Its results reach the observer registered just below, because
        // LiveData delivers its latest value when an observer starts.
        serviceViewModel.generateOtpNative(serviceCode)

        serviceViewModel.liveData.observe(viewLifecycleOwner) { result: OtpNativeResult? ->
            when (result) {
                is OtpNativeResult.ShowLoading -> {
                    showProgress()
                }
                is OtpNativeResult.HideLoading -> {
                    dismissProgress()
                }
                is OtpNativeResult.OtpNativeResultOperation -> {
                    // An empty status means the operation is not finished. A non-empty status is
                    // returned to the caller under STATUS_PAGE_NUMBER and the activity closes.
                    if(!TextUtils.isEmpty(result.requestNumberStatus)) {
                        activity?.let {
                            val res = Intent()
                            res.putExtra("STATUS_PAGE_NUMBER", result.requestNumberStatus)
                            activity?.setResult(Activity.RESULT_OK, res)
                            activity?.finish()
                        }
                    }
                }
                is OtpNativeResult.OtpNativeCode -> {

                }
                is OtpNativeResult.Error -> {
                    showToast(result.msg)
                }
                else -> {}
            }
        }
    }

    /**
     * This for receiving sms if app is working within gms
     */
    private fun startSmsUserConsent() {
        // Without Play services the consent flow is skipped and the user types the code.
        if (GmsUtil.isGmsAvailable(requireContext())) {
            SmsRetriever.getClient(requireActivity()).also {
                //We can add sender phone number or leave it blank
                it.startSmsUserConsent(null)
                    .addOnSuccessListener {
                    }
                    .addOnFailureListener {
                    }
            }
        }
    }

    private fun validateOtpCode(code: String) {
        serviceViewModel.validateSmsCode(code = code)
    }

    private fun registerToSmsBroadcastReceiver() {
        // A new receiver is built on every start, replacing the field set by the previous start.
        smsBroadcastReceiver = SmsBroadcastReceiver().apply {
            setSmsBroadcastReceiverListener(object : SmsBroadcastReceiver.SmsBroadcastReceiverListener {
                override fun onSuccess(intent: Intent) {
                    // This intent opens the consent dialog, whose result returns to
                    // onActivityResult under REQ_USER_CONSENT.
                    startActivityForResult(intent, REQ_USER_CONSENT)
                }

                override fun onFailure() {

                }
            })
        }

        //The intent filter to listen if Google Play services comes across any new messages
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        activity?.let {
            // The receiver is exported because the broadcast comes from Play services.
            // SEND_PERMISSION limits senders to holders of that permission.
            ContextCompat.registerReceiver(it, smsBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED)
        }
    }
    private var smsBroadcastReceiver: SmsBroadcastReceiver? = null

}
