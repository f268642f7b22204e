/*
 * Hosts one fragment per launch. start builds an intent carrying the caller's bundle, optional
 * flags and the chosen NavigationAnimation, launches it by result launcher, request code or plain
 * start, and plays the opening transition. onCreate then asks FragmentNavigator to open the screen
 * named by the "SCREEN" extra, passing all extras along. The "animation" extra written by start is
 * read back in onBackPressed to pick the matching closing transition, and LEAVE_SERVICE_REQUEST
 * results are handed to the hosted fragment.
 */
package kz.fenvomex.mgov.common.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.navigator.FragmentNavigator
import kz.fenvomex.mgov.common.navigator.NavigationAnimation
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.core.extensions.closeWithAnimation
import kz.fenvomex.mgov.core.extensions.closeWithSlideDownAnimation
import kz.fenvomex.mgov.core.extensions.openWithAnimation
import kz.fenvomex.mgov.core.extensions.openWithSlideUpAnimation
import kz.fenvomex.mgov.core.utils.RequestsConstants
import kz.fenvomex.mgov.features.service_catalog.presentation.SubServiceContainerFragment
import kz.fenvomex.mgov.features.service_catalog.presentation.search.ServiceSearchFragment

class ContainerActivity : BaseActivity(), HasAndroidInjector {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)

        // A missing "SCREEN" extra is passed on as an empty name. The fragment open itself uses no
        // animation, and "with_delay" defaults to false.
        val screen = intent.getStringExtra("SCREEN")
        val withDelay = intent.getBooleanExtra("with_delay", false)
        FragmentNavigator.openFragment(this, screen ?: "", intent.extras, animation = NavigationAnimation.NONE, withDelay = withDelay)

    }

    /**
     * Forwards LEAVE_SERVICE_REQUEST results to whichever fragment is in base_container; only the two
     * fragment types below handle it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Looked up before the checks; if it is null or any other type, the result is dropped.
        val fragment: Fragment? =
            supportFragmentManager.findFragmentById(R.id.base_container)

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RequestsConstants.LEAVE_SERVICE_REQUEST) {
                // An OK result for it must carry "result_service_code"; without it the !! throws.
                val value = data?.getStringExtra("result_service_code")!!

                if (fragment is SubServiceContainerFragment) {
                    fragment.openProblemBottomSheet(value)
                } else if (fragment is ServiceSearchFragment) {
                    fragment.openProblemBottomSheet(value)
                }
            }
        }
    }

    /**
     * Supplies the injected dispatcher, so fragments hosted here can be injected through
     * HasAndroidInjector.
     */
    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    override fun onBackPressed() {
        super.onBackPressed()
        // The closing transition mirrors the "animation" extra set by start. With no extra it
        // falls back to SLIDE, and any other value plays none.
        val currentAnimation =
            intent.getSerializableExtra("animation") ?: NavigationAnimation.SLIDE
        when (currentAnimation) {
            NavigationAnimation.SLIDE -> {
                closeWithAnimation()
            }

            NavigationAnimation.SLIDE_UP -> {
                closeWithSlideDownAnimation()
            }

            NavigationAnimation.NONE -> {}
        }

    }

    companion object {

        /**
         * Only an Activity context launches anything. A null context returns at once, and any
         * other context builds the intent, then returns without starting it. A result launcher
         * takes priority over requestCode, and requestCode over a plain start.
         */
        fun start(context: Context?, bundle: Bundle? = null, requestCode: Int? = null, animationType: NavigationAnimation = NavigationAnimation.SLIDE, flag: Int? = null, resultLauncher: ActivityResultLauncher<Intent>? = null) {
            val intent = Intent(context ?: return, ContainerActivity::class.java)

            // Read back by onBackPressed. putExtras below runs after this, so an "animation" key
            // in bundle overrides it for closing, while the opening transition still follows
            // animationType.
            intent.putExtra("animation", animationType)

            if (bundle != null) {
                intent.putExtras(bundle)
            }

            if (flag != null) {
                // Assignment replaces every flag on the intent rather than adding to them.
                intent.flags = flag
            }

            if (context is Activity) {
                if (resultLauncher != null) {
                    resultLauncher.launch(intent)
                } else {
                    if (requestCode == null) {
                        context.startActivity(intent)
                    } else {
                        context.startActivityForResult(intent, requestCode)
                    }
                }

                when (animationType) {
                    NavigationAnimation.SLIDE -> {
                        context.openWithAnimation()
                    }

                    NavigationAnimation.SLIDE_UP -> {
                        context.openWithSlideUpAnimation()
                    }

                    NavigationAnimation.NONE -> {}
                }

            }
        }

        /**
         * A null fragment, or one without an activity, starts nothing, even with a resultLauncher.
         */
        fun start(fragment: Fragment?, bundle: Bundle? = null, requestCode: Int? = null, animationType: NavigationAnimation = NavigationAnimation.SLIDE, flag: Int? = null, resultLauncher: ActivityResultLauncher<Intent>? = null) {
            // Uses the same launch order as the Context overload, but starts from the fragment, so
            // request-code results are delivered to that fragment.
            val intent = Intent(fragment?.activity ?: return, ContainerActivity::class.java)

            intent.putExtra("animation", animationType)

            if (bundle != null) {
                intent.putExtras(bundle)
            }

            if (flag != null) {
                intent.flags = flag
            }

            if (resultLauncher != null) {
                resultLauncher.launch(intent)
            } else {
                if (requestCode == null)
                    fragment?.startActivity(intent)
                else
                    fragment?.startActivityForResult(intent, requestCode)
            }

            when (animationType) {
                NavigationAnimation.SLIDE -> {
                    fragment?.activity?.openWithAnimation()
                }

                NavigationAnimation.SLIDE_UP -> {
                    fragment?.activity?.openWithSlideUpAnimation()
                }

                NavigationAnimation.NONE -> {}
            }

        }
    }
}
