/*
 * Shows the profile settings screen and turns its switches and radio groups into SettingsViewModel
 * calls, drawing later updates from the view model's LiveData states. onViewCreated binds the
 * views, attaches listeners and sends the first requests for the NAO service state and the push
 * language, then observes the state stream, which drives section visibility, switch checks, a
 * progress bar and toasts. Changing the services switch is a round trip: the view model answers
 * with XML as a NaoXml state, the fragment opens the PIN screen with request code 101, and
 * onActivityResult either sends the signed XML back or reads the state again. onResume re-checks
 * states each time the screen comes back.
 */
package kz.fenvomex.mgov.features.profile.presentation.settings

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import java.util.Locale

import javax.inject.Inject

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.common.widgets.RadioButtonView
import kz.fenvomex.mgov.common.widgets.SwitchLabelListener
import kz.fenvomex.mgov.common.widgets.SwitchLabelView
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.closeWithAnimation
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.core.utils.negativeButton
import kz.fenvomex.mgov.core.utils.positiveButton
import kz.fenvomex.mgov.core.utils.showDialog
import kz.fenvomex.mgov.databinding.FragmentSettingsBinding
import kz.fenvomex.mgov.features.auth.presentation.AuthActivity
import kz.fenvomex.mgov.features.auth.presentation.pin.PinCodeActivity
import kz.fenvomex.mgov.features.profile.presentation.settings.SettingsViewModel.State

