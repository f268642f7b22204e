/*
 * Runs the PIN entry screen: it checks a four-digit PIN or a fingerprint through the
 * activity-scoped PinCodeViewModel and then sends the user to the next screen. Arguments are read
 * into fields in setArguments, before the view exists. onViewCreated asks the view model for
 * technical pauses, wires the keypad, and only then subscribes to the view model's LiveData in
 * setData, because the observers write to the bound views. If no total shutdown is active, EDS
 * files are checked, and their presence opens the fingerprint prompt after a short delay. Each
 * verification result arrives as a State and picks the next screen.
 */
package kz.fenvomex.mgov.features.auth.presentation.pin

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.work.Constraints
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import de.hdodenhof.circleimageview.CircleImageView

import java.util.Calendar

import javax.inject.Inject

import kz.fenvomex.mgov.GetTechnicalPausesQuery
import kz.fenvomex.mgov.MGovApp
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.widgets.PinEditText
import kz.fenvomex.mgov.common.workers.AddressesWorker
import kz.fenvomex.mgov.common.workers.AutoWorker
import kz.fenvomex.mgov.common.workers.MapItemsWorker
import kz.fenvomex.mgov.common.workers.RealtiesWorker
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.di.modules.GlideApp
import kz.fenvomex.mgov.core.extensions.closeWithSlideDownAnimation
import kz.fenvomex.mgov.core.network.NetworkChecker
import kz.fenvomex.mgov.core.repository.user.ProfileData
import kz.fenvomex.mgov.core.utils.TimeUtils
import kz.fenvomex.mgov.core.utils.positiveButton
import kz.fenvomex.mgov.core.utils.showDialog
import kz.fenvomex.mgov.features.auth.presentation.AuthActivity
import kz.fenvomex.mgov.features.auth.presentation.choose_auth.DialogForAuth

/**
 * Expects to be injected before first use, because viewModel and fetchProfileData read the
 * injected factory and WorkManager.
 */
