/*
 * Shows the SMS code entry step of sign-in and acts once a five-character code has been entered.
 * Arguments set the phone, iin and mode flags before the view exists. onViewCreated binds the
 * views, starts a 59-second resend countdown, subscribes to the view model and asks Play services
 * for SMS user consent. While the fragment is started, a broadcast receiver launches the consent
 * screen, and its result fills the pin field, which runs the same entry listener. In change-phone
 * mode the code goes back to the calling activity; otherwise the view model validates it and its
 * Auth state drives navigation.
 */
package kz.fenvomex.mgov.features.auth.presentation.temp

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.redmadrobot.inputmask.helper.Mask
import com.redmadrobot.inputmask.model.CaretString
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.common.sms_receiver.SmsBroadcastReceiver
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.common.widgets.OtpCodeLayout
import kz.fenvomex.mgov.common.widgets.PinEditText
import kz.fenvomex.mgov.common.workers.AddressesWorker
import kz.fenvomex.mgov.common.workers.AutoWorker
import kz.fenvomex.mgov.common.workers.ChildrenWorker
import kz.fenvomex.mgov.common.workers.MapItemsWorker
import kz.fenvomex.mgov.common.workers.MarriageWorker
import kz.fenvomex.mgov.common.workers.RealtiesWorker
import kz.fenvomex.mgov.common.workers.UpdateCitizenWorker
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.closeWithSlideDownAnimation
import kz.fenvomex.mgov.core.extensions.fetchVerificationCode
import kz.fenvomex.mgov.core.extensions.hideKeyboard
import kz.fenvomex.mgov.core.utils.GmsUtil
import kz.fenvomex.mgov.features.auth.presentation.AuthActivity
import kz.fenvomex.mgov.features.auth.presentation.AuthFragment
import kz.fenvomex.mgov.features.menu.presentation.MenuActivity
import timber.log.Timber
import javax.inject.Inject

