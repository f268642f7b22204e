/*
 * Hosts a set of screens in one container. onCreate builds one fragment per screen name into a
 * map, all from the launching intent's extras, then shows the one named by the "SCREEN" extra.
 * Later switches go through showFragment, which replaces the container content and, when given a
 * tag, pushes the change onto the back stack that onBackPressed pops. Callers launch the activity
 * through the companion start methods, which set a slide-in transition, while closeWithAnimation
 * sets the reverse slide on leaving. The map holds the same fragment instances for the activity's
 * lifetime, so showing a screen again reuses its instance with new arguments.
 */
package kz.fenvomex.mgov.features.eds.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import javax.inject.Inject

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.core.extensions.hideKeyboard
import kz.fenvomex.mgov.features.eds.presentation.eds_creation.EdsIdentificationFragment
import kz.fenvomex.mgov.features.eds.presentation.eds_creation.EdsRequestDataFillFragment
import kz.fenvomex.mgov.features.eds.presentation.eds_creation.EdsRequestFragment
import kz.fenvomex.mgov.features.eds.presentation.eds_creation.EdsRequestInfoFragment
import kz.fenvomex.mgov.features.eds.presentation.eds_creation.EdsRequestOtpFragment
import kz.fenvomex.mgov.features.eds.presentation.my_eds.CertificateInfoFragment
import kz.fenvomex.mgov.features.eds.presentation.my_eds.EdsInfoFragment
import kz.fenvomex.mgov.features.eds.presentation.my_eds.EdsPasswordChangeFragment
import kz.fenvomex.mgov.features.eds.presentation.my_eds.EdsReissueDataFillFragment
import kz.fenvomex.mgov.features.eds.presentation.my_eds.EdsReissueInfoFragment

class EdsActivity : BaseActivity(), HasAndroidInjector {

    /**
     * Filled by injection; androidInjector hands it out so fragments hosted here can be injected
     * from this activity's component.
     */
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>
    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    /**
     * Maps screen names, as passed in "SCREEN" or to showFragment, to their fragments; a name
     * missing from the map shows nothing.
     */
    private val fragmentsHashMap: HashMap<String, Fragment?> = HashMap()

    private lateinit var edsCreationContainer: FrameLayout