class SettingsFragment : BaseFragment(), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created lazily on first use, so viewModelFactory must be injected before bindViews runs.
     * bindViews reaches it through checkPushLanguageVisibility.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(SettingsViewModel::class.java)
    }

    private var _binding: FragmentSettingsBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    private lateinit var mGovToolbar: MGovToolbar
    private lateinit var touchIdSwitch: SwitchLabelView
    private lateinit var noDisturbSwitch: SwitchLabelView
    private lateinit var pushNotificationSwitch: SwitchLabelView
    private lateinit var smsSwitch: SwitchLabelView
    private lateinit var smsSurveySwitch: SwitchLabelView
    private lateinit var notifyServicesSwitch: SwitchLabelView
    private lateinit var privacyPolicy: TextView
    private lateinit var languageRadioGroup: RadioButtonView
    private lateinit var divider: View
    private lateinit var signaturesTv: TextView
    private lateinit var pushLanguageChecker: RadioButtonView
    private lateinit var pushSection: LinearLayout
    private lateinit var progress: ProgressBar

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setData, because the observer writes to the lateinit views assigned
        // here.
        bindViews(view)
        setData()
    }

    companion object {
        /**
         * The given bundle becomes the fragment's arguments as is, including null.
         */
        fun newInstance(data: Bundle? = null) = SettingsFragment().apply {
            arguments = data
        }
    }

    /**
     * Called from the not-signed-in dialog; after returning, onResume runs checkStates so the Auth
     * state can show the signed-in sections.
     */
    fun makeEdsAuth() {
        AuthActivity.start(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 101: result of signing the NAO change with the PIN code
        if (requestCode == 101) {
            // Request code 101 is the one used when launching PinCodeActivity for a NaoXml state.
            // On success the signed XML comes back in the "xml" extra, and a null intent passes
            // null on.
            if (resultCode == RESULT_OK) {
                viewModel.signNaoChanges(data?.getStringExtra("xml"))
            } else {
                // On cancel or failure, re-reading the server value lets the NAO state reset the
                // services switch.
                viewModel.getNaoState("ALLOW_ARM_CON_SERVICE")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including after returning from the auth and PIN screens.
        viewModel.checkStates()
    }

    private fun bindViews(view: View) {
        mGovToolbar = view.findViewById(R.id.mGovToolbar)
        touchIdSwitch = view.findViewById(R.id.touchIdSwitch)
        noDisturbSwitch = view.findViewById(R.id.noDisturbSwitch)
        pushNotificationSwitch = view.findViewById(R.id.pushNotificationSwitch)
        smsSwitch = view.findViewById(R.id.smsSwitch)
        smsSurveySwitch = view.findViewById(R.id.smsSurveySwitch)
        notifyServicesSwitch = view.findViewById(R.id.notifyServicesSwitch)
        privacyPolicy = view.findViewById(R.id.privacyPolicy)
        languageRadioGroup = view.findViewById(R.id.languageRadioGroup)
        divider = view.findViewById(R.id.divider)
        signaturesTv = view.findViewById(R.id.signaturesTv)
        pushLanguageChecker = view.findViewById(R.id.pushLanguageChecker)
        progress = view.findViewById(R.id.progress_bar)
        pushSection = view.findViewById(R.id.push_lang_section)
        // Sets the push-language section's starting visibility before the push switch listener can
        // change it.
        checkPushLanguageVisibility()
        binding.servicesSwitch.enableQuestion(false)
        binding.servicesSwitch.setSwitchListener(object : SwitchLabelListener {
            override fun onSwitchStateListener(active: Boolean) {
                if (viewModel.isEdsAuthorized()) {
                    // A switch value of true is sent as "YES" and false as "NO". The answer
                    // arrives later as a NaoXml state.
                    viewModel.getNaoXml("ALLOW_ARM_CON_SERVICE", if (active) "YES" else "NO")
                } else {
                    // Revert the toggle until the user signs in with EDS
                    binding.servicesSwitch.setChecked(!active)
                    // The dialog offers EDS sign-in through makeEdsAuth, while cancel does nothing
                    // more than the revert above.
                    requireContext().showDialog {
                        setTitle(getString(R.string.attention_text))
                        setMessage(getString(R.string.electronic_storage_not_logged_message))
                        positiveButton(getString(R.string.button_eds_activate)) {
                            makeEdsAuth()
                        }
                        negativeButton(getString(R.string.button_cancel)) { }
                    }
                }
            }

        })
        noDisturbSwitch.enableQuestion(false)
        touchIdSwitch.enableQuestion(false)
        touchIdSwitch.setSwitchListener(object : SwitchLabelListener {
            override fun onSwitchStateListener(active: Boolean) {
                viewModel.setTouchIdState(!active)
            }

        })
        pushNotificationSwitch.enableQuestion(false)
        pushNotificationSwitch.setSwitchListener(object : SwitchLabelListener {
            override fun onSwitchStateListener(active: Boolean) {
                logger("switch_value", active.toString())
                // The section is shown exactly when pushState, the negation of active, is true,
                // which is the same rule checkPushLanguageVisibility applies.
                if (active) {
                    pushSection.visibility = View.GONE
                } else {
                    pushSection.visibility = View.VISIBLE
                }
                viewModel.pushState = !active
            }
        })
        smsSwitch.enableQuestion(false)
        smsSurveySwitch.enableQuestion(false)
        notifyServicesSwitch.enableQuestion(false)
        privacyPolicy.setOnClickListener {
            val bundle = Bundle().apply {
                putBoolean("from_profile", true)
                putString("SCREEN", "POLICY_AGREEMENT_VIEW")
            }
            // Opens the policy screen in ContainerActivity, using the SCREEN key to pick the
            // content and from_profile to mark where it was opened from.
            ContainerActivity.start(activity, bundle)
        }
        mGovToolbar.setTitle(getString(R.string.title_settings))
        mGovToolbar.setNavigationOnClickListener {
            (activity as BaseActivity).apply {
                finish()
                closeWithAnimation(this)
            }
        }
        languageRadioGroup.setOnCheckedChangeListener { radioGroup, checked ->
            when (checked) {
                R.id.kazLang -> setLanguage("kk")
                R.id.rusLang -> setLanguage("ru")
                R.id.engLang -> setLanguage("en")
            }
        }
        // Both results arrive later through liveData, as NAO and PushLanguage states, once setData
        // has attached the observer.
        viewModel.getNaoState("ALLOW_ARM_CON_SERVICE")
        viewModel.getPushLanguageService()
        // Push messages offer only Kazakh and Russian, so the listener below has no English
        // branch.
        pushLanguageChecker.removeEngSection()
        pushLanguageChecker.setOnCheckedChangeListener { _, checked ->
            when (checked) {
                R.id.kazLang -> setPushLanguage("kk")
                R.id.rusLang -> setPushLanguage("ru")
            }
        }
    }

    private fun setData() {
        // Preselects the app language from the default locale, e.g. a "ru" locale checks the
        // Russian option.
        languageRadioGroup.setLanguage(Locale.getDefault().language)
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed.
        viewModel.liveData.observe(viewLifecycleOwner, { state ->
            when (state) {
                is State.Auth -> {
                    logger("auth_settings", state.toString())
                    // A signed-out state also hides the push switch, and a later signed-in state
                    // shows it again.
                    if (state.exist) {
                        signaturesTv.visibility = View.VISIBLE
                        pushNotificationSwitch.visibility = View.VISIBLE
                        touchIdSwitch.visibility = View.VISIBLE
                        divider.visibility = View.VISIBLE
                        binding.ltServices.visibility = View.VISIBLE
                    } else {
                        signaturesTv.visibility = View.GONE
                        pushNotificationSwitch.visibility = View.GONE
                        touchIdSwitch.visibility = View.GONE
                        divider.visibility = View.GONE
                        binding.ltServices.visibility = View.GONE
                    }
                }
                is State.Push -> {
                    pushNotificationSwitch.setChecked(state.exist)
                }
                is State.TouchId -> {
                    touchIdSwitch.setChecked(state.exist)
                }
                is State.Error -> {
                    // Error type 1 resets the push language selector to the device locale. Any
                    // other type shows a toast with the state's message, or the generic text when
                    // the message is null.
                    if (state.type == 1)
                        pushLanguageChecker.setLanguage(Locale.getDefault().language)
                    else
                        showToast(state.error ?: getString(R.string.lk_error_message))
                }
                is State.HideLoading -> progress.visibility = View.GONE
                is State.ShowLoading -> progress.visibility = View.VISIBLE
                is State.PushLanguage -> {
                    pushLanguageChecker.setLanguage(state.language)
                }
                is State.NAO -> {
                    // The switch is checked exactly when the value is "NO"; any other string
                    // unchecks it.
                    binding.servicesSwitch.setChecked(state.language == "NO")
                }
                is State.NaoXml -> {
                    val bundle = Bundle().apply {
                        putString("SCREEN", "PIN_CODE_SIGN")
                        // The NAO XML is passed under the phone-change signing keys, with the flag
                        // set to true, so the PIN screen signs it and returns it in the "xml"
                        // extra.
                        putString("sign_xml_to_change_phone", state.xml)
                        putBoolean("sign_to_change_phone", true)
                    }
                    PinCodeActivity.start(
                        this,
                        null,
                        bundle,
                        requestCode = 101
                    )
                }
                else -> {}
            }
        })
    }

    private fun checkPushLanguageVisibility() {
        // The section shows only when both are true; e.g. signed in with pushState false keeps it
        // GONE.
        val isAuth = viewModel.isAuthorized()
        if (isAuth && viewModel.pushState)
            pushSection.visibility = View.VISIBLE
        else
            pushSection.visibility = View.GONE
    }

    private fun setLanguage(language: String) {
        // The switch runs 200 ms later on the calling thread's looper. If the fragment has no
        // activity by then, or its activity is not a BaseActivity, the safe cast makes it do
        // nothing.
        Handler().postDelayed({
            (activity as? BaseActivity)?.setLanguage(language)
        }, 200)
    }

    private fun setPushLanguage(language: String) {
        // The result or failure comes back as PushLanguage or Error type 1 states, which set the
        // selector again.
        viewModel.setLanguagePush(language)
    }
}
