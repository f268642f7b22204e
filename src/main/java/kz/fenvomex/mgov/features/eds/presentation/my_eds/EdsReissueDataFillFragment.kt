/*
 * Collects the data for a signature reissue request and hands it to the view model's
 * generateXmlForReissue. onViewCreated binds the views and subscribes to EdsViewModel.liveData,
 * whose results drive the loading dialog, error toasts, a PIN check activity and navigation
 * through EdsActivity.showFragment. Pressing the send button checks the password first. It then
 * makes sure the storage write permission is granted, resuming in onRequestPermissionsResult if it
 * has to ask. Only after that does it validate the email and send. profileData is shared state:
 * the observer fills it, and the send step reads it.
 */
package kz.fenvomex.mgov.features.eds.presentation.my_eds

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import java.io.Serializable
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.common.widgets.PasswordWithViewEditText
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.setSpannableTextWithColor
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.core.repository.user.ProfileData
import kz.fenvomex.mgov.features.auth.presentation.pin.PinCodeActivity
import kz.fenvomex.mgov.features.eds.helpers.EmailValidator
import kz.fenvomex.mgov.features.eds.presentation.EdsActivity
import kz.fenvomex.mgov.features.eds.presentation.EdsViewModel

class EdsReissueDataFillFragment : BaseFragment(), Injectable {

    companion object {
        /**
         * Attaches the given bundle as the fragment's arguments; passing null leaves the fragment
         * without arguments.
         */
        fun newInstance(data: Bundle? = null): EdsReissueDataFillFragment {
            val fragment = EdsReissueDataFillFragment()
            fragment.arguments = data
            return fragment
        }

        /**
         * These codes route results: the PIN activity's result arrives in onActivityResult, and
         * the permission answer arrives in onRequestPermissionsResult.
         */
        const val PIN_CODE_REQUEST_CODE = 144
        const val REQUEST_FILE_PERMISSION = 301
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var mGovToolbar: MGovToolbar
    private lateinit var fioText: TextView
    private lateinit var iinText: TextView
    private lateinit var emailText: EditText
    private lateinit var passwordInput: PasswordWithViewEditText
    private lateinit var policyAgreementAcceptText: TextView
    private lateinit var sendRequestButton: Button
    /**
     * Stays null until a ProfileResult arrives; if the user sends before that, lastname and iin go
     * out as "".
     */
    private var profileData: ProfileData? = null
    /**
     * Lazy, so the injected factory is only read on first use, which is setData during
     * onViewCreated.
     */
    private val viewModel: EdsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(EdsViewModel::class.java)
    }

    /**
     * city and region pass unchanged through checkPermissions and the permission callback into the
     * request.
     */
    private var city = ""
    private var region = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(
        R.layout.fragment_eds_request_data_fill,
        container,
        false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        // bindViews must run before setData, because the observer writes into the views it binds.
        setData()
    }

