/*
 * Drives the screen where the user enters a five-digit SMS code for the EDS flow, using the phone
 * and IIN taken from the fragment arguments. Once the view is bound, a 59-second countdown gates
 * the resend link, and the SMS User Consent API is started so an incoming message can fill the
 * field. A receiver registered in onStart launches the consent prompt, and onActivityResult
 * extracts the code from the result. Each complete entry goes to EdsViewModel, and the observer on
 * its liveData reacts to the outcome with errors, resend handling, a registration dialog or
 * navigation to the data-fill screen.
 */
package kz.fenvomex.mgov.features.eds.presentation.eds_creation

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.redmadrobot.inputmask.helper.Mask
import com.redmadrobot.inputmask.model.CaretString
import java.util.regex.Pattern
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.sms_receiver.SmsBroadcastReceiver
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.common.widgets.OtpCodeLayout
import kz.fenvomex.mgov.common.widgets.PinEditText
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.hideKeyboard
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.core.utils.showDialogMessageWithListenerAndCancel
import kz.fenvomex.mgov.features.eds.presentation.EdsActivity
import kz.fenvomex.mgov.features.eds.presentation.EdsViewModel

/**
 * OTP экрани.
 */
class EdsRequestOtpFragment : BaseFragment(), Injectable {

    /**
     * Read from arguments in setArguments and passed unchanged to every view-model call; may stay
     * null if the bundle lacks the keys.
     */
    private var iin: String? = null
    private var phone: String? = null
    private lateinit var smsEditText: PinEditText
    private lateinit var mGovToolbar: MGovToolbar
    private lateinit var otpLayout: OtpCodeLayout
    private var smsBroadcastReceiver: SmsBroadcastReceiver? = null
    private lateinit var timer: TextView
    private lateinit var numberTitle: TextView
    private lateinit var againText: TextView
    private lateinit var errorTitle: TextView
    private lateinit var timerCountDown: CountDownTimer
    /**
     * Set to false while the countdown runs and true in onFinish; the resend click is ignored
     * until then.
     */
    private var resendAllowed = false

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: EdsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(EdsViewModel::class.java)
    }

    /**
     * Runs when newInstance assigns arguments, so phone and iin are filled before the view is
     * created.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        if (args != null) {
            phone = args.getString("phone")
            iin = args.getString("iin")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_otp_code, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        setData()
        activity?.hideKeyboard()
        // Started after binding so the consent flow is active while the screen is shown; a
        // matching message later arrives through the receiver registered in onStart.
        startSmsUserConsent()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the consent request started by the receiver is handled; a declined prompt returns a
        // different result code and leaves the field untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == REQ_USER_CONSENT) {
            data?.let { dt ->
                val code = fetchVerificationCode(dt.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE) ?: "")
                smsEditText.setText(code, TextView.BufferType.NORMAL)
            }
        }
    }

    companion object {
        const val REQ_USER_CONSENT = 100

        fun newInstance(data: Bundle? = null): EdsRequestOtpFragment {
            val fragment = EdsRequestOtpFragment()
            fragment.arguments = data
            return fragment
        }
    }

    override fun onStart() {
        super.onStart()
        // A new receiver is built on every start and paired with the unregister in onStop, so it
        // only listens while the fragment is started.
        registerToSmsBroadcastReceiver()
    }

    override fun onStop() {
        super.onStop()
        activity?.unregisterReceiver(smsBroadcastReceiver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The timer is kept across a view rebuild and cancelled only when the fragment itself is
        // leaving.
        if (isRemoving) timerCountDown.cancel()
    }

    private fun bindViews(view: View) {
        mGovToolbar = view.findViewById(R.id.mGovToolbar)
        mGovToolbar.setNavigationOnClickListener {
            (activity as BaseActivity).onBackPressed()
            // Cancelling here stops onFinish from running for a screen the user has left.
            timerCountDown.cancel()
        }

        timer = view.findViewById(R.id.timer)
        againText = view.findViewById(R.id.againText)
        otpLayout = view.findViewById(R.id.otpLayout)
        smsEditText = view.findViewById(R.id.smsEditText)
        errorTitle = view.findViewById(R.id.errorTitle)
        numberTitle = view.findViewById(R.id.numberTitle)
        smsEditText.focus()
        smsEditText.editableText.clear()
        smsEditText.setOnPinEnteredListener { str ->
            errorTitle.visibility = View.GONE
            // Validation fires only on exactly five characters, the same length
            // fetchVerificationCode extracts.
            if (str.length == 5)
                viewModel.validateSmsCode(iin, phone, str.toString())
        }

        resendAllowed = false
        // Counts down 59 seconds with a tick each second; for example, 42300 ms left gives seconds
        // 42 and minutes 0, shown as "0:42".
        timerCountDown = object : CountDownTimer(59000, 1000) {
            override fun onFinish() {
                resendAllowed = true
                // The isVisible check keeps the view updates from running when the screen is
                // hidden.
                if (isVisible) {
                    againText.text = getString(R.string.send_otp_again2)
                    againText.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                    timer.visibility = View.GONE
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                val seconds = (millisUntilFinished / 1000)
                val minutes = seconds / 60
                timer.text = String.format("%d:%02d", minutes, seconds)
            }
        }.start()

        againText.setOnClickListener {
            if (!resendAllowed) return@setOnClickListener
            // Clears the old entry before asking the view model for a new code; the timer restarts
            // only when a successful SmsResult comes back.
            smsEditText.text?.clear()
            viewModel.getSmsCode(iin, phone)
        }
    }

    private fun setData() {
        if (phone.isNullOrEmpty().not()) {
            // The formatted number is built only when a phone is present; otherwise numberTitle
            // keeps its layout text.
            val mask = Mask("+7 ([000]) [000]-[00]-[00]")
            val str = mask.apply(CaretString(phone!!, phone!!.length), true).formattedText.string
            numberTitle.text = String.format(getString(R.string.sms_code_title), str)
        }
        viewModel.liveData.observe(viewLifecycleOwner) {
            when (it) {
                is EdsViewModel.ResultData.ShowLoading -> showProgress()
                is EdsViewModel.ResultData.HideLoading -> dismissProgress()
                is EdsViewModel.ResultData.Error -> {
                    // On a validation error the entry is cleared and refocused so the user can
                    // type again, and the message is shown under the field.
                    smsEditText.text?.clear()
                    smsEditText.focus()
                    errorTitle.text = it.error
                    errorTitle.visibility = View.VISIBLE
                }
                is EdsViewModel.ResultData.SmsResult -> {
                    // A successful resend resets the link to its plain, non-underlined state and
                    // restarts the same timer from 59 seconds, closing the resend window again.
                    if (it.success) {
                        againText.text = getString(R.string.send_otp_again)
                        againText.paintFlags = 0
                        resendAllowed = false
                        timerCountDown.start()
                        timer.visibility = View.VISIBLE
                    } else {
                        when (it.code) {
                            // These three codes open a dialog whose positive action calls
                            // goToRegistration and whose negative action only dismisses it.
                            115, 117, 109 -> {
                                context?.let { ctx ->
                                    ctx.showDialogMessageWithListenerAndCancel(getString(R.string.registration_is_require),
                                        getString(R.string.phone_not_found_in_bmg),
                                        getString(R.string.cancel),
                                        getString(R.string.title_registration),
                                        { _, _ ->
                                            goToRegistration()
                                        },
                                        { dialog, _ ->
                                            dialog.dismiss()
                                        }
                                    )
                                }
                            }
                            107 -> {
                                showToast(getString(R.string.dialog_technical_error_activation))
                            }
                            else -> {
                                showToast(getString(R.string.unknown_error))
                            }
                        }
                    }
                }
                is EdsViewModel.ResultData.Auth -> {
                    // The field is cleared before switching fragments so the entered code does not
                    // stay in it.
                    smsEditText.editableText.clear()
                    activity?.hideKeyboard()
                    (activity as EdsActivity).showFragment("EDS_REQUEST_DATA_FILL_VIEW", null, null, true)
                }
                else -> {}
            }
        }
    }

    private fun startSmsUserConsent() {
        val mClient = SmsRetriever.getClient(requireActivity())
        // A null sender number lets a message from any sender trigger the consent prompt.
        mClient.startSmsUserConsent(null)
            .addOnSuccessListener {
            }
            .addOnFailureListener {
            }
    }

    private fun registerToSmsBroadcastReceiver() {
        val receiver = SmsBroadcastReceiver()
        receiver.setSmsBroadcastReceiverListener(object :
            SmsBroadcastReceiver.SmsBroadcastReceiverListener {
            override fun onSuccess(intent: Intent) {
                // The intent from the receiver opens the system consent prompt, and its result
                // comes back to onActivityResult under REQ_USER_CONSENT.
                startActivityForResult(intent, REQ_USER_CONSENT)
            }

            override fun onFailure() {
            }
        })
        smsBroadcastReceiver = receiver
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        activity?.let {
            // Requiring the SmsRetriever send permission limits which senders can deliver this
            // broadcast, even though the receiver is exported.
            ContextCompat.registerReceiver(
                it,
                smsBroadcastReceiver,
                intentFilter,
                SmsRetriever.SEND_PERMISSION, null,
                ContextCompat.RECEIVER_EXPORTED
            )
        }
    }

    private fun fetchVerificationCode(message: String): String {
        // Takes the first run of five digits; for example, "your code 48213 is valid" gives
        // "48213", a six-digit run "123456" gives "12345", and a message without such a run gives
        // an empty string.
        val pattern = Pattern.compile("(\\d{5})")
        val matcher = pattern.matcher(message.lowercase())
        return if (matcher.find())
            matcher.group(0)
        else
            ""
    }

    private fun goToRegistration() {
        // Opens the registration address in whatever app handles ACTION_VIEW.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://did.gov.kz/oauth?response_type=code&client_id=YOUR_CLIENT_ID&scope=ID_CARD&redirect_uri=kz-egov-mobile://digital-id-callback&state=yel")
        startActivity(intent)
    }
}
