/*
 * Hosts the registration step that issues a digital signature certificate from an email and a
 * generated password, then hands the result to the PIN code screen. Arguments set through
 * setArguments supply the user and the registration flag before onViewCreated binds the views and
 * starts observing the shared DigitalIdViewModel. Pressing next calls createP12Certificates. Each
 * state the view model emits moves the flow on: loading toggles progress, PathData asks for PIN
 * creation, PinCode opens PinCodeActivity, and errors either retry once or surface a message.
 */
package kz.fenvomex.mgov.features.digital_id.presentation.registration

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip

import javax.inject.Inject

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.ButtonView
import kz.fenvomex.mgov.common.widgets.MGovEditText
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.common.widgets.PasswordWithViewCopyEditText
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.exceptions.EmptyCertException
import kz.fenvomex.mgov.core.extensions.closeWithAnimation
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.extensions.setSpannableTextWithColor
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.core.repository.user.ProfileData
import kz.fenvomex.mgov.core.utils.positiveButton
import kz.fenvomex.mgov.core.utils.showDialog
import kz.fenvomex.mgov.features.auth.presentation.pin.PinCodeActivity
import kz.fenvomex.mgov.features.digital_id.data.models.DigitalIdUser
import kz.fenvomex.mgov.features.digital_id.presentation.DigitalIdViewModel
import kz.fenvomex.mgov.features.digital_id.presentation.FaceIdContainerActivity