    private fun bindViews(view: View) {
        mGovToolbar = view.findViewById(R.id.mGovToolbar)
        mGovToolbar.setNavigationOnClickListener { (activity as EdsActivity).onBackPressed() }

        fioText = view.findViewById(R.id.fio)
        iinText = view.findViewById(R.id.iin)
        emailText = view.findViewById(R.id.email)
        sendRequestButton = view.findViewById(R.id.sendRequest)
        policyAgreementAcceptText = view.findViewById(R.id.policyAgreementText2)
        passwordInput = view.findViewById(R.id.passwordInput)

        var policyAgreementText = getString(R.string.policy_agreement_accept_part2_for_eds)
        policyAgreementAcceptText.setSpannableTextWithColor(
            policyAgreementText,
            R.color.black300, {})
        sendRequestButton.setOnClickListener {
            when {
                // 6-32 characters, at least one digit and one lowercase letter
                !Regex("(?=.*[0-9])(?=.*[a-z])[0-9a-zA-Z!+?\\-.=@#\\$\\(_%\\]^\\)&*]{6,32}").matches(passwordInput.getText()) -> {
                    Toast.makeText(
                        view.context,
                        view.resources.getString(R.string.enter_password),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                else -> {
                    // The email is not checked here; generateXmlForReissue validates it only once
                    // the permission is granted.
                    checkPermissions(city, region)
                }
            }
        }
    }

    private fun setData() {
        // The request starts before the observer is attached; the observer is bound to
        // viewLifecycleOwner, so it stops receiving results when the view is destroyed.
        viewModel.getUserData()
        viewModel.liveData.observe(viewLifecycleOwner, androidx.lifecycle.Observer { it ->
            when (it) {
                is EdsViewModel.ResultData.ShowLoading -> {
                    showProgress()
                }
                is EdsViewModel.ResultData.HideLoading -> {
                    dismissProgress()
                }
                is EdsViewModel.ResultData.ProfileResult -> {
                    // profileData is stored even when null, but only a non-null profile updates
                    // the views.
                    profileData = it.profileData
                    it.profileData?.let { setProfileData(it) }
                }
                is EdsViewModel.ResultData.Error -> {
                    // A null or empty error message falls back to the generic common_error text.
                    if (it.error.isNullOrEmpty())
                        showToast(resources.getString(R.string.common_error))
                    else
                        showToast(it.error)
                }
                is EdsViewModel.ResultData.CheckPinCode -> {
                    val intent = Intent(context, PinCodeActivity::class.java)
                    val bundle = Bundle()
                    // These extras tell PinCodeActivity which screen to show; its result returns
                    // under PIN_CODE_REQUEST_CODE.
                    bundle.putString("SCREEN", "PIN_CODE_SIGN")
                    bundle.putBoolean("check_pin_code", true)
                    intent.putExtras(bundle)
                    startActivityForResult(intent,
                        PIN_CODE_REQUEST_CODE
                    )
                }
                is EdsViewModel.ResultData.EdsWaitConfirmation -> {
                    (activity as EdsActivity).showFragment(
                        "EDS_REISSUE_INFO_VIEW",
                        null,
                        "EDS_REQUEST_INFO_VIEW"
                    )
                }
                is EdsViewModel.ResultData.EdsSuccessCreated -> {
                    (activity as EdsActivity).showFragment(
                        "EDS_REISSUE_INFO_VIEW",
                        Bundle().apply {
                            // Both outcomes open the same screen, but only a successful creation
                            // passes paths under the "paths" key; the cast throws if the value is
                            // not Serializable.
                            putSerializable("paths", it.paths as Serializable)
                        },
                        "EDS_REQUEST_INFO_VIEW"
                    )

                }
                else -> {}
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only an OK result for the PIN request is inspected; if the "pin_code" extra is missing,
        // pin becomes "".
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    PIN_CODE_REQUEST_CODE -> {
                        val pin = data?.getStringExtra("pin_code") ?: ""

                        pin.isBlank()
                    }
                }
            }
        }
    }

    private fun setProfileData(profileData: ProfileData) {
        // Each present name part is prefixed with a space, so lastname "A" and firstname "B" with
        // no patronymic give " A B".
        val fio = StringBuilder()
        profileData.lastname?.let { fio.append(" ", it) }
        profileData.firstname?.let { fio.append(" ", it) }
        profileData.patronymic?.let { fio.append(" ", it) }
        fioText.text = fio.toString()
        iinText.text = profileData.iin

        // An empty or null email shows the enter_email text as the field's content;
        // generateXmlForReissue treats that exact text as an empty email.
        emailText.text = profileData.email.takeIf {
            !it.isNullOrEmpty()
        }?.let { SpannableStringBuilder(profileData.email) } ?:
        SpannableStringBuilder(getString(R.string.enter_email))
    }

    private fun checkPermissions(city: String, region: String) {
        // If the permission is already granted, sending continues immediately; otherwise it
        // continues from onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                REQUEST_FILE_PERMISSION
            )
        } else {
            generateXmlForReissue(city, region)
        }
    }

    private fun generateXmlForReissue(city: String, region: String) {
        var genitiveFio: String?
        var resultStatus = false
        var email = ""
        var status = ""
        // There are three outcomes: the placeholder text or "" gives EMAIL_EMPTY_STATUS, an
        // address the validator rejects gives EMAIL_WRONG_STATUS, and a valid one sets
        // resultStatus so the request is sent.
        if (emailText.text.toString() != getString(R.string.enter_email)) {
            if (emailText.text.toString() != "") {
                if (EmailValidator.isEmailValid(emailText.text.toString())) {
                    status = ""
                    resultStatus = true
                    email = emailText.text.toString()
                } else {
                    status = "EMAIL_WRONG_STATUS"
                }
            } else {
                status = "EMAIL_EMPTY_STATUS"
            }
        } else {
            status = "EMAIL_EMPTY_STATUS"
        }
        if (resultStatus) {
            // Joins lastname and firstname with a space, so "A" and "B" give "A B".
            genitiveFio = String.format(
                "%s %s",
                profileData?.lastname,
                profileData?.firstname
            )

            // The country is fixed to "KZ", and the password is read from the field again at send
            // time rather than when it was checked.
            viewModel.generateXmlForReissue(
                genitiveFio,
                profileData?.lastname ?: "",
                profileData?.patronymic,
                profileData?.iin ?: "",
                "KZ",
                region,
                city,
                email,
                passwordInput.getText()
            )
        } else {
            // Only the two email statuses reach here, each mapped to its own toast.
            when {
                (status == "EMAIL_WRONG_STATUS") -> {
                    showToast(getString(R.string.wrong_email_text))
                }
                (status == "EMAIL_EMPTY_STATUS") -> {
                    showToast(getString(R.string.empty_email_text))
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_FILE_PERMISSION -> {
                // An empty grantResults (for example, an interrupted request) or a denial does
                // nothing, so the user has to press send again.
                if ((grantResults.isNotEmpty() &&
                            grantResults[0] == PackageManager.PERMISSION_GRANTED)
                ) {
                    generateXmlForReissue(city, region)
                }
            }
        }
    }
}
