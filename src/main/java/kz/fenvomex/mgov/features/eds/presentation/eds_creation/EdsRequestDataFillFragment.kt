/*
 * Shows the user's name, iin and email loaded through EdsViewModel, checks the typed password and
 * email, and once camera and storage permissions are granted opens the identification screen of
 * EdsActivity with those values. onViewCreated binds the views first and then observes the view
 * model. The observer caches the last ProfileResult in profileData, which
 * showIdentificationFragment reads later, so the bundle has profile values only if that result
 * arrived before the button was pressed. An EdsWaitConfirmation result switches the activity to
 * the request info screen instead.
 */
package kz.fenvomex.mgov.features.eds.presentation.eds_creation

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.common.widgets.PasswordWithViewEditText
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.setSpannableTextWithColor
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.core.repository.user.ProfileData
import kz.fenvomex.mgov.features.eds.helpers.EmailValidator
import kz.fenvomex.mgov.features.eds.presentation.EdsActivity
import kz.fenvomex.mgov.features.eds.presentation.EdsViewModel

/**
 * EdsRequestDataFillFragment - eds request data fill fragment
 *
 */
class EdsRequestDataFillFragment : BaseFragment(), Injectable {

    /**
     * Like the other lateinit views, it is assigned in bindViews and must not be read before
     * onViewCreated runs.
     */
    private lateinit var mGovToolbar: MGovToolbar
    /**
     * Passed as the state value of the identification bundle.
     */
    private var city: String = ""
    /**
     * Passed as the locality value of the identification bundle.
     */
    private var region: String = ""

    private lateinit var emailText: TextView
    private lateinit var fioText: TextView
    private lateinit var iinText: TextView
    private lateinit var passwordInput: PasswordWithViewEditText

    private lateinit var sendRequestButton: Button
    private lateinit var policyAgreementAcceptText: TextView

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Replaced by every ProfileResult, including one whose profile is null. It stays null until
     * the first result arrives.
     */
    private var profileData: ProfileData? = null

    /**
     * The factory is injected through Injectable, so the first access must come after injection.
     * Here that is setData, called from onViewCreated.
     */
    private val viewModel: EdsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(EdsViewModel::class.java)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? =
            inflater.inflate(R.layout.fragment_eds_request_data_fill, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        setData()
    }

