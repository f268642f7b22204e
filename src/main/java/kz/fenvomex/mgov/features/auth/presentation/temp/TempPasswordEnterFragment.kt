/*
 * Shows a sign-in screen where the user enters an IIN and a phone number to get an SMS code, with
 * links to the policy text, the FAQ, registration and a skip option. Pressing continue first asks
 * the view model for technical pauses, and the observer of that list requests the SMS code only
 * when no total pause covers the current moment. The view model's state stream then shows or hides
 * progress and shows toasts. A successful SMS result opens the OTP fragment, and a failed one
 * branches on the returned code into registration or personal-cabinet dialogs. The phone number
 * stored when the code is requested is read again when the success state arrives, so the two steps
 * must happen in that order.
 */
package kz.fenvomex.mgov.features.auth.presentation.temp

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.redmadrobot.inputmask.MaskedTextChangedListener
import java.util.Calendar
import javax.inject.Inject
import kz.fenvomex.mgov.GetTechnicalPausesQuery
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.navigator.NavigationAnimation
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.widgets.ButtonView
import kz.fenvomex.mgov.common.widgets.GeneralProfileItemView
import kz.fenvomex.mgov.common.widgets.IINEditText
import kz.fenvomex.mgov.common.widgets.PhoneEditText
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.core.extensions.setSpannableTextWithColor
import kz.fenvomex.mgov.core.utils.negativeButton
import kz.fenvomex.mgov.core.utils.positiveButton
import kz.fenvomex.mgov.core.utils.showDialog
import kz.fenvomex.mgov.core.utils.showDialogMessageWithListenerAndCancel
import kz.fenvomex.mgov.core.utils.TimeUtils
import kz.fenvomex.mgov.features.auth.presentation.AuthActivity
import kz.fenvomex.mgov.features.auth.presentation.AuthFragment
import kz.fenvomex.mgov.features.digital_id.presentation.FaceIdContainerActivity
import kz.fenvomex.mgov.features.menu.presentation.MenuActivity

class TempPasswordEnterFragment : AuthFragment(), Injectable {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Lazy, so the factory is read on first use inside bindViews rather than at construction, when
     * the lateinit field may still be unset.
     */
    private val signInViewModel: TempPasswordSignInViewModel by lazy { ViewModelProvider(this, viewModelFactory).get(TempPasswordSignInViewModel::class.java) }

