/*
 * Hosts the sign-in screens, showing one fragment at a time in the authContainer view, chosen by a
 * string screen key. onCreate takes the last login screen from the view model unless the launching
 * intent carries a SCREEN extra. It hands the PIN screens to a separate activity, then registers
 * one fragment per key and shows the chosen one. Fragments and the bottom sheet switch screens by
 * calling showFragment with another key. The companion start functions launch this activity with a
 * slide-up animation, and either forward a result or request one, marking the request with a
 * user_need_auth flag.
 */
package kz.fenvomex.mgov.features.auth.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.core.extensions.hideKeyboard
import kz.fenvomex.mgov.core.extensions.openWithSlideUpAnimation
import kz.fenvomex.mgov.features.auth.presentation.esign.ESignEnterNewFragment
import kz.fenvomex.mgov.features.auth.presentation.info.AuthInfoFragment
import kz.fenvomex.mgov.features.auth.presentation.localization.LanguageChooserFragment
import kz.fenvomex.mgov.features.auth.presentation.pin.PinCodeActivity
import kz.fenvomex.mgov.features.auth.presentation.registration_in_lk.RegistrationLkActivity
import kz.fenvomex.mgov.features.auth.presentation.standard.StandardSignInFragment
import kz.fenvomex.mgov.features.auth.presentation.temp.OtpFragment
import kz.fenvomex.mgov.features.auth.presentation.temp.TempPasswordEnterFragment

/**
 * Implements HasAndroidInjector so Dagger can inject the fragments hosted here through
 * dispatchingAndroidInjector.
 */
class AuthActivity : BaseActivity(), HasAndroidInjector {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built lazily so the factory is read on first use rather than at construction, when the
     * lateinit field is not yet set.
     */
    private val viewModel: AuthViewModel by lazy {
        ViewModelProvider(
            this@AuthActivity,
            viewModelFactory
        ).get(AuthViewModel::class.java)
    }