class PinCodeEnterFragment : BasePinCodeFragment(),
        Injectable {

    private lateinit var pinEditText: PinEditText
    private lateinit var userGreeting: TextView
    private lateinit var civAvatar: CircleImageView

    private lateinit var button1: Button
    private lateinit var button2: Button
    private lateinit var button3: Button
    private lateinit var button4: Button
    private lateinit var button5: Button
    private lateinit var button6: Button
    private lateinit var button7: Button
    private lateinit var button8: Button
    private lateinit var button9: Button
    private lateinit var button0: Button
    private lateinit var buttonDelete: View
    private lateinit var buttonFingerprint: View
    private lateinit var changeAuthBtn: View
    private lateinit var btnClosePinCode: View

    /**
     * These fields are filled only from the argument bundle; they stay null or false when a key is
     * absent or no bundle is given.
     */
    private var sso: String? = null
    private var password: String? = null
    private var userData: ProfileData? = null
    /**
     * Offline verification is used when this is true and the device has no connection.
     */
    private var offlineDocs: Boolean = false
    /**
     * When true, offline verification is used whatever the network state.
     */
    private var dontNeedIdp: Boolean = false

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var workManager: WorkManager

    /**
     * Scoped to the host activity, so other fragments of that activity share this instance. It
     * must not be touched before the fragment is attached, or requireActivity throws.
     */
    private val viewModel: PinCodeViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(PinCodeViewModel::class.java)
    }

    /**
     * Reads the arguments here instead of in onCreate, so the fields are set as soon as
     * newInstance assigns the bundle.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        args?.let {
            sso = it.getString(KEY_SSO)
            password = it.getString(KEY_PASSWORD)
            userData = it.getParcelable(KEY_USER_DATA)
            offlineDocs = it.getBoolean(EXTRA_LOGIN_OFFLINE, false)
            dontNeedIdp = it.getBoolean(EXTRA_DONT_NEED_IDP, false)
        }
    }

    companion object {
        const val KEY_SSO = "sso"
        const val KEY_PASSWORD = "password"
        const val KEY_USER_DATA = "user_data"
        const val EXTRA_LOGIN_OFFLINE = "offline_docs"
        const val EXTRA_DONT_NEED_IDP = "dontNeedIdp"

        /**
         * With a null bundle, args?.let does nothing and every field keeps its default.
         */
        fun newInstance(data: Bundle? = null) = PinCodeEnterFragment().apply { arguments = data }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_pin_code, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The request is sent before setData observes technicalPauses; LiveData hands its latest
        // value to a new observer, so a result that arrives first is still seen.
        viewModel.checkTechnicalPauses()
        bindViews(view)
        setData()
    }

    private fun bindViews(it: View) {
        with(it) {
            button1 = findViewById(R.id.button1)
            button2 = findViewById(R.id.button2)
            button3 = findViewById(R.id.button3)
            button4 = findViewById(R.id.button4)
            button5 = findViewById(R.id.button5)
            button6 = findViewById(R.id.button6)
            button7 = findViewById(R.id.button7)
            button8 = findViewById(R.id.button8)
            button9 = findViewById(R.id.button9)
            button0 = findViewById(R.id.button0)
            changeAuthBtn = findViewById(R.id.change_auth_way)
            buttonFingerprint = findViewById(R.id.buttonFingerprint)
            buttonDelete = findViewById(R.id.buttonDelete)
            pinEditText = findViewById(R.id.pinEditText)
            userGreeting = findViewById(R.id.userGreeting)
            civAvatar = findViewById(R.id.civAvatar)
            btnClosePinCode = findViewById(R.id.btn_close_pin)
        }

        // Each key appends the digit text from resources; PinEditText reports the value once it is
        // complete.
        button1.setOnClickListener { pinEditText.append(getText(R.string.number_one)) }
        button2.setOnClickListener { pinEditText.append(getText(R.string.number_two)) }
        button3.setOnClickListener { pinEditText.append(getText(R.string.number_three)) }
        button4.setOnClickListener { pinEditText.append(getText(R.string.number_four)) }
        button5.setOnClickListener { pinEditText.append(getText(R.string.number_five)) }
        button6.setOnClickListener { pinEditText.append(getText(R.string.number_six)) }
        button7.setOnClickListener { pinEditText.append(getText(R.string.number_seven)) }
        button8.setOnClickListener { pinEditText.append(getText(R.string.number_eight)) }
        button9.setOnClickListener { pinEditText.append(getText(R.string.number_nine)) }
        button0.setOnClickListener { pinEditText.append(getText(R.string.number_zero)) }

        // The fingerprint button is shown and wired only when the view model reports an enrolled
        // fingerprint; otherwise it keeps the visibility set in the layout.
        if (viewModel.isFingerprintExist()) {
            buttonFingerprint.visibility = View.VISIBLE
            buttonFingerprint.setOnClickListener { showFingerprintAuth() }
        }

        changeAuthBtn.setOnClickListener { changeAuthWay() }

        // Removes only the last character and does nothing when the field is empty.
        buttonDelete.setOnClickListener {
            if (pinEditText.text?.isEmpty() == false) {
                pinEditText.text?.delete(pinEditText.text!!.length - 1, pinEditText.text!!.length)
            }
        }

        btnClosePinCode.setOnClickListener {
            activity?.finish()
            activity?.let { hostActivity -> hostActivity.closeWithSlideDownAnimation() }
        }

        // Only a four-character value triggers verification; shorter values are ignored. The
        // condition reads as (no network AND offlineDocs) OR dontNeedIdp. For example, with the
        // device online, offlineDocs true and dontNeedIdp false, the PIN is checked online; with
        // the device offline and offlineDocs true, it is checked offline.
        pinEditText.setOnPinEnteredListener { str: CharSequence ->
            when {
                str.length == 4 -> {
                    if (!NetworkChecker(pinEditText.context).isConnected() && offlineDocs || dontNeedIdp) viewModel.checkForPinCodeOffline(
                        str.toString()
                    )
                    else viewModel.checkForPinCode(str.toString())
                }
            }
        }

        // Starts every bound view with an empty PIN.
        pinEditText.text?.clear()
    }

    private val onClickListenerForAcceptButton = DialogInterface.OnClickListener { _, _ -> showFingerprintAuth() }

    private fun setData() {
        // Shows the profile passed in the arguments at once; a later State.Result from
        // getProfileData replaces it.
        userData?.let { setProfileData(it) }
        viewModel.getProfileData(false)

        viewModel.technicalPauses.observe(viewLifecycleOwner, {
            // проверка на технические паузу (выключение полное)
            if (!isNotAuthAvailable(it)) viewModel.checkEdsFiles()
        })

        viewModel.liveData.observe(viewLifecycleOwner, { state ->
            when (state) {
                is State.ShowLoading -> showProgress()
                is State.HideLoading -> dismissProgress()
                is State.EdsFileExist -> {
                    // Waits 500 ms before showing the prompt; the isAdded check keeps it from
                    // opening after the fragment has been removed.
                    if (viewModel.isFingerprintExist()) Handler().postDelayed({ if (isAdded) showFingerprintAuth() }, 500)
                }
                is State.Result -> state.profileData?.let { profile -> setProfileData(profile) }
                is State.Error -> {
                    // The field is cleared after the error so the user can type the PIN again from
                    // the start.
                    Toast.makeText(activity, state.error, Toast.LENGTH_LONG).show()
                    pinEditText.text?.clear()
                }
                is State.Logout -> {
                    startLoginActivity()
                }
                is State.CorrectPinCode -> {
                    // Online success: queues the background data workers, starts the application
                    // counter and opens the main menu.
                    fetchProfileData()
                    getMGovApplication().startCounter()
                    startMenuActivity()
                }
                is State.CorrectPinCodeOffline -> {
                    // Offline success returns RESULT_OK to the caller and closes the screen. The
                    // cast throws if the host is not a PinCodeActivity.
                    val activity = activity as PinCodeActivity
                    val intent = Intent()
                    intent.flags = Intent.FLAG_ACTIVITY_FORWARD_RESULT
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                    activity.closeWithSlideDownAnimation()
                }
                is State.ClearPinCode -> {
                    pinEditText.text?.clear()
                }
                is State.NewPinCode -> {
                    // Sends the user to AuthActivity and closes this screen.
                    AuthActivity.start(context)
                    activity?.finish()
                }
                is State.EdsFileExpired -> context?.let {
                    DialogForAuth.reissueEdsDialogInFragment(it, this, R.string.cert_has_expired)
                }
                is State.EdsFileRevoked -> context?.let {
                    DialogForAuth.reissueEdsDialogInFragment(it, this, R.string.certificate_revoked)
                }
                else -> {}
            }
        })
    }

    private fun setProfileData(profileData: ProfileData) {
        // Builds text such as "<welcome> Aigerim!" from the welcome string and the first name.
        userGreeting.text = getString(R.string.welcome) + " " + profileData.firstname + "!"
        GlideApp.with(this)
            .load(profileData.avatar)
            .placeholder(R.drawable.ic_circle_place_holder)
            .into(civAvatar)
        // Clears any digits already typed whenever the profile is refreshed.
        pinEditText.text?.clear()
    }

    private fun changeAuthWay() {
        // Clears the cached documents before opening the auth screen at its container view, then
        // closes this screen.
        viewModel.clearDocsCache()
        AuthActivity.start(requireContext(), bundleOf("SCREEN" to "AUTH_CONTAINER_VIEW"))
        activity?.finish()
    }

    private fun showFingerprintAuth() {

        // The negative button only cancels the prompt; PIN entry stays available.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.app_name))
            .setDescription(getString(R.string.use_touch_id_to_enter))
            .setNegativeButtonText(getString(R.string.cancel))
            .build()

        val fingerprintAuthenticationCallback: BiometricPrompt.AuthenticationCallback =
            object : BiometricPrompt.AuthenticationCallback() {
                // Errors and failed attempts only call super, so nothing changes on this screen.
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    // Picks offline or online fingerprint login with the same condition as PIN
                    // entry.
                    if (!NetworkChecker(pinEditText.context).isConnected() && offlineDocs || dontNeedIdp) viewModel.loginWithFingerprintOffline()
                    else viewModel.loginWithFingerprint()
                }

                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                }
            }

        // The main executor runs the callbacks on the UI thread, and the prompt is tied to this
        // fragment's lifecycle.
        val biometricPrompt = BiometricPrompt(this, ContextCompat.getMainExecutor(requireContext()), fingerprintAuthenticationCallback)
        biometricPrompt.authenticate(promptInfo)

    }

    /**
     * Queues four independent one-time workers in one call, with no order among them; each waits
     * until a network is available.
     */
    private fun fetchProfileData() {
        val requests = mutableListOf<OneTimeWorkRequest>()

        requests += oneTimeWorkRequestBuilder(AddressesWorker::class.java)
        requests += oneTimeWorkRequestBuilder(AutoWorker::class.java)
        requests += oneTimeWorkRequestBuilder(RealtiesWorker::class.java)
        requests += oneTimeWorkRequestBuilder(MapItemsWorker::class.java)

        workManager.enqueue(requests)
    }

    /**
     * Every request built here has only the network-connected constraint and no other settings.
     */
    private fun oneTimeWorkRequestBuilder(worker: Class<out ListenableWorker>): OneTimeWorkRequest {

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        return OneTimeWorkRequest.Builder(worker)
            .setConstraints(constraints)
            .build()
    }

    /**
     * Returns true at the first pause that is a total shutdown and is in progress now, after
     * showing a blocking dialog. It returns false for a null or empty list and when no such pause
     * is active.
     */
    private fun isNotAuthAvailable(data: List<GetTechnicalPausesQuery.Technical_pause>?): Boolean {
        data?.forEach {
            // A missing start or end skips the pause.
            val start = it.start() as String?
            val end = it.end() as String?

            if (!start.isNullOrEmpty() && !end.isNullOrEmpty() && it.is_total_off() == true) {
                val startDate = TimeUtils.getCalendar(start)
                val endDate = TimeUtils.getCalendar(end)
                val now = Calendar.getInstance().apply { timeZone = TimeUtils.getDefaultTimeZone }

                // Both bounds are strict: for a pause from 10:00 to 12:00, login is blocked at
                // 11:00 but not at exactly 10:00 or 12:00.
                if (now.time.after(startDate.time) && now.time.before(endDate.time)) {
                    requireContext().showDialog {
                        setTitle(getString(R.string.text_auth_not_available))
                        setMessage(getString(R.string.text_technical_issues))
                        // Confirming clears the PIN and closes the whole screen, so the user
                        // cannot try to log in during the pause.
                        positiveButton(getString(R.string.text_understandably)) {
                            pinEditText.text?.clear()
                            activity?.finish()
                            activity?.let { activity ->
                                activity.closeWithSlideDownAnimation()
                            }
                        }
                    }
                    // Returning here means at most one dialog, even if several pauses overlap.
                    return true
                }
            }
        }
        return false
    }

    /**
     * Restarts the counter with true before going back to login; if the application is not an
     * MGovApp, the safe cast makes this a no-op.
     */
    private fun startLoginActivity() {
        (activity?.application as? MGovApp)?.startCounter(true)
        AuthActivity.start(this)
        activity?.finish()
    }
}