class OtpFragment : AuthFragment(), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var workManager: WorkManager

    /**
     * Shared by the toolbar back button, the resend click, the SmsResult state and onDestroyView,
     * and restarted by both resend paths.
     */
    private var timerCountDown: CountDownTimer? = null

    private lateinit var errorTitle: TextView
    private lateinit var smsEditText: PinEditText
    private lateinit var numberTitle: TextView
    private lateinit var mGovToolbar: MGovToolbar
    private lateinit var timer: TextView
    private lateinit var againText: TextView
    private var otplayout: OtpCodeLayout? = null

    private var iin: String? = null
    private var phone: String? = null
    private var smsBroadcastReceiver: SmsBroadcastReceiver? = null
    override var fromLanguage: Boolean = false
    private var changePhone: Boolean = false

    /**
     * Created lazily so the injected factory is set before first use, which happens in setData.
     */
    private val signInViewModel: TempPasswordSignInViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(TempPasswordSignInViewModel::class.java)
    }

    /**
     * Runs on every assignment of arguments, including through newInstance; missing keys leave
     * null strings and false flags.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        Timber.tag("otp_bundle_data").d(args.toString())
        args?.let {
            phone = it.getString("phone")
            iin = it.getString("iin")
            fromLanguage = it.getBoolean("from_localization")
            changePhone = it.getBoolean("change_phone")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_otp_code, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        setData()
        // Consent is requested only after the views are bound, because its result writes into
        // smsEditText.
        activity?.hideKeyboard()
        startSmsUserConsent()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is ignored unless it matches this fragment's request code, the user accepted
        // and an intent came back.
        if (resultCode == RESULT_OK && requestCode == REQ_USER_CONSENT && data != null) {
            val message =
                data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)?.fetchVerificationCode()
            smsEditText.setText(message, TextView.BufferType.NORMAL)
        }
    }

    override fun onStart() {
        super.onStart()
        // A new receiver is created and registered on each start and paired with the unregister in
        // onStop.
        registerToSmsBroadcastReceiver()
    }

    override fun onStop() {
        super.onStop()
        activity?.unregisterReceiver(smsBroadcastReceiver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The countdown is cancelled only when the fragment itself is being removed, not when only
        // its view is torn down.
        if (isRemoving) {
            timerCountDown?.cancel()
            timerCountDown = null
        }
    }

    private fun bindViews(view: View) {

        mGovToolbar = view.findViewById(R.id.mGovToolbar)
        // Navigates back first, then stops the countdown so it no longer updates this screen.
        mGovToolbar.setNavigationOnClickListener {
            (activity as BaseActivity).onBackPressed()
            timerCountDown?.cancel()
        }

        timer = view.findViewById(R.id.timer)
        errorTitle = view.findViewById(R.id.errorTitle)
        numberTitle = view.findViewById(R.id.numberTitle)
        againText = view.findViewById(R.id.againText)
        otplayout = view.findViewById(R.id.otpLayout)
        smsEditText = view.findViewById(R.id.smsEditText)

        smsEditText.focus()
        // Starts from an empty field so the entry listener counts only newly typed characters.
        smsEditText.editableText.clear()
        smsEditText.setOnPinEnteredListener { str: CharSequence ->
            errorTitle.visibility = View.GONE
            // Only a code of exactly five characters is acted on; other lengths just hide the
            // error text.
            if (str.length == 5) {
                if (changePhone) {
                    // In change-phone mode the code is not validated here; it is handed back to
                    // the caller as the "sms_code" extra and the activity closes.
                    val returnIntent = Intent()
                    returnIntent.putExtra("sms_code", str.toString())
                    activity?.run {
                        setResult(RESULT_OK, returnIntent)
                        finish()
                        closeWithSlideDownAnimation()
                    }
                } else {
                    signInViewModel.validateSmsCode(iin, phone, str.toString())
                }
            }
        }

        // Counts down 59000 ms with a tick each second, then turns againText into an enabled,
        // underlined resend link.
        timerCountDown = object : CountDownTimer(59000, 1000) {

            override fun onFinish() {
                // Skipped when the fragment is not visible, so a hidden screen keeps its
                // timer-style views.
                if (isVisible) {
                    againText.text = getString(R.string.send_otp_again2)
                    againText.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                    againText.visibility = View.VISIBLE
                    againText.isEnabled = true
                    timer.visibility = View.GONE
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                // Example: 45000 ms left gives seconds 45 and minutes 0, shown as "0:45".
                val seconds = millisUntilFinished / 1000
                val minutes = seconds / 60

                timer.text = String.format("%d:%02d", minutes, seconds)
            }
        }.start()

        // Resend stays disabled until the countdown finishes.
        againText.isEnabled = false
        // A resend disables the link, restarts the countdown, clears the input and requests a new
        // code for the same iin and phone.
        againText.setOnClickListener {
            againText.isEnabled = false
            timer.visibility = View.VISIBLE
            timerCountDown?.start()
            smsEditText.text?.clear()
            signInViewModel.getSmsCode(iin, phone)

        }
    }

    private fun setData() {

        if (!phone.isNullOrEmpty()) {
            // Digits of phone fill the bracketed slots in order, after the fixed "+7" prefix.
            val listener = Mask("+7 ([000]) [000]-[00]-[00]")
            val contact =
                listener.apply(CaretString(phone!!, phone!!.length), true).formattedText
                    .string
            numberTitle.text = String.format(getString(R.string.sms_code_title), contact)
        }

        // Bound to the view lifecycle, so states arriving after the view is destroyed are not
        // delivered to stale views.
        signInViewModel.liveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is TempPasswordSignInViewModel.State.ShowLoading -> {
                    showProgress()
                }

                is TempPasswordSignInViewModel.State.HideLoading -> {
                    dismissProgress()
                }

                is TempPasswordSignInViewModel.State.Error -> {
                    // A failed request clears the field and refocuses it so the user can re-enter
                    // the code at once.
                    smsEditText.text?.clear()
                    smsEditText.focus()
                    errorTitle.setText(state.error)
                    errorTitle.visibility = View.VISIBLE
                }

                is TempPasswordSignInViewModel.State.SmsResult -> {
                    // When a resend succeeds, the link text and underline are reset and the
                    // countdown runs again; a failed result changes nothing.
                    if(state.success) {
                        againText.text = getString(R.string.send_otp_again)
                        againText.paintFlags = 0
                        timerCountDown?.start()
                        timer.visibility = View.VISIBLE
                    }
                }

                is TempPasswordSignInViewModel.State.Auth -> {
                    activity?.run {
                        hideKeyboard()
                    }

                    // The counter starts before either navigation branch.
                    getMGovApplication().startCounter()
                    // When userNeedAuth is set and the screen was not opened from the language
                    // setting, RESULT_OK is forwarded to the caller; otherwise profile workers are
                    // enqueued, the menu opens and the whole task is finished.
                    if (userNeedAuth && !fromLanguage) {
                        (activity as AuthActivity).setResult(RESULT_OK, Intent().apply {
                            flags = Intent.FLAG_ACTIVITY_FORWARD_RESULT
                        })
                        (activity as AuthActivity).finish()
                    } else {
                        fetchProfileData()
                        MenuActivity.start(requireContext())
                        activity?.finishAffinity()
                    }

                    (activity as AuthActivity).closeWithAnimation()
                }
                else -> {}
            }
        }
    }

    private fun startSmsUserConsent() {
        val context = requireContext()
        // Consent is requested only when Play services are available; a null sender accepts a
        // message from any sender, and success and failure are both ignored.
        if (GmsUtil.isGmsAvailable(context)) {
            SmsRetriever.getClient(requireActivity()).also {
                it.startSmsUserConsent(null).addOnSuccessListener {
                }.addOnFailureListener {
                }
            }
        }
    }

    private fun registerToSmsBroadcastReceiver() {
        smsBroadcastReceiver = SmsBroadcastReceiver().also {
            it.smsBroadcastReceiverListener =
                object : SmsBroadcastReceiver.SmsBroadcastReceiverListener {
                    override fun onSuccess(intent: Intent) {
                        // The consent intent from the receiver is started here, and its outcome
                        // returns through onActivityResult under REQ_USER_CONSENT.
                        startActivityForResult(intent, REQ_USER_CONSENT)
                    }

                    override fun onFailure() {}
                }
        }
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        val context = activity
        if (context != null) {
            // Registered with the SmsRetriever send permission, so only broadcasts from holders of
            // that permission reach the receiver.
            ContextCompat.registerReceiver(
                context,
                smsBroadcastReceiver, intentFilter,
                SmsRetriever.SEND_PERMISSION, null,
                ContextCompat.RECEIVER_EXPORTED
            )
        }
    }

    /**
     * Seven independent one-time requests are enqueued together, each waiting for a connected
     * network; only UpdateCitizenWorker receives input data.
     */
    private fun fetchProfileData() {
        workManager.enqueue(
            listOf(
                oneTimeWorkRequestBuilder<AddressesWorker>(),
                oneTimeWorkRequestBuilder<AutoWorker>(),
                oneTimeWorkRequestBuilder<RealtiesWorker>(),
                oneTimeWorkRequestBuilder<ChildrenWorker>(),
                oneTimeWorkRequestBuilder<MarriageWorker>(),
                oneTimeWorkRequestBuilder<UpdateCitizenWorker>(
                    workDataOf(Pair("disable", false))
                ),
                oneTimeWorkRequestBuilder<MapItemsWorker>()
            )
        )
    }

    /**
     * The reified type gives the worker class to the builder; input data is attached only when
     * non-null.
     */
    private inline fun <reified T : ListenableWorker> oneTimeWorkRequestBuilder(data: Data? = null): OneTimeWorkRequest {
        val constraints =
            Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        val builder = OneTimeWorkRequest.Builder(T::class.java)
            .setConstraints(constraints).apply {
                if (data != null) {
                    setInputData(data)
                }
            }
        return builder.build()
    }

    companion object {
        const val REQ_USER_CONSENT = 100
        /**
         * Assigning arguments goes through the overridden setArguments, which copies the bundle
         * into the fragment's fields.
         */
        fun newInstance(data: Bundle? = null): OtpFragment = OtpFragment().apply {
            arguments = data
        }
    }
}
