/*
 * Hosts a fragment-based screen picked by the caller. The static `start` puts the caller's bundle
 * into an intent and launches from the calling Activity, either for a result or plainly, then runs
 * the slide-up helper on the caller. `onCreate` reads the "SCREEN" and "with_delay" extras and has
 * FragmentNavigator open that screen, passing it all extras. The Dagger injector is exposed so
 * fragments attached here can be injected.
 */
package kz.fenvomex.mgov.features.auth.presentation.registration_in_lk

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import javax.inject.Inject

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.navigator.FragmentNavigator
import kz.fenvomex.mgov.common.navigator.NavigationAnimation
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.core.extensions.openWithSlideUpAnimation

class RegistrationLkActivity : BaseActivity(), HasAndroidInjector {

    /**
     * Returned by androidInjector, so Dagger Android can inject fragments hosted by this activity.
     */
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    companion object {
        fun start(
            context: Context,
            bundle: Bundle? = null,
            requestCode: Int? = null,
            isLogout: Boolean = false
        ) {
            val intent = Intent(context, RegistrationLkActivity::class.java)

            // The bundle must carry "SCREEN" for onCreate to choose a fragment; with no bundle the
            // navigator receives an empty name.
            if (bundle != null) {
                intent.putExtras(bundle)
            }

            // A non-null requestCode sends the result back to the caller's onActivityResult; null
            // starts without one.
            if (requestCode != null) {
                (context as Activity).startActivityForResult(intent, requestCode)
            } else {
                (context as Activity).startActivity(intent)
            }

            context.openWithSlideUpAnimation()
        }
    }

    /**
     * New screen slides up while the one beneath stays put; overridePendingTransition only takes
     * effect right after startActivity or finish.
     */
    fun openWithAnimation() {
        overridePendingTransition(R.anim.slide_up, R.anim.stay)
    }

    /**
     * Reverse of openWithAnimation: the screen below stays and this one slides down.
     */
    fun closeWithAnimation() {
        overridePendingTransition(
            R.anim.stay,
            R.anim.slide_down
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_registration_lk)

        val screen = intent.getStringExtra("SCREEN")
        // Defaults to false when the extra is absent.
        val withDelay = intent.getBooleanExtra("with_delay", false)
        // Forwards every extra, including "SCREEN", so the opened fragment sees the same
        // arguments.
        FragmentNavigator.openFragment(
            this,
            screen.orEmpty(),
            intent.extras,
            animation = NavigationAnimation.NONE,
            withDelay = withDelay
        )
    }

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector
}
