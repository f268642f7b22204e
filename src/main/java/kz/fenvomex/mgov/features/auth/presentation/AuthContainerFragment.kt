/*
 * Runs the entry screen of the auth flow. It wires a continue button and an exit button, and it
 * watches AuthViewModel state to decide between opening the menu and just closing. The continue
 * button checks the remote flag "regular_login_enabled": when true it shows the auth-method
 * dialog, otherwise it starts FaceIdContainerActivity on the registration screen. The exit and
 * state handlers cast the host to AuthActivity, so this fragment must be hosted by AuthActivity.
 * onViewCreated runs bindViews and then setData in one pass, so fromLanguage is read before any
 * click can reach the exit handler.
 */
package kz.fenvomex.mgov.features.auth.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import kotlinx.coroutines.Job
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.navigator.NavigationAnimation
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.core.RemoteConfig
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.features.auth.presentation.choose_auth.DialogForAuth
import kz.fenvomex.mgov.features.auth.presentation.esign.ESignViewModel
import kz.fenvomex.mgov.features.digital_id.presentation.FaceIdContainerActivity
import kz.fenvomex.mgov.features.menu.presentation.MenuActivity

class AuthContainerFragment : BaseFragment(), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Built lazily and scoped to this fragment, so viewModelFactory must be injected before the
     * first access, or the lateinit read throws.
     */
    private val viewModel: AuthViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[AuthViewModel::class.java]
    }
    private val signInViewModel: ESignViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[ESignViewModel::class.java]
    }
    private lateinit var signInButton: Button

    private lateinit var exitButton: ImageView;
    private var job: Job? = null
    private val DELAY_TIME_MS = 500L
    /**
     * Taken from the "from_localization" argument in setData. When true, exit opens the menu and
     * clears the task instead of only finishing.
     */
    private var fromLanguage = false

    var value: String? = RemoteConfig.getString("iin_login_enabled_android")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.new_fragment_auth_container, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        setData()
    }

    /**
     * Needs a view inflated from new_fragment_auth_container, because both ids are looked up
     * without null checks.
     */
    fun bindViews(view: View) {
        signInButton = view.findViewById(R.id.continueButton)
        signInButton.setOnClickListener {

            // The flag is read on every click, not cached, so a changed remote value takes effect
            // on the next tap.
            if (RemoteConfig.getBoolean("regular_login_enabled")) {
                DialogForAuth.createAuthDialogInFragment(view.context, this)
            } else {
                openRegistration(true)
            }
        }
        exitButton = view.findViewById(R.id.exitButton)
        exitButton.setOnClickListener() {
            if (fromLanguage) {
                // The menu is started before finishAffinity closes this activity and those below
                // it in the task, so the user lands on the menu and not on an empty task.
                MenuActivity.start(view.context)
                (activity as AuthActivity).finishAffinity();
                (activity as AuthActivity).closeWithAnimation()
            } else {
                (activity as AuthActivity).finish()
                (activity as AuthActivity).closeWithAnimation()
            }
        }
    }

    /**
     * The only call shown passes true. The bundle keys are what FaceIdContainerActivity receives
     * to pick its first screen.
     */
    private fun openRegistration(isRegister: Boolean) {
        val data = Bundle()
        data.putString(
            "SCREEN",
            "DIGITAL_ID_REGISTRATION_PART_1"
        )
        data.putBoolean("is_register", isRegister)
        FaceIdContainerActivity.start(this, data, animationType = NavigationAnimation.SLIDE)
    }

    private fun setData() {
        fromLanguage = arguments?.getBoolean("from_localization") ?: false
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed. It
        // reacts only after checkFirstLaunch posts a state on this fragment's AuthViewModel.
        viewModel.liveData.observe(viewLifecycleOwner) { state ->
            when (state) {

                // FirstLaunch takes the same route as exit after localization: open the menu, then
                // clear the task.
                AuthViewModel.State.FirstLaunch -> run {
                    MenuActivity.start(requireContext())
                    (activity as AuthActivity).finishAffinity()
                    (activity as AuthActivity).closeWithAnimation()
                }
                AuthViewModel.State.SecondLaunch -> run {
                    (activity as AuthActivity).finish()
                    (activity as AuthActivity).closeWithAnimation()
                }
            }
        }
    }

    companion object {

        /**
         * A null bundle leaves arguments empty, so fromLanguage falls back to false.
         */
        fun newInstance(data: Bundle? = null): AuthContainerFragment {
            return AuthContainerFragment().apply {
                arguments = data
            }
        }
    }
}
