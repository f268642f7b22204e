/*
 * Signs a user in with two .p12 certificate files, one for authentication and one for signing,
 * each with a password. The files come from a file chooser (request codes 101 and 103) or from a
 * "P12File" state, and are kept in two nullable fields. Pressing sign-in first asks the view model
 * for technical pauses. The pauses observer then calls login only when no total shutdown window
 * covers the current time. The states that come back drive the progress indicator, toasts, dialogs
 * and navigation to PIN-code creation. bindViews must run before setData, because the observers
 * write to the bound views.
 */
package kz.fenvomex.mgov.features.auth.presentation.esign

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import java.io.File
import java.util.Calendar
import javax.inject.Inject
import kz.fenvomex.mgov.GetTechnicalPausesQuery
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.navigator.NavigationAnimation
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.widgets.ButtonView
import kz.fenvomex.mgov.common.widgets.GeneralProfileItemView
import kz.fenvomex.mgov.common.widgets.GeneralSelectorButton
import kz.fenvomex.mgov.common.widgets.PasswordWithViewEditText
import kz.fenvomex.mgov.common.widgets.SwitchLabelListener
import kz.fenvomex.mgov.common.widgets.SwitchLabelView
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.exceptions.DigitalSignatureExpiredException
import kz.fenvomex.mgov.core.exceptions.NoNetworkException
import kz.fenvomex.mgov.core.exceptions.UserNotRegisterException
import kz.fenvomex.mgov.core.extensions.hideKeyboard
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.extensions.readFromFile
import kz.fenvomex.mgov.core.extensions.setSpannableTextWithColor
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.core.utils.TimeUtils
import kz.fenvomex.mgov.core.utils.media_store_utils.MediaStoreUtils
import kz.fenvomex.mgov.core.utils.negativeButton
import kz.fenvomex.mgov.core.utils.positiveButton
import kz.fenvomex.mgov.core.utils.showDialog
import kz.fenvomex.mgov.features.auth.presentation.AuthActivity
import kz.fenvomex.mgov.features.auth.presentation.AuthFragment
import kz.fenvomex.mgov.features.digital_id.presentation.FaceIdContainerActivity
import kz.fenvomex.mgov.features.eds.presentation.EdsActivity
import kz.fenvomex.mgov.features.file_explorer.FileItem
import kz.fenvomex.mgov.features.menu.presentation.MenuActivity

/**
 * Relies on its host activity being an AuthActivity: the "not now", LK registration and PIN
 * navigation paths cast activity to it without a check.
 */
class ESignEnterFragment : AuthFragment(), Injectable {
    private lateinit var digitalAuthSignChooserButton: GeneralSelectorButton
    private lateinit var digitalSignChooserButton: GeneralSelectorButton
    private lateinit var passwordInput: PasswordWithViewEditText
    private lateinit var passwordInputForSign: PasswordWithViewEditText
    private lateinit var signInButton: ButtonView
    private lateinit var registrationButton: ButtonView
    private lateinit var differentPasswordsCheck: CheckBox
    private lateinit var notNowText: TextView
    private lateinit var policyAgreementAcceptText: TextView
    private lateinit var differentPasswordsSwitch: SwitchLabelView
    private lateinit var edsRequestText: GeneralProfileItemView
    private lateinit var faqSection: GeneralProfileItemView
    private lateinit var registerLkButton: GeneralProfileItemView

    /**
     * Authentication certificate. It stays null until a .p12 is picked or delivered by a P12File
     * state, and it is passed to login as-is, even when null.
     */
    private var certificateFile: File? = null

    companion object {
        fun newInstance(data: Bundle? = null): ESignEnterFragment {
            val fragment = ESignEnterFragment()
            fragment.arguments = data
            return fragment
        }
    }

