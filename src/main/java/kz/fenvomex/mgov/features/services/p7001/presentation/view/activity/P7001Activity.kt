/*
 * Hosts one fragment in the shared container layout, chosen by the screen name passed in the
 * intent, and plays matching enter and exit animations. Callers launch it through start, which
 * stores the chosen NavigationAnimation in the intent so that onBackPressed can play the reverse
 * transition. Dagger injects the activity and its hosted fragments through the dispatching
 * injector.
 */
package kz.fenvomex.mgov.features.services.p7001.presentation.view.activity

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
import kz.fenvomex.mgov.common.navigator.NavigationAnimation.NONE
import kz.fenvomex.mgov.common.navigator.NavigationAnimation.SLIDE
import kz.fenvomex.mgov.common.navigator.NavigationAnimation.SLIDE_UP
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.core.extensions.closeWithAnimation
import kz.fenvomex.mgov.core.extensions.closeWithSlideDownAnimation
import kz.fenvomex.mgov.core.extensions.openWithAnimation
import kz.fenvomex.mgov.core.extensions.openWithSlideUpAnimation

class P7001Activity : BaseActivity(), HasAndroidInjector {

    /**
     * Provides injection to hosted fragments; Dagger fills it, and reading it before then throws.
     */
    @Inject lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)

        // The SCREEN extra names the fragment to open, and a missing value is passed on as an
        // empty string. All intent extras become that fragment's arguments.
        val screen = intent.getStringExtra("SCREEN")
        val withDelay = intent.getBooleanExtra("with_delay", false)

        FragmentNavigator.openFragment(this, screen ?: "", intent.extras, null, NONE, withDelay)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Relies on the animation extra that start always writes; the non-null cast throws if the
        // activity was launched without it. NONE plays no extra transition.
        when (intent.getSerializableExtra("animation") as NavigationAnimation) {
            SLIDE -> closeWithAnimation()
            SLIDE_UP -> closeWithSlideDownAnimation()
            else -> {}
        }
    }

    companion object {
        fun start(context: Context?, data: Bundle? = null, requestCode: Int? = null, animationType: NavigationAnimation = SLIDE) = with(Intent(context, P7001Activity::class.java)) {
            putExtra("animation", animationType)

            // Caller data is merged after the animation extra, so a bundle with its own
            // "animation" key replaces animationType in the intent. The transition below still
            // uses the parameter.
            if (data != null) putExtras(data)

            // Only an Activity context launches anything; with any other context, or null, the
            // intent is built and then dropped.
            if(context is Activity) {
                // let returns Unit after startActivityForResult, so run only executes when
                // requestCode is null.
                requestCode?.let {
                    context.startActivityForResult(this, it)
                } ?: run {
                    context.startActivity(this)
                }

                when(animationType) {
                    SLIDE -> context.openWithAnimation()
                    SLIDE_UP -> context.openWithSlideUpAnimation()
                    else -> {}
                }
            }
        }
    }
}