    private lateinit var iinInput: IINEditText
    private lateinit var phoneInput: PhoneEditText
    private lateinit var continueButton: Button
    private lateinit var notNowText: TextView
    private lateinit var faqSection: GeneralProfileItemView
    private lateinit var registrationButton: ButtonView
    private lateinit var btnRegistrationInBmg: GeneralProfileItemView
    private lateinit var policyAgreementAcceptText : TextView
    private var inputListener: MaskedTextChangedListener? = null
    /**
     * Holds the formatted phone captured when the code was requested, so the OTP screen gets the
     * number that was actually sent even if the field is edited before the result arrives.
     */
    private var phoneNumber: String = ""
    /**
     * Filled from the "from_localization" argument in setData and read by the skip action to
     * choose between finishAffinity and finish.
     */
    override var fromLanguage: Boolean = false
    private var isCodeSend = false
    private var otpTextWatcher: TextWatcher? = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {}
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_temp_password_enter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindViews must run first because it assigns the lateinit views that the setData observer
        // reads on a successful result.
        bindViews(view)
        setData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        inputListener = null
        otpTextWatcher = null
    }

    private fun bindViews(view: View) {
        iinInput = view.findViewById(R.id.IINEditText)
        phoneInput = view.findViewById(R.id.phoneInput)
        continueButton = view.findViewById(R.id.continueButton)
        notNowText = view.findViewById(R.id.notNowText)
        faqSection = view.findViewById(R.id.faqSection)
        registrationButton = view.findViewById(R.id.registrationButton)
        btnRegistrationInBmg = view.findViewById(R.id.btnRegistrationInBmg)
        policyAgreementAcceptText = view.findViewById(R.id.policyAgreementText2)

        // Only the coloured span of the policy text is clickable, and it opens the container
        // activity on the policy agreement screen.
        policyAgreementAcceptText.setSpannableTextWithColor(getString(R.string.policy_agreement_accept_part2), R.color.black300) {
            val data = Bundle().apply {
                putString("SCREEN", "POLICY_AGREEMENT_VIEW")
            }
            ContainerActivity.start(activity, data)
        }

        continueButton.setOnClickListener {
            // Does not request the code directly; the technicalPauses observer below continues the
            // flow once the pause list arrives.
            signInViewModel.checkTechnicalPauses()
        }

        notNowText.setOnClickListener {
            (activity as AuthActivity).run {
                MenuActivity.start(this)
                // Coming from the language screen, finishAffinity closes every activity below this
                // one in the task as well; otherwise only the current activity finishes.
                if (fromLanguage) finishAffinity() else finish()
                closeWithAnimation()
            }
        }

        faqSection.setOnClickListener {
            val bundle = Bundle().apply {
                putString("faq_url", "https://beta.egov.kz/mgov-pwa/faq/questions/slug/registraciya-i-avtorizaciya")
                putString("SCREEN", "FAQ_VIEW")
            }
            ContainerActivity.start(requireContext(), bundle)
        }

        btnRegistrationInBmg.setOnClickListener {
            goToRegistration()
        }

        // Starts the same registration screen and animation as goToRegistration.
        registrationButton.setOnClickListener {
            val bundle = Bundle().apply {
                putString("SCREEN", "DIGITAL_ID_REGISTRATION_PART_1")
            }
            FaceIdContainerActivity.start(this, bundle, animationType = NavigationAnimation.SLIDE)
        }

        signInViewModel.technicalPauses.observe(viewLifecycleOwner) { data ->
            if (!isNotAuthAvailable(data)) {
                phoneNumber = phoneInput.getFormattedPhone()
                signInViewModel.getSmsCode(iinInput.getText(), phoneNumber)
                // Runs right after each SMS code request is issued.
                signInViewModel.clearDocsCache()
            }
        }
    }

    private fun setData() {
        fromLanguage = arguments?.getBoolean("from_localization") ?: false

        signInViewModel.liveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is TempPasswordSignInViewModel.State.ShowLoading -> showProgress()
                is TempPasswordSignInViewModel.State.HideLoading -> dismissProgress()
                is TempPasswordSignInViewModel.State.Error -> showToast(state.error)
                is TempPasswordSignInViewModel.State.SmsResult -> {
                    if (state.success) {
                        // Uses the stored phoneNumber together with the IIN as it reads at this
                        // moment.
                        showSmsFragment(iinInput.getText(), phoneNumber)
                    } else {
                        when (state.code) {
                            // Codes 115 and 117 share one dialog whose positive button opens
                            // registration and whose negative button only dismisses it.
                            115, 117 -> {
                                context?.showDialogMessageWithListenerAndCancel(
                                    getString(R.string.registration_is_require),
                                    getString(R.string.phone_not_found_in_bmg),
                                    getString(R.string.cancel),
                                    getString(R.string.title_registration),
                                    positiveListener = { _, _ ->
                                        goToRegistration()
                                    },
                                    negativeListener = { dialog, _ ->
                                        dialog.dismiss()
                                    }
                                )
                            }
                            107 -> showToast(getString(R.string.dialog_technical_error_activation))
                            // Code 109 asks the user to continue, and continuing depends on
                            // isEdsFilesExist: it opens personal-cabinet registration when that
                            // returns true and shows a second message dialog with only an OK
                            // button when it returns false.
                            109 -> {
                                context?.showDialog {
                                    setMessage(getString(R.string.otp_lk_register_text))
                                    positiveButton(getString(R.string.title_continue)) {
                                        if (signInViewModel.isEdsFilesExist()) {
                                            val data = Bundle().apply {
                                                putString("SCREEN", "REGISTRATION_IN_LK")
                                            }
                                            (activity as AuthActivity).openRegistrationInLk(data)
                                        } else {
                                            context?.showDialog {
                                                setMessage(getString(R.string.otp_invalid_eds))
                                                positiveButton(getString(R.string.ok)) { }
                                            }
                                        }
                                    }
                                    negativeButton(getString(R.string.cancel)) { }
                                }
                            }
                            else -> showToast(getString(R.string.unknown_error))
                        }
                    }
                }
                else -> {}
            }
        }
    }

    private fun showSmsFragment(iin: String, phone: String) {
        val bundle = Bundle().apply {
            // Incoming arguments are copied first, so the phone, iin and user_need_auth values put
            // afterwards replace any same keys passed in; userNeedAuth comes from the base class.
            arguments?.let { putAll(it) }
            putString("phone", phone)
            putString("iin", iin)
            putBoolean("user_need_auth", userNeedAuth)
        }
        (activity as AuthActivity).showFragment("OTP_AUTH", bundle, "OTP_AUTH")
    }

    // Shows a dialog and returns true while a total technical pause is in effect.
    private fun isNotAuthAvailable(data: List<GetTechnicalPausesQuery.Technical_pause>?): Boolean {
        // A null list skips the loop and returns false, so the SMS request goes ahead.
        data?.forEach {
            // A missing start or end skips the pause.
            val start = it.start() as String?
            val end = it.end() as String?
            if (!start.isNullOrEmpty() && !end.isNullOrEmpty() && it.is_total_off() == true) {
                val dateS = TimeUtils.getCalendar(start)
                val dateE = TimeUtils.getCalendar(end)
                val current = Calendar.getInstance().apply { timeZone = TimeUtils.getDefaultTimeZone }
                // Both bounds are strict: for a pause from 10:00 to 12:00, a current time of 11:00
                // shows the dialog and returns true, while exactly 10:00 or 12:00 returns false.
                if (current.time.after(dateS.time) && current.time.before(dateE.time)) {
                    requireContext().showDialog {
                        setTitle(getString(R.string.text_auth_not_available))
                        setMessage(getString(R.string.text_technical_issues))
                        positiveButton(getString(R.string.text_understandably)) { }
                    }
                    // Returns at the first covering pause, so at most one dialog is shown even if
                    // several pauses overlap.
                    return true
                }
            }
        }
        return false
    }

    /**
     * Shared by the registration list item and the positive button of the 115/117 dialog.
     */
    private fun goToRegistration() {
        val bundle = Bundle().apply {
            putString("SCREEN", "DIGITAL_ID_REGISTRATION_PART_1")
        }
        FaceIdContainerActivity.start(this, bundle, animationType = NavigationAnimation.SLIDE)
    }
    /**
     * Branches on isEdsFilesExist the other way round from the 109 dialog: false offers a dialog
     * whose continue button starts registration, and true opens personal-cabinet registration
     * directly through the AuthActivity host.
     */
    fun openCertainScreen(){
        if(!signInViewModel.isEdsFilesExist()) {
            context?.showDialog {
                setMessage(getString(R.string.otp_lk_register_text))
                positiveButton(
                    getString(R.string.title_continue),
                    handleClick = {
                        goToRegistration()
                    })
                negativeButton(getString(R.string.cancel),handleClick = {
                })
            }

        }
        else{
            val data = Bundle().apply {
                putString("SCREEN", "REGISTRATION_IN_LK")
            }
            (activity as AuthActivity).openRegistrationInLk(data)
        }
    }

    companion object {
        fun newInstance(data: Bundle? = null): TempPasswordEnterFragment {
            // A null bundle leaves the fragment without arguments, so fromLanguage stays false and
            // showSmsFragment copies nothing extra.
            return TempPasswordEnterFragment().apply { arguments = data }
        }
    }
}