    companion object {
        
        /**
         * Forwards the bundle as extras; a null context returns without starting anything. The
         * context must be an Activity, since each cast throws otherwise, and with a request code
         * the result comes back to that activity's onActivityResult.
         */
        fun start(context: Context?, bundle: Bundle? = null, requestCode: Int? = null) {
            val intent = Intent(context ?: return, EdsActivity::class.java).apply {
                bundle?.let {
                    this.putExtras(it)
                }
            }

            if (requestCode != null) {
                (context as Activity).startActivityForResult(intent, requestCode)
            } else {
                (context as Activity).startActivity(intent)
            }

            (context as Activity).overridePendingTransition(
                R.anim.enter_from_right,
                R.anim.exit_to_left
            )
        }

        /**
         * The fragment itself starts the intent, so a result for requestCode is delivered to the
         * fragment's onActivityResult; the transition is set on its host activity.
         */
        fun start(fragment: Fragment?, bundle: Bundle? = null, requestCode: Int? = null) {
            val intent = Intent(fragment?.context, EdsActivity::class.java).apply {
                bundle?.let {
                    putExtras(it)
                }
            }

            if (requestCode != null) {
                fragment?.startActivityForResult(intent, requestCode)
            } else {
                fragment?.startActivity(intent)
            }

            fragment?.activity?.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The screen to open comes from the "SCREEN" extra; without it the value is null and
        // showFragment leaves the container empty.
        val screen = if (intent.hasExtra("SCREEN")) {
            intent.getStringExtra("SCREEN")
        } else {
            if (intent.extras?.containsKey("SCREEN") == true) {
                intent.getStringExtra("SCREEN")
            } else {
                null
            }
        }

        setContentView(R.layout.activity_eds_creation)
        edsCreationContainer = findViewById(R.id.edsCreationContainer)
        // Every fragment gets the same launch extras here; showFragment later replaces its
        // arguments with the bundle it is given.
        fragmentsHashMap.put("EDS_REQUEST_VIEW", EdsRequestFragment.newInstance(intent.extras))
        fragmentsHashMap.put("EDS_REQUEST_OTP_VIEW", EdsRequestOtpFragment.newInstance(intent.extras))

        fragmentsHashMap.put("EDS_REQUEST_DATA_FILL_VIEW", EdsRequestDataFillFragment.newInstance(intent.extras))
        fragmentsHashMap.put("EDS_REQUEST_INFO_VIEW", EdsRequestInfoFragment.newInstance(intent.extras))
        fragmentsHashMap.put("EDS_REISSUE_INFO_VIEW", EdsReissueInfoFragment.newInstance(intent.extras))
        fragmentsHashMap.put("EDS_REISSUE_DATA_FILL_VIEW", EdsReissueDataFillFragment.newInstance(intent.extras))
        fragmentsHashMap.put("EDS__INFO_VIEW", EdsInfoFragment.newInstance(intent.extras))
        fragmentsHashMap.put("EDS__INFO_VIEW", EdsInfoFragment.newInstance(intent.extras))
        fragmentsHashMap.put("EDS_CHANGE_PASSWORD_VIEW", EdsPasswordChangeFragment.newInstance(intent.extras))
        fragmentsHashMap.put("CERTIFICATE_INFO_VIEW", CertificateInfoFragment.newInstance(intent.extras))
        fragmentsHashMap.put("EDS_IDENTIFICATION_VIEW", EdsIdentificationFragment.newInstance(intent.extras))

        // The first screen is shown without a tag, so it is not on the back stack and a back press
        // from it closes the activity.
        showFragment(screen, intent.extras)
    }

    override fun onBackPressed() {
        // A back press with the keyboard open only hides the keyboard; the screen stays.
        if (isKeyBoardVisible()) {
            hideKeyboard(this)
        } else {
            // With entries on the back stack, the current fragment is removed and the last tagged
            // transaction is popped, which brings back the fragment it replaced;
            // popBackStackImmediate finishes before returning.
            if (this.supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.findFragmentById(R.id.edsCreationContainer)?.let {
                    supportFragmentManager
                        .beginTransaction()
                        .remove(it)
                        .commit()
                }
                supportFragmentManager.popBackStackImmediate()

            } else {
                // Nothing left to pop, so the activity finishes through the default handling and
                // the slide-out transition is set.
                super.onBackPressed()
                closeWithAnimation()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        closeWithAnimation()
    }

    fun openWithAnimation() {
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
    }

    fun closeWithAnimation() {
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
    }

    /**
     * Shows the fragment mapped to screen with data as its arguments, replacing whatever is in the
     * container; an unknown or null screen does nothing. A non-empty tag adds the change to the
     * back stack under that tag, and remove also drops the fragment now in the container. Commits
     * allow state loss, so a call after state is saved is not rejected but may be lost on restore.
     */
    fun showFragment(screen: String?, data: Bundle?, tag: String? = null, remove: Boolean = false) {
        fragmentsHashMap[screen]?.let {
            it.arguments = data
            val transaction = supportFragmentManager.beginTransaction().replace(
                R.id.edsCreationContainer,
                it,
                tag
            )

            if (!tag.isNullOrEmpty()) {
                transaction.addToBackStack(tag)
            }

            if (remove) {
                // current joins this transaction's removals only when it differs from the incoming
                // fragment, since removing the incoming one would undo the replace.
                supportFragmentManager.findFragmentById(R.id.edsCreationContainer)?.let { current ->
                    if (current !== it) {
                        transaction.remove(current)
                    }
                    this.supportFragmentManager.beginTransaction().remove(current).commitAllowingStateLoss()
                }
            }
            transaction.commitAllowingStateLoss()
        }
    }

    // The keyboard counts as shown when it hides more than 15% of the root view's height
    private fun isKeyBoardVisible(): Boolean {
        val r = Rect()
        val activityRoot: FrameLayout = edsCreationContainer
        activityRoot.getWindowVisibleDisplayFrame(r)
        val screenHeight = activityRoot.rootView.height

        // keypadHeight is the part of the root view below the visible frame: for a root 2000 px
        // tall, a frame bottom at 1200 gives 800 > 300 and counts as open, while 1900 gives 100
        // and does not.
        val keypadHeight: Int = screenHeight - r.bottom
        return keypadHeight > screenHeight * 0.15
    }
}
