/*
 * Collects a four-digit PIN or a biometric confirmation and asks PinCodeSignViewModel to sign or
 * confirm. Which signing call it makes depends on the arguments it received. setArguments copies
 * the bundle into private fields. onViewCreated requests the profile, wires the keypad in
 * bindViews, and then setData subscribes to the view model's liveData. Most outcome states pass a
 * result Intent to the hosting PinCodeActivity and finish it, so the caller reads the outcome from
 * the activity result.
 */
package kz.fenvomex.mgov.features.auth.presentation.pin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import de.hdodenhof.circleimageview.CircleImageView
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.PinEditText
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.di.modules.GlideApp
import kz.fenvomex.mgov.core.extensions.closeWithAnimation
import kz.fenvomex.mgov.core.extensions.closeWithSlideDownAnimation
import kz.fenvomex.mgov.core.utils.TimeUtils
import kz.fenvomex.mgov.core.utils.showDialogMessage
import kz.fenvomex.mgov.features.scanner.data.QrData

/**
 * Expects its host to be a PinCodeActivity, because the state branches cast activity to that type
 * before setting the result and finishing.
 */
class PinCodeSignFragment : BaseFragment(), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The view model is scoped to the activity and created lazily. Its first access,
     * getLocalProfileData in onViewCreated, must therefore come after injection has filled
     * viewModelFactory.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(PinCodeSignViewModel::class.java)
    }

    @Inject
    lateinit var gson: Gson

    /**
     * Hidden unless a "data" argument supplied hashMap. Once QR data arrives, countDownTimer
     * writes the remaining time here every second.
     */
    lateinit var tvTimerCountdown: TextView

    /**
     * Both this flag and pinCodeCheck send an entered PIN to checkForPinCode, as long as no
     * document_id was given.
     */
    private var signDocument = false
    /**
     * Once setArguments has run with a bundle, this holds "" rather than null when the key is
     * missing, because of orEmpty. The same holds for xmlForSignImport and xmlToChangePhone.
     */
    private var documentId: String? = null
    private var signInformationMethod: String = ""
    private var isInitiator: Boolean = false
    /**
     * Assigned only from a QrDataState. When it is non-null, the PIN listener can take its branch
     * and the countdown starts.
     */
    private var qrData: QrData? = null

    /**
     * Holds "token", which is passed to downloadXmlForSign, and "body", which is copied into the
     * QR text. Its presence also reveals the timer views and suppresses the automatic delayed
     * prompt.
     */
    private var hashMap: HashMap<String, String>? = null
    private var xmlToChangePhone: String? = null
    private var xmlForSignImport: String? = null
    /**
     * Unlike the other XML strings it has no orEmpty, so it stays null when absent. Any non-null
     * value, even an empty one, selects the list-signing branch.
     */
    private var xmls: String? = null
    private var pinCodeCheck: Boolean = false
    private var fromSmartContract: Boolean = false
    private var signToChangePhone: Boolean = false
    private var countDownTimer: CountDownTimer? = null
    /**
     * Carries the delayed automatic prompt posted in setData. onDestroyView removes the pending
     * runnable so the prompt cannot open after the view is gone.
     */
    private val fingerprintHandler = Handler()
    private val fingerprintRunnable = Runnable { showFingerprintAuth() }

    private lateinit var pinCodeContainer: View
    private lateinit var pinEditText: PinEditText
    private lateinit var button0: Button
    private lateinit var button1: Button
    private lateinit var button2: Button
    private lateinit var button3: Button
    private lateinit var button4: Button
    private lateinit var button5: Button
    private lateinit var button6: Button
    private lateinit var button7: Button
    private lateinit var button8: Button
    private lateinit var button9: Button
    private lateinit var buttonFingerprint: View
    private lateinit var buttonDelete: View
    private lateinit var tvServiceNameAndDate: TextView
    private lateinit var civAvatar: CircleImageView
    private lateinit var title: TextView
    private lateinit var timerTitle: TextView

    /**
     * Parses the arguments as soon as they are assigned. Keys guarded by containsKey keep their
     * defaults when absent. The last five assignments run for every non-null bundle, and a missing
     * is_initiator reads as false.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        args?.let {
            if (it.containsKey("data")) {
                // The "data" entry must be a serializable HashMap of strings for this cast to
                // succeed.
                hashMap = it.getSerializable("data") as HashMap<String, String>
            }

            if (it.containsKey("signDocument")) {
                signDocument = args.getBoolean("signDocument")
            }

            if (it.containsKey("check_pin_code")) {
                pinCodeCheck = it.getBoolean("check_pin_code")
            }

            if (it.containsKey("sign_xml_multiply_lists")) {
                xmls = it.getString("sign_xml_multiply_lists")
            }

            if (it.containsKey("sign_to_change_phone")) {
                signToChangePhone = it.getBoolean("sign_to_change_phone")
            }

            if (it.containsKey("sign_method")) {
                signInformationMethod = it.getString("sign_method").orEmpty()
            }

            xmlForSignImport = it.getString("xml_for_sign").orEmpty()
            documentId = it.getString("document_id").orEmpty()
            isInitiator = it.getBoolean("is_initiator")
            xmlToChangePhone = it.getString("sign_xml_to_change_phone").orEmpty()
            fromSmartContract = !documentId.isNullOrEmpty() || !xmlForSignImport.isNullOrEmpty()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_pin_code_sign, container, false)
    }

    /**
     * getLocalProfileData fires before setData registers the observer. LiveData hands its latest
     * value to a new observer, so a ProfileInfo posted in between still arrives unless a later
     * state replaces it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getLocalProfileData()
        bindViews(view)
        setData()
    }

    /**
     * Both the timer and the pending prompt touch views or the activity, so they are stopped
     * together with the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        countDownTimer?.cancel()
        fingerprintHandler.removeCallbacks(fingerprintRunnable)
    }

    /**
     * Called only when QR data arrives. It opens the prompt at once whenever fingerprint is
     * available.
     */
    private fun checkForFinger() {
        if (viewModel.isFingerprintExist) {
            showFingerprintAuth()
        }
    }

    private fun bindViews(view: View) {
        pinCodeContainer = view.findViewById(R.id.pinCodeContainer)
        button1 = view.findViewById(R.id.button1)
        button2 = view.findViewById(R.id.button2)
        button3 = view.findViewById(R.id.button3)
        button4 = view.findViewById(R.id.button4)
        button5 = view.findViewById(R.id.button5)
        button6 = view.findViewById(R.id.button6)
        button7 = view.findViewById(R.id.button7)
        button8 = view.findViewById(R.id.button8)
        button9 = view.findViewById(R.id.button9)
        button0 = view.findViewById(R.id.button0)
        buttonFingerprint = view.findViewById(R.id.buttonFingerprint)
        buttonDelete = view.findViewById(R.id.buttonDelete)
        pinEditText = view.findViewById(R.id.pinEditText)
        civAvatar = view.findViewById(R.id.civAvatar)
        tvTimerCountdown = view.findViewById(R.id.tvTimerCountdown)
        timerTitle = view.findViewById(R.id.timer_title)
        tvServiceNameAndDate = view.findViewById(R.id.tvServiceNameAndDate)
        title = view.findViewById(R.id.title)

        // Only a "data" argument makes the countdown visible. Without it, the timer views keep
        // their layout visibility.
        hashMap?.let {
            tvTimerCountdown.visibility = View.VISIBLE
            timerTitle.visibility = View.VISIBLE
        }

        // Each digit is taken from a string resource and appended. The PinEditText listener below
        // decides when the PIN is complete.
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
        // The fingerprint button is shown and wired only when the view model reports fingerprint
        // available. Otherwise it keeps its layout state and has no click handler.
        if (viewModel.isFingerprintExist){
            buttonFingerprint.visibility = View.VISIBLE
            buttonFingerprint.setOnClickListener { showFingerprintAuth() }
        }
        // Removes the last character. An empty field is left untouched, so the range is never
        // negative.
        buttonDelete.setOnClickListener {
            val length = pinEditText.text?.length ?: 0
            if (length > 0) {
                pinEditText.text?.delete(length - 1, length)
            }
        }

        // Acts only when exactly four characters are present, and the view model must first accept
        // the PIN. The sign call is not part of the else-if chain. For example, with both
        // sign_method and document_id set, both sign and signDocumentWithPinCode run.
        pinEditText.setOnPinEnteredListener { name ->
            if (name.length == 4) {
                if (viewModel.checkPinCode(name.toString())) {
                    if (signInformationMethod.isNotEmpty()) {
                        viewModel.sign(name.toString(), signInformationMethod)
                    }
                    // The first matching branch wins: document id, then a PIN check, then QR data,
                    // then the phone XML, then the XML list, then the import XML. The import
                    // branch is reached only with an empty documentId.
                    if (!documentId.isNullOrEmpty()) {
                        viewModel.signDocumentWithPinCode(name.toString(), documentId, isInitiator)
                    } else if (signDocument || pinCodeCheck) {
                        viewModel.checkForPinCode(name.toString())
                    } else if (qrData != null) {
                        viewModel.signDocumentWithPinCode(name.toString())
                    } else if (!xmlToChangePhone.isNullOrEmpty()) {
                        viewModel.justSignXmlWithPinCode(name.toString(), xmlToChangePhone)
                    } else if (xmls != null) {
                        viewModel.signListXmlWebViewWithPinCode(name.toString())
                    } else if (!xmlForSignImport.isNullOrEmpty()) {
                        viewModel.signXmlWithFingerprint(
                            documentId, xmlForSignImport, isInitiator, name.toString()
                        )
                    }
                } else {
                    // A rejected PIN shows a dialog and clears the field so another attempt can be
                    // typed.
                    view.context?.let { context ->
                        context.showDialogMessage(getString(R.string.incorrect_pin_code))
                    }
                    pinEditText.text?.clear()
                }
            }
        }

        // Starts every new view with an empty PIN field.
        pinEditText.text?.clear()
    }

    private fun setData() {
        if (pinCodeCheck)
            title.text = getString(R.string.pin_code_verification)

        // With no "data" argument, the prompt opens automatically after 500 ms when fingerprint is
        // available. If arguments is null, nothing is scheduled.
        arguments?.let {
            if (!it.containsKey("data")) {
                if (viewModel.isFingerprintExist) {
                    fingerprintHandler.postDelayed(fingerprintRunnable, 500)
                }
            }
        }

        // Captured once, when the observer is set up, and reused as the time shown in the QR
        // label.
        val date = TimeUtils.formatMillisecondsToTimestamp(System.currentTimeMillis().toLong(), "dd MMMM yyyy, HH:mm")
        // Receives null when no hashMap was supplied.
        viewModel.downloadXmlForSign(hashMap?.get("token"))
        // Bound to viewLifecycleOwner, so states stop arriving once the view is destroyed.
        viewModel.liveData.observe(viewLifecycleOwner){state->
            when(state){
                is PinCodeSignViewModel.State.ShowLoading->{
                    showProgress()
                }
                is PinCodeSignViewModel.State.HideLoading->{
                    dismissProgress()
                }
                is PinCodeSignViewModel.State.ProfileInfo->{
                    GlideApp.with(this)
                        .load(state.profileData.avatar)
                        .into(civAvatar)
                }
                is PinCodeSignViewModel.State.ClearPinCode->{
                    pinEditText.text?.clear()
                }
                is PinCodeSignViewModel.State.ShowLoadingQrData->{
                    showProgress()
                }
                is PinCodeSignViewModel.State.HideLoadingQrData->{
                    dismissProgress()
                }
                is PinCodeSignViewModel.State.SignFinished->{
                    (activity as PinCodeActivity).run {
                        // Returns the documentId the fragment was opened with, which is "" if none
                        // was passed.
                        val intent = Intent()
                        intent.putExtra("document_id", documentId)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                        closeWithAnimation()
                    }

                }
                is PinCodeSignViewModel.State.MultiplyXmlSignResultService->{
                    // Copies the signed XML onto the entries by index. The loop runs
                    // signedXmlResultList.size times (0 when null), so multipleSignedXml must have
                    // at least that many entries. For example, with 3 entries and 2 results,
                    // entries 0 and 1 get signed XML and entry 2 keeps its old value.
                    val list = state.multipleSignedXml.toMutableList()
                    for (i in 0 until (state.signedXmlResultList?.size?:0)){
                        val xmls = list[i]
                        xmls.xml = state.signedXmlResultList?.get(i)
                    }
                    (activity as PinCodeActivity).run{
                        val intent = Intent()
                        // Replaces the stored list with the merged list as JSON. The result extra
                        // carries only a fixed marker, so the signed data travels through
                        // saveUnsignedXml rather than through the Intent.
                        this@PinCodeSignFragment.viewModel.removeUnsignedXml()
                        val formattedUnsignedXmlsJson = this@PinCodeSignFragment.gson.toJson(list)
                        this@PinCodeSignFragment.viewModel.saveUnsignedXml(formattedUnsignedXmlsJson)
                        intent.putExtra("sign_xml_multiply_lists", "multipleSignedXML")
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                        closeWithAnimation()
                    }

                }
                is PinCodeSignViewModel.State.SignResult->{
                    (activity as PinCodeActivity)
                        .run {
                            val intent = Intent()
                            // Echoes the sign method the fragment was opened with.
                            intent.putExtra("sign_method", signInformationMethod)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                            closeWithAnimation()
                        }
                }
                is PinCodeSignViewModel.State.SignedXmlResult->{
                    (activity as PinCodeActivity).run {
                        val intent = Intent()
                        intent.putExtra("xml", state.signedXml)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                        closeWithAnimation()
                    }
                }
                is PinCodeSignViewModel.State.DocumentSigned->{
                    (activity as PinCodeActivity).run{
                        // Sets no result data and closes with the slide-down animation instead of
                        // closeWithAnimation.
                        setResult(Activity.RESULT_OK)
                        finish()
                        closeWithSlideDownAnimation()
                    }
                }
                is PinCodeSignViewModel.State.XmlForSignResultImported->{
                    (activity as PinCodeActivity).run {
                        val intent = Intent()
                        intent.putExtra("xml_for_sign", state.signedXml)
                        intent.putExtra("public_key", state.publicKey)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                        closeWithAnimation()
                    }
                }
                is PinCodeSignViewModel.State.Error->{
                    context?.let { context ->
                        context.showDialogMessage(state.error)
                    }
                    // Clearing the field after the error dialog lets the user retry without
                    // deleting digits.
                    pinEditText.text?.clear()
                }
                is PinCodeSignViewModel.State.CheckPinCode->{
                    // Returns the entered PIN to the caller as "pin_code".
                    successPinCodeCheck(state.pinCode)
                }
                is PinCodeSignViewModel.State.NewPinCode->{
                    context?.let { context ->
                        context.showDialogMessage(state.error){
                            // Runs from the dialog callback, so the screen closes only once the
                            // dialog callback fires.
                            exit()
                        }
                    }
                }
                is PinCodeSignViewModel.State.QrDataState->{
                    qrData = state.qrData
                    // The "body" value replaces the QR text before the label is built, and becomes
                    // null when there is no hashMap.
                    state.qrData?.text = hashMap?.get("body")
                    // The prompt is raised whether or not qrData is null, when fingerprint is enabled.
                    checkForFinger()
                    if(qrData != null){
                        // For a body of Service, the label reads "Service" followed by the
                        // captured date in parentheses.
                        tvServiceNameAndDate.text = "\"" + qrData?.text +"\" (" + date + ")"
                        countDownTimer()
                    } else {
                        // Without QR data, the timer title and service label are hidden. The
                        // countdown view itself is left as bindViews set it.
                        timerTitle.visibility = View.GONE
                        tvServiceNameAndDate.visibility = View.GONE
                    }
                }
            }
        }

    }

    /**
     * Finishes without calling setResult, so the caller receives the activity's default cancelled
     * result.
     */
    fun exit() {
        (activity as PinCodeActivity).run {
            finish()
            closeWithSlideDownAnimation()
        }
    }

    private fun countDownTimer() {
        // Remaining time is dateEnd minus now, or 0 when there is no end date. CountDownTimer
        // calls onFinish at once for a value of zero or less, so an expired or missing end date
        // closes the screen immediately.
        val difference = qrData?.dateEnd?.minus(System.currentTimeMillis()) ?: 0L

        countDownTimer = object : CountDownTimer(difference, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Splits the remaining time into minutes and leftover seconds. For example, 95,000
                // ms gives 1 minute and 95 − 60 = 35 seconds, which displays as 01:35.
                val text = String.format(
                    "%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                    )
                )
                tvTimerCountdown.text = text
            }

            override fun onFinish() {
                // Closes the activity without a result once the QR validity runs out.
                activity?.finish()
            }
        }.start()
    }

    /**
     * Builds a new prompt on each call. The negative button text is needed because
     * device-credential fallback is not enabled.
     */
    private fun showFingerprintAuth() {
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.app_name))
            .setDescription(getString(R.string.use_touch_id_to_sign_service))
            .setNegativeButtonText(getString(R.string.cancel))
            .build()

        val biometricPrompt = BiometricPrompt(
            this,
            ContextCompat.getMainExecutor(requireContext()),
            object : BiometricPrompt.AuthenticationCallback() {
                // Only the superclass is called, so after a cancel or error the PIN keypad stays
                // as the way to continue.
                override fun onAuthenticationError(
                    errorCode: Int,
                    errString: CharSequence
                ) {
                    super.onAuthenticationError(errorCode, errString)
                }

                override fun onAuthenticationSucceeded(
                    result: BiometricPrompt.AuthenticationResult
                ) {
                    super.onAuthenticationSucceeded(result)
                    // The order here differs from the PIN listener: phone XML comes first, then
                    // document or import XML, then the sign method, then the XML list. When
                    // nothing else matches, including the QR-only case, the result is an empty
                    // PIN.
                    if (!xmlToChangePhone.isNullOrEmpty()){
                        viewModel.justSignXmlWithFingerprint(xmlToChangePhone)
                    } else if (!documentId.isNullOrEmpty() || !xmlForSignImport.isNullOrEmpty()) {
                        viewModel.signXmlWithFingerprint(
                            documentId, xmlForSignImport, isInitiator,
                            fingerPrint = true
                        )
                    } else if (signInformationMethod.isNotEmpty()) {
                        viewModel.sign(method = signInformationMethod, fingerPrint = true)
                    } else if (xmls != null) {
                        // No PIN exists on this path, so an empty string is sent together with the
                        // fingerprint flag.
                        viewModel.signListXmlWebViewWithPinCode("", signWithFingerPint = true)
                    } else {
                        successPinCodeCheck()
                    }
                }

                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                }
            })
        biometricPrompt.authenticate(promptInfo)
    }

    /**
     * Uses a safe cast, so nothing happens if the host is not a PinCodeActivity. The fingerprint
     * path passes the default "". Unlike the other exits, it finishes without a closing animation.
     */
    private fun successPinCodeCheck(pinCode: String = "") {
        val intent = Intent().apply {
            putExtra("pin_code", pinCode)
        }

        (activity as? PinCodeActivity)?.let {
            it.setResult(Activity.RESULT_OK, intent)
            it.finish()
        }
    }

    companion object {
        fun newInstance(data: Bundle? = null): PinCodeSignFragment {
            val fragment = PinCodeSignFragment()
            // Assigning arguments triggers the overridden setArguments, which parses the bundle.
            // With null, every field keeps its default and setData schedules no automatic prompt.
            fragment.arguments = data
            return fragment
        }
    }
}