    private fun bindViews(view: View) {
        // The navigation click casts the host to EdsActivity, so this fragment must be hosted by
        // that activity.
        mGovToolbar = view.findViewById(R.id.mGovToolbar)
        mGovToolbar.setNavigationOnClickListener {
            (activity as EdsActivity).onBackPressed()
        }

        fioText = view.findViewById(R.id.fio)
        iinText = view.findViewById(R.id.iin)
        emailText = view.findViewById(R.id.email)
        sendRequestButton = view.findViewById(R.id.sendRequest)

        policyAgreementAcceptText = view.findViewById(R.id.policyAgreementText2)
        passwordInput = view.findViewById(R.id.passwordInput)

        // The empty lambda means a tap on the highlighted policy text does nothing.
        policyAgreementAcceptText.setSpannableTextWithColor(getString(R.string.policy_agreement_accept_part2_for_eds), R.color.black300) {}

        // The checks run in a fixed order: password, then email, then permissions. Each failing
        // check returns early, so only the first failure shows a toast.
        sendRequestButton.setOnClickListener {
            val password = passwordInput.getText()

            // matches needs the whole input to fit. For example, "abc123" passes, "ABC123" fails
            // because it has no lowercase letter, and "abc12" fails because it has only five
            // characters.
            if (!REQUEST_DATA_PATTERN_REGEX.matches(password)) {
                Toast.makeText(
                        view.context,
                        view.resources.getString(R.string.password_is_incorrect),
                        Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }

            if (!checkEmail(emailText.text.toString()))
                return@setOnClickListener

            // Continues only after both checks pass. If the permissions are missing, the request
            // result decides whether the flow goes on.
            checkPermissions(city, region)
        }
    }

    private fun setData() {
        // Starts the profile load. Results reach the observer below, which is bound to
        // viewLifecycleOwner and stops receiving when the view is destroyed.
        viewModel.getUserData()
        viewModel.liveData.observe(viewLifecycleOwner, Observer { data ->
            if (data is EdsViewModel.ResultData.ShowLoading) {
                showProgress()
            } else if (data is EdsViewModel.ResultData.HideLoading) {
                dismissProgress()
            } else if (data is EdsViewModel.ResultData.ProfileResult) {
                profileData = data.profileData
                // The view is filled only for a non-null profile, but profileData is overwritten
                // either way.
                data.profileData?.let { setProfileData(it) }
            } else if (data is EdsViewModel.ResultData.Error) {
                data.error.run {
                    // A null or empty error message falls back to the generic common_error text.
                    if (!isNullOrEmpty()) this@EdsRequestDataFillFragment.showToast(data.error)
                    else this@EdsRequestDataFillFragment.showToast(
                            resources.getString(R.string.common_error)
                    )
                }
            } else if (data is EdsViewModel.ResultData.EdsWaitConfirmation) {
                (activity as EdsActivity).showFragment(
                        EDS_REQUEST_INFO_VIEW,
                        null,
                        EDS_REQUEST_INFO_VIEW
                )
            }
        })
    }

    private fun setProfileData(profileData: ProfileData) {
        // Each present name part gets a leading space. Lastname "Ivanov" and firstname "Ivan" with
        // no patronymic give " Ivanov Ivan".
        val sb = StringBuilder()
        profileData.lastname?.let { sb.append(" ").append(it) }
        profileData.firstname?.let { sb.append(" ").append(it) }
        profileData.patronymic?.let { sb.append(" ").append(it) }
        fioText.text = sb.toString()
        iinText.text = profileData.iin

        if (profileData.email.isNullOrEmpty()) {
            // With no stored email, the field shows the enter_email prompt itself. checkEmail
            // treats that exact text as empty.
            emailText.text = SpannableStringBuilder(getString(R.string.enter_email))
        } else {
            emailText.text = SpannableStringBuilder(profileData.email)
        }
    }

    private fun checkPermissions(city: String, region: String) {
        // Both WRITE_EXTERNAL_STORAGE and CAMERA must already be granted to go straight on.
        // Otherwise both are requested together under code 301.
        if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) ==
                PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
        ) {
            showIdentificationFragment(city, region)
        } else {
            requestPermissions(
                    arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                    ),
                    REQUEST_CODE_GRANT_PERMISSIONS
            )
        }
    }

    private fun checkEmail(emailText: String): Boolean {
        var emailIsValid = false
        // Starts as the empty status. It is set to "" only for a valid email, and "" matches
        // neither toast branch.
        var emailStatus = EMAIL_EMPTY_STATUS
        // The prompt text and an empty string both count as no email. Only other text reaches
        // EmailValidator.
        if (emailText != getString(R.string.enter_email)) {
            if (emailText != "") {
                if (EmailValidator.isEmailValid(emailText)) {
                    //valid email
                    emailIsValid = true
                    emailStatus = ""
                } else {
                    //invalid email
                    emailStatus = EMAIL_WRONG_STATUS
                }
            } else {
                //empty email
                emailStatus = EMAIL_EMPTY_STATUS
            }
        } else {
            //empty email
            emailStatus = EMAIL_EMPTY_STATUS
        }

        // Shows exactly one toast on failure: wrong_email_text for text that fails validation,
        // otherwise empty_email_text.
        if (!emailIsValid) {
            if (emailStatus == EMAIL_WRONG_STATUS) {
                showToast(getString(R.string.wrong_email_text))
            } else if (emailStatus == EMAIL_EMPTY_STATUS) {
                showToast(getString(R.string.empty_email_text))
            }
        }
        return emailIsValid
    }

    private fun showIdentificationFragment(city: String, region: String) {
        (activity as EdsActivity).showFragment(
                EDS_IDENTIFICATION_VIEW,
                Bundle().apply {
                    // The common name joins lastname and firstname with a single space.
                    putString(
                            KEY_COMMON_NAME,
                            String.format("%s %s", profileData?.lastname, profileData?.firstname)
                    )
                    putString(KEY_SURNAME, profileData?.lastname)
                    putString(KEY_MIDDLE_NAME, profileData?.patronymic)
                    putString(KEY_LOCALITY, region)
                    putString(KEY_COUNTRY, "KZ")
                    putString(KEY_STATE, city)
                    putString(KEY_SERIAL_NUMBER, profileData?.iin)
                    // Sends the email as currently shown in the field, not the one stored in
                    // profileData.
                    putString(KEY_EMAIL_ADDRESS, emailText.text.toString())
                    // Reads the password field again, so the value sent is whatever the field
                    // holds at this moment.
                    putString(KEY_PASSWORD, passwordInput.getText())
                },
                EDS_IDENTIFICATION_VIEW
        )
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Any other request code is ignored here.
        if (requestCode == REQUEST_CODE_GRANT_PERMISSIONS) {
            // Continues only if no entry in grantResults is a denial. If any is denied, nothing
            // happens and no message is shown.
            val allow = !grantResults.any { it != PackageManager.PERMISSION_GRANTED }
            if (allow)
                showIdentificationFragment(city, region)
        }
    }


    companion object {
        /**
         * Stores the given bundle, or null by default, as the fragment arguments.
         */
        fun newInstance(data: Bundle? = null) = EdsRequestDataFillFragment().apply {
            arguments = data
        }

        private const val EDS_REQUEST_INFO_VIEW = "EDS_REQUEST_INFO_VIEW"
        private const val EDS_IDENTIFICATION_VIEW = "EDS_IDENTIFICATION_VIEW"
        /**
         * Matched in onRequestPermissionsResult to tell this permission request apart from others.
         */
        private const val REQUEST_CODE_GRANT_PERMISSIONS = 301

        private const val EMAIL_EMPTY_STATUS = "EMAIL_EMPTY_STATUS"
        private const val EMAIL_WRONG_STATUS = "EMAIL_WRONG_STATUS"

        // Certificate subject attribute keys
        private const val KEY_COMMON_NAME = "CN"
        private const val KEY_SURNAME = "2.5.4.4"
        private const val KEY_MIDDLE_NAME = "2.5.4.42"
        private const val KEY_LOCALITY = "L"
        private const val KEY_COUNTRY = "C"
        private const val KEY_STATE = "ST"
        private const val KEY_SERIAL_NUMBER = "serialNumber"
        private const val KEY_EMAIL_ADDRESS = "emailAddress"
        private const val KEY_PASSWORD = "password"

        /**
         * Interpolated into the password character class. The backslashes make the hyphen, dollar
         * sign and brackets literal inside the class.
         */
        private const val SYMBOLS_ALLOWED_FOR_PASSWORD = "!+?\\-.=@#\\\$\\(_%\\]^\\)&*"

        /**
         * Each lookahead needs at least one digit and one lowercase letter. The class allows only
         * digits, Latin letters and the listed symbols, for a length of 6 to 32 characters.
         */
        private val REQUEST_DATA_PATTERN_REGEX =
                Regex("(?=.*[0-9])(?=.*[a-z])[0-9a-zA-Z$SYMBOLS_ALLOWED_FOR_PASSWORD]{6,32}")
    }
}
