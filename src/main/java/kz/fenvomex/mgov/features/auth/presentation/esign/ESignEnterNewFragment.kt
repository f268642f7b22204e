/*
 * Lets a user sign in with one or two p12 certificate files and passwords, then hands the result
 * to the PIN-code screen. The sign-in button first asks ESignViewModel for technical pauses. The
 * technicalPauses observer blocks login during an active full-outage window and otherwise calls
 * login with the chosen files, both passwords and the switch state. Login outcomes arrive as
 * ESignViewModel.State values on liveData and become progress, toasts, dialogs or navigation.
 * Certificate files come from the system file picker through onActivityResult or from a P12File
 * state, and onViewCreated can start login directly when the arguments carry file paths.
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
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import java.io.File
import java.util.Calendar
import java.util.HashMap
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
import kz.fenvomex.mgov.core.exceptions.DigitalSignatureRevokedException
import kz.fenvomex.mgov.core.exceptions.NoNetworkException
import kz.fenvomex.mgov.core.exceptions.UserNotRegisterException
import kz.fenvomex.mgov.core.extensions.hideKeyboard
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.extensions.readFromFile
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.core.extensions.setSpannableTextWithColor
import kz.fenvomex.mgov.core.utils.negativeButton
import kz.fenvomex.mgov.core.utils.positiveButton
import kz.fenvomex.mgov.core.utils.showDialog
import kz.fenvomex.mgov.core.utils.TimeUtils
import kz.fenvomex.mgov.core.utils.media_store_utils.MediaStoreUtils
import kz.fenvomex.mgov.features.auth.presentation.AuthActivity
import kz.fenvomex.mgov.features.auth.presentation.AuthFragment
import kz.fenvomex.mgov.features.auth.presentation.choose_auth.DialogForAuth
import kz.fenvomex.mgov.features.digital_id.presentation.FaceIdContainerActivity
import kz.fenvomex.mgov.features.eds.presentation.EdsActivity
import kz.fenvomex.mgov.features.file_explorer.FileItem
import kz.fenvomex.mgov.features.menu.presentation.MenuActivity

class ESignEnterNewFragment : AuthFragment(), Injectable {

    /**
     * Must be filled by injection before signInViewModel is first read, because the lazy delegate
     * passes it to ViewModelProvider.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created on first access and scoped to this fragment, so the click handlers and the observers
     * in setData share one ESignViewModel instance that outlives configuration changes.
     */
    private val signInViewModel: ESignViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ESignViewModel::class.java)
    }

    /**
     * Defaults to false and is replaced in setData by the "from_localization" argument. The exit
     * and not-now handlers use it to choose between opening the menu and simply finishing.
     */
    override var fromLanguage: Boolean = false

    private lateinit var exitButton: ImageView
    private lateinit var digitalAuthSignChooserButton: GeneralSelectorButton
    private lateinit var digitalSignChooserButton: GeneralSelectorButton
    private lateinit var passwordInput: PasswordWithViewEditText
    private lateinit var passwordInputForSign: PasswordWithViewEditText
    private lateinit var signInButton: ButtonView
    private lateinit var differentPasswordsCheck: CheckBox
    private lateinit var notNowText: TextView
    private lateinit var policyAgreementAcceptText: TextView
    private lateinit var differentPasswordsSwitch: SwitchLabelView
    /**
     * Authentication certificate, picked with request code 101 or delivered by a P12File state. It
     * is passed to login as is, including null when nothing was chosen.
     */
    private var certificateFile: File? = null
    /**
     * Signing certificate, filled through request code 103 or a P12File state and passed to login
     * as the second file.
     */
    private var certificateFileForSign: File? = null

    private var faqSection: GeneralProfileItemView? = null
    private var registerLkButton: GeneralProfileItemView? = null
    private var edsRequestText: GeneralProfileItemView? = null
    private var registrationButton: ButtonView? = null

    /**
     * Passed to readFromFile once permission request 1001 is granted.
     */
    private var edsFilePackage: FileItem? = null

    /**
     * Looks up every view and wires its listeners. The lateinit fields cannot be used until this
     * runs, which onViewCreated does before setData.
     */
    private fun bindViews(view: View) {
        digitalAuthSignChooserButton = view.findViewById(R.id.digitalAuthSignChooserButton)
        digitalSignChooserButton = view.findViewById(R.id.digitalSignChooserButton)
        passwordInput = view.findViewById(R.id.passwordInput)
        passwordInputForSign = view.findViewById(R.id.passwordInputForSign)
        signInButton = view.findViewById(R.id.signInButton)
        differentPasswordsCheck = view.findViewById(R.id.differentPasswordsCheck)
        notNowText = view.findViewById(R.id.notNowText)
        policyAgreementAcceptText = view.findViewById(R.id.policyAgreementText2)
        differentPasswordsSwitch = view.findViewById(R.id.differentPasswordsSwitch)

        val policyAgreementAcceptText2 = getString(R.string.policy_agreement_accept_part2)
        // Only the policy_agreement_accept_part2 text is colored and clickable; tapping it opens
        // the policy screen in ContainerActivity.
        policyAgreementAcceptText.setSpannableTextWithColor(
            policyAgreementAcceptText2, R.color.black300
        ) {
            val bundle = Bundle()
            bundle.putString("SCREEN", "POLICY_AGREEMENT_VIEW")
            ContainerActivity.start(activity, bundle)
        }

        differentPasswordsSwitch.enableQuestion(false)
        // When active, a single password is used: the hint becomes generic and the signing
        // password field is hidden and emptied, so no stale text reaches login. When inactive,
        // both fields are shown.
        differentPasswordsSwitch.setSwitchListener(object : SwitchLabelListener {
            override fun onSwitchStateListener(active: Boolean) {
                if (active) {
                    passwordInput.setHintText(getString(R.string.enter_password))
                    passwordInputForSign.visibility = View.GONE
                    passwordInputForSign.setText("")
                } else {
                    passwordInput.setHintText(getString(R.string.password_for_auth))
                    passwordInputForSign.visibility = View.VISIBLE
                }
            }
        })

        // 101 selects the authentication certificate, 103 the signing certificate
        digitalAuthSignChooserButton.setOnClickListener {
            openFileChooser(101)
        }

        digitalSignChooserButton.setOnClickListener {
            openFileChooser(103)
        }

        // Does not log in directly; it only requests the pause list, and login runs from the
        // technicalPauses observer registered in setData.
        signInButton.setOnClickListener {
            signInViewModel.checkTechnicalPauses()
        }

        // Toggles the same fields as the switch but with the opposite sense: checked shows the
        // separate signing password field, while unchecked hides and clears it.
        differentPasswordsCheck.setOnClickListener { v: View ->
            val isChecked = (v as CompoundButton).isChecked
            if (isChecked) {
                passwordInput.setHintText(getString(R.string.password_for_auth))
                passwordInputForSign.visibility = View.VISIBLE
            } else {
                passwordInput.setHintText(getString(R.string.enter_password))
                passwordInputForSign.visibility = View.GONE
                passwordInputForSign.setText("")
            }
        }

        // Casts the host to AuthActivity, so this fragment must live in that activity. When opened
        // from the language screen, it starts MenuActivity and finishAffinity clears the tasks
        // below it; otherwise only this activity finishes.
        notNowText.setOnClickListener {
            if (fromLanguage) {
                MenuActivity.start(view.context)
                (activity as AuthActivity).finishAffinity()
                (activity as AuthActivity).closeWithAnimation()
            } else {
                (activity as AuthActivity).finish()
                (activity as AuthActivity).closeWithAnimation()
            }
        }

        exitButton = view.findViewById(R.id.exitButton)

        // Follows the same close path as notNowText, including the AuthActivity cast.
        exitButton.setOnClickListener {
            if (fromLanguage) {
                MenuActivity.start(view.context)
                (activity as AuthActivity).finishAffinity()
                (activity as AuthActivity).closeWithAnimation()
            } else {
                (activity as AuthActivity).finish()
                (activity as AuthActivity).closeWithAnimation()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Acts only on request 1001, and only when the first result is granted. An empty
        // grantResults, as after a cancelled request, is ignored.
        if (requestCode == 1001 &&
            (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
        ) readFromFile(edsFilePackage)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks are ignored, leaving any previously chosen file and button text in
        // place.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                101 -> {
                    data?.data?.let {
                        // Copies the picked content URI into a File through the auth variant of
                        // MediaStoreUtils.
                        certificateFile =
                            MediaStoreUtils.fileFromContentUriForAuth(requireContext(), it)
                        // File.extension is the text after the last dot and the comparison is
                        // case-sensitive. So "key.p12" passes, while "key.P12" or a name without a
                        // dot shows the toast and leaves the button text unchanged.
                        if (certificateFile?.extension == "p12") {
                            val fileName = MediaStoreUtils.getFileName(it, requireContext())
                            digitalAuthSignChooserButton.setText(fileName.orEmpty())
                        } else {
                            showToast("Выберите ЭЦП файл с расширением p12")
                        }
                    }
                }

                103 -> {
                    data?.data?.let {
                        // Follows the same flow as request 101, but with the RSA variant of the
                        // copy and the signing chooser button.
                        certificateFileForSign =
                            MediaStoreUtils.fileFromContentUriForRsa(requireContext(), it)
                        if (certificateFileForSign?.extension == "p12") {
                            val fileName = MediaStoreUtils.getFileName(it, requireContext())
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
     * Registers the observers with viewLifecycleOwner, so they stop receiving states once the view
     * is destroyed. Called once from onViewCreated.
     */
    private fun setData() {
        signInViewModel.technicalPauses.observe(viewLifecycleOwner) {
            // The pause list from checkTechnicalPauses gates login: a true result means a dialog
            // is already shown and login is skipped.
            if (!isNotAuthAvailable(it)) {
                // The fifth argument is the switch state. With the switch active, the signing
                // password argument is the emptied hidden field.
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

        // Maps each state to UI; states not listed fall into the empty else branch and are
        // ignored.
        signInViewModel.liveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ESignViewModel.State.ShowLoading -> showProgress()

                is ESignViewModel.State.HideLoading -> dismissProgress()

                is ESignViewModel.State.Error -> showToast(state.error)

                is ESignViewModel.State.ErrorException -> {
                    // Checks the wrapped cause rather than the exception itself. Only a
                    // NoNetworkException nested one level down gets the network message;
                    // everything else shows the generic technical error.
                    if (state.error.cause is NoNetworkException) {
                        showToast(getString(R.string.noNetworkException))
                    } else {
                        showToast(getString(R.string.auth_tech_error))
                    }
                }

                is ESignViewModel.State.ErrorAuth -> {
                    when (state.error) {
                        is UserNotRegisterException -> {
                            // context is null once the fragment is detached, in which case no
                            // dialog appears.
                            context?.showDialog {
                                setMessage(getString(R.string.lk_registration_dialog))
                                positiveButton(getString(R.string.registration_button_lk)) {
                                    openLkRegistration()
                                }
                                negativeButton(getString(R.string.cancel)) {}
                            }
                        }

                        is DigitalSignatureExpiredException -> {
                            context?.let {
                                // Expired and revoked certificates share the reissue dialog and
                                // differ only in the message resource.
                                DialogForAuth.reissueEdsDialogInFragment(
                                    it,
                                    this,
                                    R.string.cert_has_expired
                                )
                            }
                        }

                        is DigitalSignatureRevokedException -> {
                            context?.let {
                                DialogForAuth.reissueEdsDialogInFragment(
                                    it,
                                    this,
                                    R.string.certificate_revoked
                                )
                            }
                        }

                        else -> showToast(
                            state.error.localizedMessage ?: getString(R.string.error)
                        )
                    }
                }

                is ESignViewModel.State.EdsCreationAvailable -> {
                    val bundle = Bundle()
                    bundle.putString("SCREEN", "EDS_REQUEST_VIEW")
                    EdsActivity.start(context, bundle)
                }

                is ESignViewModel.State.P12File -> {
                    // Each side is applied independently, so a null authFile or signFile keeps
                    // whatever the user already picked for that side.
                    state.authFile?.let { file ->
                        digitalAuthSignChooserButton.setText(file.name)
                        certificateFile = file.file
                    }
                    state.signFile?.let { file ->
                        digitalSignChooserButton.setText(file.name)
                        certificateFileForSign = file.file
                    }
                }

                is ESignViewModel.State.Auth -> openPinCodeScreen(state)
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
     * Copies the incoming arguments first so keys such as "from_localization" travel on, then adds
     * the credentials and user data for the PIN creation screen.
     */
    private fun openPinCodeScreen(result: ESignViewModel.State.Auth) {
        val bundle = Bundle()
        if (arguments != null) bundle.putAll(arguments)
        bundle.putString("sso", result.sso)
        bundle.putString("password", result.authPassword)
        // A null or empty sign password makes the auth password be reused. For example,
        // authPassword "a" with signPassword "" stores "a" under both keys.
        if (!result.signPassword.isNullOrEmpty()) {
            bundle.putString("signPassword", result.signPassword)
        } else {
            bundle.putString("signPassword", result.authPassword)
        }
        bundle.putParcelable("user_data", result.user)
        bundle.putString("SCREEN", "PIN_CODE_CREATE_VIEW")
        val activity = activity as AuthActivity
        activity.hideKeyboard()
        activity.openPinActivity(bundle)
    }

    private fun openRegistration(isRegister: Boolean) {
        val bundle = Bundle()
        bundle.putString("SCREEN", "DIGITAL_ID_REGISTRATION_PART_1")
        bundle.putBoolean("is_register", isRegister)
        FaceIdContainerActivity.start(this, bundle, null, NavigationAnimation.SLIDE)
    }

    /**
     * Returns true and shows a dialog for the first pause that is fully off and whose window
     * contains the current time. A null or empty list, or no matching pause, returns false.
     */
    private fun isNotAuthAvailable(data: List<GetTechnicalPausesQuery.Technical_pause>?): Boolean {
        if (data != null) {
            for (td in data) {
                val start = td.start() as String?
                val end = td.end() as String?
                if (!start.isNullOrEmpty() && !end.isNullOrEmpty() && td.is_total_off() == true) {
                    val technicalDateS: Calendar = TimeUtils.getCalendar(start)
                    val technicalDateF: Calendar = TimeUtils.getCalendar(end)
                    val currDate: Calendar = Calendar.getInstance()
                    currDate.timeZone = TimeUtils.getDefaultTimeZone
                    // Both bounds are strict. For a window from 10:00 to 12:00, the time 11:00
                    // blocks login, while exactly 10:00 or 12:00 does not.
                    if (currDate.time.after(technicalDateS.time) && currDate.time.before(
                            technicalDateF.time
                        )
                    ) {
                        requireContext().showDialog {
                            setTitle(getString(R.string.text_auth_not_available))
                            setMessage(getString(R.string.text_technical_issues))
                            positiveButton(getString(R.string.text_understandably)) {}
                        }
                        return true
                    }
                }
            }
        }
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_digital_sign_in_new, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        setData()
        // Arguments holding "paths" start login immediately, without the pause check. This runs
        // after setData, so the states it produces reach the observers.
        if (arguments?.containsKey("paths") == true) {
            // Expects a map with both "auth_path" and "rsa_path"; a missing key makes the String
            // cast fail.
            val paths = arguments?.get("paths") as HashMap<String, String>
            logger("e_sign_fragment", "$paths")
            val file: File = File(paths["auth_path"] as String)
            val fileSign: File = File(paths["rsa_path"] as String)
            // A missing "password" argument becomes an empty string rather than null.
            val password = arguments?.getString("password") ?: ""
            val passwordForSign = arguments?.getString("password") ?: ""
            signInViewModel.login(
                file, fileSign, password, passwordForSign, false
            )
        }
    }

    companion object {
        /**
         * Arguments may be null. The fragment reads "from_localization", "paths" and "password"
         * from them and forwards all of them to the PIN screen.
         */
        fun newInstance(data: Bundle? = null): ESignEnterNewFragment =
            ESignEnterNewFragment().apply {
                arguments = data
            }
    }
}