    /**
     * Maps screen keys to fragment instances. It is filled in onCreate, so showFragment does
     * nothing for a key before then or for any key not added there.
     */
    private val fragmentsHashMap: HashMap<String, Fragment> = HashMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var activeScreen = viewModel.getLastLoginScreen()
        // An explicit SCREEN extra wins over the stored screen. A present but null value becomes
        // an empty string, which matches no registered fragment.
        if (intent.hasExtra("SCREEN") ||
            intent.extras?.containsKey("SCREEN") == true
        ) {
            activeScreen = intent.getStringExtra("SCREEN") ?: ""
        }
        // PIN screens are not fragments here. openPinActivity finishes this activity, yet the rest
        // of onCreate still runs, and showFragment then finds no entry for these keys.
        if (activeScreen == "PIN_CODE_SIGN" ||
            activeScreen == "PIN_CODE_VIEW" ||
            activeScreen == "PIN_CODE_CREATE_VIEW"
        ) {
            openPinActivity(intent.extras)
        }
        setContentView(R.layout.activity_auth)
        // Every fragment first gets the launch extras. showFragment later replaces them with
        // whatever bundle it is given.
        fragmentsHashMap["AUTH_CONTAINER_VIEW"] =
            AuthContainerFragment.newInstance(intent.extras)
        fragmentsHashMap["OTP_AUTH"] = OtpFragment.newInstance(intent.extras)
        fragmentsHashMap["AUTH_TEMP_PASSWORD"] = TempPasswordEnterFragment.newInstance(intent.extras)
        fragmentsHashMap["STANDARD_AUTH"] =
            StandardSignInFragment.newInstance(intent.extras)
        fragmentsHashMap["AUTH_INFO_VIEW"] =
            AuthInfoFragment.newInstance(intent.extras)
        fragmentsHashMap["LANGUAGE_CHOOSER"] =
            LanguageChooserFragment.newInstance(intent.extras)
        fragmentsHashMap["SET_KEYS"] =
            ESignEnterNewFragment.newInstance(intent.extras)
        // No tag is passed, so the first screen is not on the back stack, and back from it leaves
        // the activity.
        showFragment(activeScreen, intent.extras)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results arrive at the activity, so they are passed on to the fragment now in the
        // container. If no fragment is there, the result goes nowhere.
        supportFragmentManager.findFragmentById(R.id.authContainer)
            ?.onActivityResult(requestCode, resultCode, data)
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }

    override fun onBackPressed() {
        // Screens shown with a tag are popped one by one before back closes the activity with the
        // slide-down transition.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            super.onBackPressed()
            closeWithAnimation()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        closeWithAnimation()
    }

    /**
     * FLAG_ACTIVITY_FORWARD_RESULT makes PinCodeActivity deliver its result to whoever started
     * this activity, which is why this one can finish right away.
     */
    fun openPinActivity(data: Bundle? = null) {
        PinCodeActivity.start(
            context = this,
            bundle = data,
            flag = Intent.FLAG_ACTIVITY_FORWARD_RESULT
        )
        finish()
        openWithSlideUpAnimation()
    }

    /**
     * Unlike openPinActivity, this keeps the activity alive, so returning from registration lands
     * back on the current screen.
     */
    fun openRegistrationInLk(data: Bundle? = null) {
        RegistrationLkActivity.start(
            context = this,
            bundle = data
        )
        openWithSlideUpAnimation()
    }

    fun openWithAnimation() {
        overridePendingTransition(R.anim.slide_up, R.anim.stay)
    }

    fun closeWithAnimation() {
        overridePendingTransition(R.anim.stay, R.anim.slide_down)
    }

    fun showFragment(
        screen: String,
        data: Bundle? = null,
        tag: String? = null
    ) {
        // Unknown keys are ignored. The same fragment instance is reused on each call, and its
        // arguments are replaced by data, null included.
        fragmentsHashMap[screen]?.let { fragment ->
            fragment.arguments = data
            val transaction =
                supportFragmentManager.beginTransaction()
                    .replace(R.id.authContainer, fragment, null)
            // Only tagged calls go on the back stack, which lets onBackPressed return to the
            // previous screen.
            if (!tag.isNullOrEmpty()) {
                transaction.addToBackStack(tag)
            }
            // Allowing state loss lets a switch requested after the state is saved, such as from a
            // dialog tap or a result callback, go through instead of throwing.
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * The sheet receives the current screen under SCREEN, so it can skip re-showing that screen or
     * switch to option-list mode.
     */
    fun showBottomDialogFragment(currentScreen: String) {
        hideKeyboard()
        val bundle = Bundle()
        bundle.putString("SCREEN", currentScreen)
        val bottomSheetFragment = AuthBottomSheetFragment.newInstance(bundle)
        bottomSheetFragment.show(supportFragmentManager, "bottom_sheet")
    }

    companion object {
        /**
         * A null context returns without launching. With a launcher, the result goes through it
         * and requestCode is ignored. Otherwise a requestCode switches to startActivityForResult
         * and adds user_need_auth, which is also written into the caller's own data bundle.
         */
        fun start(
            context: Context?,
            data: Bundle? = null,
            requestCode: Int? = null,
            flags: Int? = null,
            resultLauncher: ActivityResultLauncher<Intent>? = null
        ) {
            val intent = Intent(context ?: return, AuthActivity::class.java)
            data?.let { intent.putExtras(it) }
            flags?.let { intent.flags = it }
            // launch returns Unit, so the branch after ?: runs only when resultLauncher is null.
            resultLauncher?.launch(intent)
                ?: if (requestCode == null) {
                        (context as Activity).startActivity(intent)
                    } else {
                        val bundle = (data ?: Bundle()).apply {
                            putBoolean("user_need_auth", true)
                        }
                        intent.putExtras(bundle)
                        (context as Activity).startActivityForResult(intent, requestCode)
                    }
            (context as Activity).overridePendingTransition(R.anim.slide_up, R.anim.stay)
        }

        /**
         * With a requestCode, the fragment itself starts the activity, so the fragment's own
         * onActivityResult receives the result. Without one, the host activity starts it.
         */
        fun start(fragment: Fragment, data: Bundle? = null, requestCode: Int? = null, flag: Int? = null) {
            Intent(fragment.activity, AuthActivity::class.java).apply {
                data?.let { this.putExtras(it) }
                flag?.let { this.flags = it }
                requestCode?.let {
                    val bundle = (data ?: Bundle()).apply {
                        putBoolean("user_need_auth", true)
                    }
                    this.putExtras(bundle)
                    fragment.startActivityForResult(this, requestCode)
                } ?: (fragment.activity as Activity).startActivity(this)
                fragment.activity?.overridePendingTransition(
                    R.anim.slide_up,
                    R.anim.stay
                )
            }
        }

        /**
         * Always forwards the result to this activity's own caller and always sets user_need_auth,
         * which also changes data when a bundle is given.
         */
        fun start(context: Context?, data: Bundle? = null) {
            val intent = Intent(context ?: return, AuthActivity::class.java)
            data?.let { intent.putExtras(it) }
            intent.flags = Intent.FLAG_ACTIVITY_FORWARD_RESULT
            val bundle = (data ?: Bundle()).apply {
                putBoolean("user_need_auth", true)
            }
            intent.putExtras(bundle)
            (context as Activity).apply {
                startActivity(intent)
                overridePendingTransition(R.anim.slide_up, R.anim.stay)
            }
        }
    }
}