    /**
     * Signing certificate, filled the same way as certificateFile, through request code 103 or the
     * signFile part of a P12File state.
     */
    private var certificateFileForSign: File? = null
    /**
     * Read only by the permission callback. Nothing in this class assigns it, so readFromFile
     * receives whatever value it holds.
     */
    private var edsFilePackage: FileItem? = null
    /**
     * Set from the "from_localization" argument in setData. It decides whether "not now" starts
     * the menu and clears the task, or just finishes this activity.
     */
    override var fromLanguage: Boolean = false

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created lazily so that the injected factory is already set when the model is first used. The
     * first access happens in onViewCreated, after injection.
     */
    private val signInViewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        )[ESignViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = inflater.inflate(R.layout.fragment_digital_sign_in, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        setData()

        // A "paths" argument means the certificates are already known, so login runs at once
        // without the pause check. The cast to String throws if either path key is missing or
        // holds another type.
        if (arguments?.containsKey("paths") == true) {
            val paths = arguments?.get("paths") as HashMap<*, *>
            logger("e_sign_fragment", "$paths")

            val authFile = File(paths["auth_path"] as String)
            val signFile = File(paths["rsa_path"] as String)
            val pass = arguments?.getString("password") ?: ""
            val passSign = arguments?.getString("password") ?: ""
            signInViewModel.login(authFile, signFile, pass, passSign, false)
        }
    }

    /**
     * Request code 1001 is the only one handled here. The file is read only if the first
     * permission in the result was granted; a denial or an empty result does nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1001) {
            //permission granted, read the file
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                readFromFile(edsFilePackage)
            }
        }
    }

    /**
     * Ignores every result except RESULT_OK, so a cancelled pick leaves the previously chosen file
     * and label unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Code 101 is the authentication certificate. The picked content URI is copied or
                // resolved into a File by the auth-specific helper before its extension is
                // checked.
                101 -> {
                    data?.data?.let { fileUri ->
                        val pickedFile =
                            MediaStoreUtils.fileFromContentUriForAuth(requireContext(), fileUri)
                        // The extension check is case-sensitive and exact: "key.p12" is accepted,
                        // while "key.P12" or a null result shows the toast and keeps the old file.
                        if (pickedFile?.extension == "p12") {
                            this.certificateFile = pickedFile
                            val fileName = MediaStoreUtils.getFileName(fileUri, requireContext())
                            digitalAuthSignChooserButton.setText(fileName.orEmpty())
                        } else {
                            showToast("Выберите ЭЦП файл с расширением p12")
                        }
                    }
                }
                // Code 103 mirrors 101 for the signing certificate, using the RSA-specific helper
                // and updating the second chooser label.
                103 -> {
                    data?.data?.let { fileUri ->
                        val pickedFile =
                            MediaStoreUtils.fileFromContentUriForRsa(requireContext(), fileUri)
                        if (pickedFile?.extension == "p12") {
                            this.certificateFileForSign = pickedFile
                            val fileName = MediaStoreUtils.getFileName(fileUri, requireContext())
                            digitalSignChooserButton.setText(fileName.orEmpty())
                        } else {
                            showToast("Выберите ЭЦП файл с расширением p12")
                        }
                    }
                }
            }
        }
    }

    /**
     * Looks up every view, then wires the listeners. setData needs these lateinit fields, so this
     * must run first or its observers throw on access.
     */
    private fun bindViews(view: View) {
        digitalAuthSignChooserButton = view.findViewById(R.id.digitalAuthSignChooserButton)
        digitalSignChooserButton = view.findViewById(R.id.digitalSignChooserButton)
        passwordInput = view.findViewById(R.id.passwordInput)
        passwordInputForSign = view.findViewById(R.id.passwordInputForSign)
        signInButton = view.findViewById(R.id.signInButton)
        registrationButton = view.findViewById(R.id.registrationButton)
        differentPasswordsCheck = view.findViewById(R.id.differentPasswordsCheck)
        notNowText = view.findViewById(R.id.notNowText)
        policyAgreementAcceptText = view.findViewById(R.id.policyAgreementText2)
        differentPasswordsSwitch = view.findViewById(R.id.differentPasswordsSwitch)
        edsRequestText = view.findViewById(R.id.edsRequestText)
        faqSection = view.findViewById(R.id.faqSection)
        registerLkButton = view.findViewById(R.id.registerLkBtn)

        // Makes the policy text clickable with the given colour; a tap opens the policy agreement
        // screen in ContainerActivity.
        policyAgreementAcceptText.setSpannableTextWithColor(
            getString(R.string.policy_agreement_accept_part2),
            R.color.black300
        ) {
            val urlBundle = Bundle()
            urlBundle.putString("SCREEN", "POLICY_AGREEMENT_VIEW")
            ContainerActivity.start(activity, urlBundle)
        }

        registerLkButton.setOnClickListener {
            openLkRegistration()
        }

        // The switch and the checkbox below both toggle the sign-password field, with opposite
        // meanings. An active switch hides the second field and clears it. A checked box shows it.
        differentPasswordsSwitch.enableQuestion(false)
        differentPasswordsSwitch.setSwitchListener(object : SwitchLabelListener {
            override fun onSwitchStateListener(active: Boolean) {
                if (active) {
                    passwordInput.setHintText(getString(R.string.enter_password))
                    passwordInputForSign.setVisibility(View.GONE)
                    passwordInputForSign.setText("")
                } else {
                    passwordInput.setHintText(getString(R.string.password_for_auth))
                    passwordInputForSign.setVisibility(View.VISIBLE)
                }
            }
        })

        // Request codes passed here come back to onActivityResult and select which certificate
        // field is filled.
        digitalAuthSignChooserButton.setOnClickListener {
            openFileChooser(101)
        }
        digitalSignChooserButton.setOnClickListener {
            openFileChooser(103)
        }

        // Sign-in does not log in directly. It starts the pause check, and the technicalPauses
        // observer in setData performs the login.
        signInButton.setOnClickListener {
            signInViewModel.checkTechnicalPauses()
        }

        registrationButton.setOnClickListener {
            openRegistration(true)
        }

        differentPasswordsCheck.setOnClickListener {
            val isChecked = (it as CompoundButton).isChecked
            if (isChecked) {
                passwordInput.setHintText(getString(R.string.password_for_auth))
                passwordInputForSign.setVisibility(View.VISIBLE)
            } else {
                passwordInput.setHintText(getString(R.string.enter_password))
                passwordInputForSign.setVisibility(View.GONE)
                passwordInputForSign.setText("")
            }
        }

        // With fromLanguage set, the menu is started and finishAffinity closes every activity
        // below it. Otherwise only the current activity closes.
        notNowText.setOnClickListener {
            if (fromLanguage) {
                MenuActivity.start(view.context)
                (activity as AuthActivity).apply {
                    finishAffinity()
                    closeWithAnimation()
                }
            } else {
                (activity as AuthActivity).apply {
                    finish()
                    closeWithAnimation()
                }
            }
        }

        edsRequestText.setOnClickListener {
            openRegistration(false)
        }

        faqSection.setOnClickListener {
            val urlBundle = Bundle()
            urlBundle.putString("SCREEN", "FAQ_VIEW")
            urlBundle.putString(
                "faq_url",
                "https://beta.egov.kz/mgov-pwa/faq/questions/slug/registraciya-i-avtorizaciya"
            )
            ContainerActivity.start(requireContext(), urlBundle)
        }
    }

    /**
     * Registers both observers against viewLifecycleOwner so they stop when the view is destroyed.
     * It also reads fromLanguage from the arguments.
     */
    private fun setData() {
        // Login reads the current field values at the moment the pauses arrive, not when the
        // button was pressed. isNotAuthAvailable shows its own dialog when it returns true.
        signInViewModel.technicalPauses.observe(viewLifecycleOwner) { pausesList ->
            if (isNotAuthAvailable(pausesList) == false) {
                signInViewModel.login(
                    certificateFile,
                    certificateFileForSign,
                    passwordInput.getText(),
                    passwordInputForSign.getText(),
                    differentPasswordsSwitch.isChecked()
                )
            }
        }

        fromLanguage = arguments?.getBoolean("from_localization") ?: false
        // The else branch ignores any state not listed here.
        signInViewModel.liveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ESignViewModel.State.ShowLoading -> showProgress()
                is ESignViewModel.State.HideLoading -> dismissProgress()
                is ESignViewModel.State.Error -> showToast(state.error)
                is ESignViewModel.State.ErrorException -> {
                    // Only errors whose cause is NoNetworkException get the network message. Every
                    // other exception falls back to the generic technical-error toast.
                    if (state.error.cause is NoNetworkException) {
                        showToast(getString(R.string.noNetworkException))
                    } else {
                        showToast(getString(R.string.auth_tech_error))
                    }
                }
                is ESignViewModel.State.ErrorAuth -> {
                    // An unregistered user gets a dialog offering LK registration, and cancel just
                    // dismisses it. Other auth errors pick a toast: a fixed message for an expired
                    // certificate, otherwise the exception's localized message or a generic error
                    // string.
                    if (state.error is UserNotRegisterException) {
                        context?.showDialog {
                            setMessage(getString(R.string.lk_registration_dialog))
                            positiveButton(getString(R.string.registration_button_lk)) {
                                openLkRegistration()
                            }
                            negativeButton(getString(R.string.cancel)) {
                            }
                        }
                    } else {
                        if (state.error is DigitalSignatureExpiredException) {
                            showToast(getString(R.string.cert_has_expired))
                        } else {
                            val message = state.error.localizedMessage
                                ?: getString(R.string.error)
                            showToast(message)
                        }
                    }
                }
                is ESignViewModel.State.EdsCreationAvailable -> {
                    EdsActivity.start(context, Bundle().apply {
                        putString("SCREEN", "EDS_REQUEST_VIEW")
                    })
                }
                is ESignViewModel.State.P12File -> {
                    // A P12File state can carry either file or both, and each present one replaces
                    // the label and the stored certificate used by the next login.
                    state.authFile?.run {
                        digitalAuthSignChooserButton.setText(this.name)
                        certificateFile = this.file
                    }
                    state.signFile?.run {
                        digitalSignChooserButton.setText(this.name)
                        certificateFileForSign = this.file
                    }
                }
                is ESignViewModel.State.Auth -> {
                    openPinCodeScreen(state)
                }
                else -> {}
            }
        }
    }

    private fun openLkRegistration() {
        val bundle = Bundle()
        bundle.putString("SCREEN", "REGISTRATION_IN_LK")
        (activity as AuthActivity).openRegistrationInLk(bundle)
    }

    /**
     * Copies all incoming arguments first so they travel on to the PIN screen. Keys written
     * afterwards overwrite any argument with the same name.
     */
    private fun openPinCodeScreen(result: ESignViewModel.State.Auth) {
        val bundle = Bundle()
        arguments?.let {
            bundle.putAll(it)
        }
        bundle.putString("sso", result.sso)
        bundle.putString("password", result.authPassword)
        // An empty or missing sign password falls back to the auth password; for example,
        // signPassword "" with authPassword "abc" stores "abc" under "signPassword".
        if (result.signPassword.isNullOrEmpty()) {
            bundle.putString("signPassword", result.authPassword)
        } else {
            bundle.putString("signPassword", result.signPassword)
        }
        bundle.putParcelable("user_data", result.user)

        bundle.putString("SCREEN", "PIN_CODE_CREATE_VIEW")
        (activity as AuthActivity).apply {
            // Hides the keyboard before navigating so it does not stay over the next screen.
            hideKeyboard(this)
            openPinActivity(bundle)
        }
    }

    /**
     * The flag is true from the registration button and false from the EDS request item. Both open
     * the same Digital ID screen.
     */
    private fun openRegistration(isRegister: Boolean) {
        val bundle = Bundle()
        bundle.putString("SCREEN", "DIGITAL_ID_REGISTRATION_PART_1")
        bundle.putBoolean("is_register", isRegister)
        FaceIdContainerActivity.start(this, bundle, animationType = NavigationAnimation.SLIDE)
    }

    /**
     * Returns true at the first pause that blocks auth, and false for a null list, an empty list,
     * or no matching entry.
     */
    private fun isNotAuthAvailable(data: List<GetTechnicalPausesQuery.Technical_pause>?): Boolean {
        data?.forEach {
            // A pause counts only with non-empty start and end and is_total_off exactly true. A
            // null is_total_off is skipped.
            val start = it.start() as String?
            val end = it.end() as String?
            if (!start.isNullOrEmpty() && !end.isNullOrEmpty() && it.is_total_off() == true) {
                val startTime = TimeUtils.getCalendar(start)
                val endTime = TimeUtils.getCalendar(end)
                val currentTime = Calendar.getInstance()
                currentTime.timeZone = TimeUtils.getDefaultTimeZone
                // Both bounds are exclusive. With start 10:00, end 12:00 and now 11:00, the dialog
                // shows and login is skipped. At exactly 10:00 or 12:00, login proceeds.
                if (currentTime.time.after(startTime.time) && currentTime.time.before(endTime.time)) {
                    requireContext().showDialog {
                        setTitle(getString(R.string.text_auth_not_available))
                        setMessage(getString(R.string.text_technical_issues))
                        positiveButton(getString(R.string.text_understandably)) { }
                    }
                    return true
                }
            }
        }
        // Reached when no pause covers the current time, so the observer goes ahead with login.
        return false
    }
}
