/*
 * Runs the standard sign-in screen, where the user enters an IIN and a password, and turns the
 * view model's results into UI actions. onViewCreated first asks the view model to check for
 * fingerprint hardware, then binds the views, then subscribes to resultLiveData. A click on the
 * sign-in button stores the IIN and passes both inputs to login. A Profile result fills in the IIN
 * field. An Auth result starts the menu activity and, when a user is present, opens the
 * "STANDARD_AUTH" fragment with the extra data in a bundle.
 */
package kz.fenvomex.mgov.features.auth.presentation.standard

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.widgets.IINEditText
import kz.fenvomex.mgov.common.widgets.PasswordEditText
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.hideKeyboard
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.core.repository.user.ProfileData
import kz.fenvomex.mgov.features.auth.presentation.AuthActivity
import kz.fenvomex.mgov.features.auth.presentation.AuthFragment
import kz.fenvomex.mgov.features.auth.presentation.standard.StandardSignInViewModel.State

class StandardSignInFragment : AuthFragment(), Injectable {

    /**
     * Built lazily, so the injected viewModelFactory is read only on first use; reading it before
     * injection fails because the factory is lateinit.
     */
    private val signInViewModel: StandardSignInViewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        )[StandardSignInViewModel::class.java]
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var iinInput: IINEditText
    private lateinit var passwordInput: PasswordEditText
    private lateinit var signInButton: Button
    private var currentIin: String? = null
    private var closeButton: ImageButton? = null
    private var profileData: ProfileData? = null

    /**
     * Both dialog listeners start the menu activity. The deny listener also calls
     * showFingerPrintAuth(false) on the view model.
     */
    private val onClickListenerForAcceptButton = DialogInterface.OnClickListener { dialog, which ->
        startMenuActivity()
    }

    private val onClickListenerForDenyButton = DialogInterface.OnClickListener { _, _ ->
        startMenuActivity()
        signInViewModel.showFingerPrintAuth(false)
    }

    companion object {
        /**
         * data may be null; the fragment then has no arguments, and the Auth branch copies nothing
         * from them.
         */
        fun newInstance(data: Bundle? = null): StandardSignInFragment {
            val fragment = StandardSignInFragment()
            fragment.arguments = data
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_standard_sign_in, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The hardware check is skipped when the fragment has no context.
        context?.let { signInViewModel.checkForFingerprintHardware(it) }
        bindViews(view)
        // Must run after bindViews, because the Profile branch writes into iinInput, which is
        // lateinit.
        setData()
    }

    private fun bindViews(view: View) {
        iinInput = view.findViewById(R.id.IINEditTextStandart)
        passwordInput = view.findViewById(R.id.passwordEditTextStandart)
        signInButton = view.findViewById(R.id.signInButtonStandart)

        signInButton.setOnClickListener {
            // The IIN is kept in currentIin so a later Profile result can replace it with the
            // stored profile's IIN.
            currentIin = iinInput.getText()
            signInViewModel.login(currentIin, passwordInput.getText())
        }
    }

    private fun setData() {
        // Observing with viewLifecycleOwner ties the subscription to the view, so it ends when the
        // view is destroyed.
        signInViewModel.resultLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is State.ShowLoading -> {
                    showProgress()
                }
                is State.HideLoading -> {
                    dismissProgress()
                }
                is State.Error -> {
                    showToast(it.error)
                }
                is State.ErrorIin -> {
                    showToast(it.error)
                }
                is State.ErrorPassword -> {
                    showToast(it.error)
                }
                is State.Profile -> {
                    // A Profile state with a null profileData changes nothing, so any earlier
                    // profile and IIN stay as they were.
                    it.profileData?.let { profileData: ProfileData ->
                        this.profileData = profileData
                        currentIin = profileData.iin
                        iinInput.setText(currentIin)
                    }
                }
                is State.Auth -> {
                    // The menu activity starts whether or not user is null; the next fragment is
                    // shown only when user is present.
                    startMenuActivity()

                    if (it.user != null) {
                        val bundle = Bundle()
                        // The arguments are copied first, so the three keys put next replace any
                        // entries with the same names. For example, an incoming "sso" is
                        // overwritten by it.sso.
                        arguments?.let { bundle.putAll(it) }
                        bundle.putString("sso", it.sso)
                        bundle.putString("password", it.signPassword)
                        bundle.putParcelable("user_data", it.user)
                        (activity as AuthActivity).showFragment("STANDARD_AUTH", bundle, "STANDARD_AUTH")
                    }
                }
                is State.UpdateCitizen -> {
                }
            }
        }
    }

    /**
     * Builds a bundle with the same keys as the Auth branch, then hides the keyboard and closes
     * the activity with an animation.
     */
    private fun openPinCodeScreen(result: State.Auth) {
        val bundle = Bundle()
        arguments?.let { bundle.putAll(it) }
        bundle.putString("sso", result.sso)
        bundle.putString("password", result.signPassword)
        bundle.putParcelable("user_data", result.user)
        val activity = activity as AuthActivity
        activity.hideKeyboard()
        activity.closeWithAnimation()
    }

    private fun showFingerprintAuth(){
    }
}