class EdsReleaseFragment : BaseFragment(), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so every fragment in the same host shares this instance and its live
     * data. It is created lazily, which requires viewModelFactory to be injected before the first
     * access.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[DigitalIdViewModel::class.java]
    }

    /**
     * Becomes null when arguments are null, and false when the "is_register" key is absent. Only
     * true hides the email input.
     */
    private var isRegisteredIdp: Boolean? = false

    private lateinit var toolbar: MGovToolbar
    private lateinit var tvFullName: TextView
    private lateinit var tvIin: TextView
    private lateinit var etEmail: MGovEditText
    private lateinit var etPassword: PasswordWithViewCopyEditText
    private lateinit var tvInputEmail: TextView
    private lateinit var passwordGenerator: TextView
    private lateinit var buttonNext: ButtonView
    private lateinit var policyAgreementAcceptText: TextView

    private var digitalIdUser: DigitalIdUser? = null

    /**
     * Counts automatic retries after an EmptyCertException. It is never reset, so each fragment
     * instance retries at most once.
     */
    private var clickCount = 0

    companion object {
        @JvmStatic
        fun newInstance(data: Bundle? = null) = EdsReleaseFragment().apply {
            arguments = data
        }
    }

    /**
     * Reading the extras here means any assignment of arguments, including the one in newInstance,
     * fills digitalIdUser and isRegisteredIdp before bindViews checks the flag.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        digitalIdUser = args?.getParcelable<DigitalIdUser>("user_data")
        isRegisteredIdp = args?.getBoolean("is_register")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_eds_release, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        setData()
    }

    private fun bindViews(view: View) {
        with(view) {
            toolbar = findViewById(R.id.toolbar)
            // Assumes the host is FaceIdContainerActivity; with any other host the cast throws.
            toolbar.setNavigationOnClickListener {
                (requireActivity() as FaceIdContainerActivity).run {
                    onBackPressed()
                    closeWithAnimation()
                }
            }

            tvFullName = findViewById(R.id.tvFullName)
            tvIin = findViewById(R.id.tvIin)

            etEmail = findViewById(R.id.etEmail)
            tvInputEmail = findViewById(R.id.tvInputEmail)
            // Only the views are hidden. createCertificate still reads etEmail, which then holds
            // whatever text it had, usually empty.
            if (isRegisteredIdp == true) {
                tvInputEmail.visibility = View.GONE
                etEmail.visibility = View.GONE
            }


            etPassword = findViewById(R.id.etPassword)
            passwordGenerator = findViewById(R.id.passwordGenerator)
            // The field is prefilled with a password of length 10, and the generator button below
            // replaces it using the same arguments.
            val passwordManager = PasswordManager()
            val password = passwordManager.generateRandomPassword(10, true, true, true, true)
            etPassword.setText(password)

            val toolYip = getString(R.string.password_tooltip)

            // Shown on each view creation, anchored under the password field.
            displayTooltip(toolYip)
            passwordGenerator.setOnClickListener {
                val editPassword: String = passwordManager.generateRandomPassword(10, true, true, true, true)
                etPassword.setText(editPassword)
            }

            buttonNext = findViewById(R.id.buttonNext)

            policyAgreementAcceptText = findViewById(R.id.policyAgreementText2)
            val policyAgreementPart2 = getString(R.string.policy_agreement_accept_part2_for_eds)

            // The colored span opens the policy agreement screen in ContainerActivity, with flags
            // marking that it came from the EDS request.
            policyAgreementAcceptText.setSpannableTextWithColor(
                policyAgreementPart2,
                R.color.black300) {
                val bundleArgs = Bundle().apply {
                    putBoolean("from_eds_request", true)
                    putBoolean("from_profile", true)
                    putString("SCREEN", "POLICY_AGREEMENT_VIEW")
                }
                ContainerActivity.start(activity, bundleArgs)
            }

            buttonNext.setOnClickListener {
                createCertificate()
            }


        }
    }

    /**
     * Reads the fields at call time, so the automatic retry after an empty-certificate error sends
     * whatever the user currently has entered.
     */
    private fun createCertificate() {
        val email = etEmail.text
        val password = etPassword.getText()
        viewModel.createP12Certificates(email, password, isRegisteredIdp)
    }

    private fun setData() {
        digitalIdUser?.documents?.idCard?.digitalIdData?.let { data ->
            tvFullName.text = data.fullName
            tvIin.text = data.iin
        }
        // Bound to viewLifecycleOwner, so observation stops when the view is destroyed. Because
        // the view model is activity-scoped, a recreated view may receive the last emitted state
        // again.
        viewModel.digitalIdLiveData.observe(viewLifecycleOwner, { digitalIdState ->
            when (digitalIdState) {
                is DigitalIdViewModel.State.ShowLoading -> showProgress()
                is DigitalIdViewModel.State.HideLoading -> dismissProgress()
                is DigitalIdViewModel.State.PathData -> {
                    // PIN creation is requested only when user data arrived in the arguments;
                    // otherwise PathData is ignored and the flow stops here.
                    digitalIdUser?.let {
                        viewModel.createPinCode(digitalIdState.password)
                    }
                }
                is DigitalIdViewModel.State.PinCode -> openPinCodeScreen(digitalIdState.profileData, digitalIdState.password, digitalIdState.sso)
                is DigitalIdViewModel.State.Error -> {
                    if (digitalIdState.error is EmptyCertException) {
                        // The first empty-certificate error retries creation once; later ones show a dialog
                        if (clickCount == 0) {
                            createCertificate()
                            clickCount ++
                        } else {
                            requireContext().showDialog(false) {
                                setMessage(digitalIdState.error.errorReason)
                                val nextTitle = getString(R.string.next)
                                // Restarts the whole flow in the host activity instead of retrying
                                // again.
                                positiveButton(nextTitle) {
                                    (activity as FaceIdContainerActivity).startAgain()
                                }
                            }
                        }
                    } else {
                        // Falls back to the generic common error text when the exception has no
                        // localized message.
                        showToast(digitalIdState.error.localizedMessage ?: getString(R.string.common_error))
                    }
                }
                is DigitalIdViewModel.State.ErrorRes -> showToast(getString(digitalIdState.error))
                else -> {}
            }
        })
    }

    private fun displayTooltip(msg: String) {

        SimpleTooltip.Builder(requireContext())
            .anchorView(etPassword)
            .text(msg)
            .gravity(Gravity.BOTTOM)
            .backgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
            .arrowColor(ContextCompat.getColor(requireContext(), R.color.white))
            .animated(true)
            .highlightShape(1)
            .transparentOverlay(false)
            .build()
            .show()
    }

    /**
     * The same password is passed under both "password" and "signPassword", together with the
     * profile and SSO value from the PinCode state.
     */
    private fun openPinCodeScreen(profileData: ProfileData, password: String, sso: String) {
        val pinCodeArgs = Bundle().apply {
            putBoolean("reset_pin_code", false)
            putString("sso", sso)
            putString("password", password)
            putString("signPassword", password)
            putParcelable("user_data", profileData)
            putString("SCREEN", "PIN_CODE_CREATE_VIEW")
        }
        // Logs only the key names, not the password or SSO values.
        logger("pincode_obs_args_put", pinCodeArgs.keySet().toString())
        PinCodeActivity.start(
            context = context,
            bundle = pinCodeArgs
        )
        // Finishing the host removes this registration flow from the back stack, so going back
        // from the PIN screen does not return here.
        requireActivity().finish()
    }

}
