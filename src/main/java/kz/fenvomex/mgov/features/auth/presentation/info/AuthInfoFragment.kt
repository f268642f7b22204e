/*
 * Runs the screen that offers touch-id sign-in after login. User data arrives through the fragment
 * arguments and fills the welcome name once the views are bound. The use-touch-id button records
 * the choice in the view model and opens a BiometricPrompt. A successful scan calls
 * loginWithFingerprint, whose LoginWithFingerPrint state leads to startMenuActivity. The not-now
 * link records the refusal and goes straight to the menu.
 */
package kz.fenvomex.mgov.features.auth.presentation.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.common.widgets.ButtonView
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.closeWithSlideDownAnimation
import kz.fenvomex.mgov.core.repository.user.ProfileData
import kz.fenvomex.mgov.features.auth.presentation.AuthFragment
import kz.fenvomex.mgov.features.menu.presentation.MenuActivity

class AuthInfoFragment : AuthFragment(), Injectable {

    @Inject
    lateinit var viewModelFactory : ViewModelProvider.Factory

    /**
     * The view model is created lazily, so it must not be read before injection has set
     * viewModelFactory. It is scoped to the host activity, so other fragments of that activity
     * share this instance.
     */
    private val viewModel: AuthInfoViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            viewModelFactory
        ).get(AuthInfoViewModel::class.java)
    }

    private var userData: ProfileData? = null

    private lateinit var notNowText: TextView
    private lateinit var welcomeName: TextView
    private lateinit var useTouchIdButton: ButtonView


    /**
     * Overriding setArguments reads user_data as soon as arguments are assigned. A null bundle
     * leaves userData null, and the welcome name then keeps its layout text.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        args?.let {
            userData = it.getParcelable("user_data")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_auth_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        setData()
    }

    /**
     * The cast throws if the host is not a BaseActivity. Finishing the host after starting the
     * menu keeps back navigation from returning to this screen.
     */
    override fun startMenuActivity() {
        with(activity as BaseActivity) {
            MenuActivity.start(this)
            finish()
            closeWithSlideDownAnimation()
        }
    }

    private fun bindViews(view: View) {
        notNowText = view.findViewById(R.id.notNowText)
        useTouchIdButton = view.findViewById(R.id.useTouchIdButton)
        welcomeName = view.findViewById(R.id.welcomeName)

        useTouchIdButton.setOnClickListener {
            // The choice is recorded before the prompt appears, so it stays true even if the user
            // then cancels the scan.
            viewModel.touchIdState(true)
            showFingerprintAuth()
        }

        notNowText.setOnClickListener {
            viewModel.touchIdState(false)
            startMenuActivity()
        }
    }

    private fun setData() {
        userData?.let {
            setProfileData(it)
        }

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed.
        // LiveData hands a newly attached observer the latest state at once, so a state left over
        // from an earlier view is acted on again.
        viewModel.liveData.observe(viewLifecycleOwner, { state ->
            when (state) {
                is AuthInfoViewModel.State.ShowLoading -> showProgress()
                is AuthInfoViewModel.State.HideLoading -> dismissProgress()
                is AuthInfoViewModel.State.LoginWithFingerPrint -> startMenuActivity()
                is AuthInfoViewModel.State.Error -> {
                    Toast.makeText(activity, state.error, Toast.LENGTH_LONG).show()
                }
            }
        })
    }

    private fun setProfileData(profileData: ProfileData) {
        // For example, a firstname of "A" and a lastname of "B" produce "A B!".
        welcomeName.text = "${profileData.firstname} ${profileData.lastname}!"
    }

    private fun showFingerprintAuth() {
        // setNegativeButtonText is required here because device-credential fallback is not
        // enabled, and build() throws without it.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.app_name))
            .setDescription(getString(R.string.use_touch_id_to_enter))
            .setNegativeButtonText(getString(R.string.cancel))
            .build()

        val authenticationCallback = object : BiometricPrompt.AuthenticationCallback() {
            // Errors and failed matches only call super, so the user stays on this screen with no
            // message. onAuthenticationFailed fires for each rejected finger while the prompt
            // stays open.
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                viewModel.loginWithFingerprint()
            }

            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
            }
        }

        // With the main executor, the callbacks, and so loginWithFingerprint, run on the main
        // thread.
        val executor = ContextCompat.getMainExecutor(requireContext())
        val mainBiometricPrompt = BiometricPrompt(
            this,
            executor,
            authenticationCallback
        )
        mainBiometricPrompt.authenticate(promptInfo)
    }

    companion object {
        /**
         * The factory assigns the bundle through the overridden setArguments, which also sets
         * userData.
         */
        fun newInstance(data: Bundle? = null) : AuthInfoFragment {
            val fragment = AuthInfoFragment()
            fragment.arguments = data
            return fragment
        }
    }
}
