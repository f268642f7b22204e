/*
 * Hosts one screen of the service in a plain container and picks its open and close transitions.
 * Both start methods build the same Intent: they store the chosen NavigationAnimation under
 * "animation", copy any caller Bundle on top, launch from an Activity or a Fragment and play the
 * opening transition. onCreate hands the "SCREEN" name and all extras to FragmentNavigator.
 * onBackPressed reads "animation" back to play the matching closing transition. As a
 * HasAndroidInjector it exposes the Dagger injector for objects created under it.
 */
package kz.fenvomex.mgov.features.services.p1818.presentation.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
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

class P1818StatusActivity : BaseActivity(), HasAndroidInjector {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    companion object {
        const val USER = "user"

        fun start(
            context: Context?, data: Bundle? = null,
            requestCode: Int? = null,
            animationType: NavigationAnimation = NavigationAnimation.SLIDE
        ) {
            context ?: return
            val starter = Intent(context, P1818StatusActivity::class.java)
            starter.putExtra("animation", animationType)
            // putExtras runs after the animation extra, so a Bundle with its own "animation" key
            // replaces the chosen value, and onBackPressed then uses that one.
            if (data != null) starter.putExtras(data)
            // Only an Activity context launches anything; for any other context the Intent is
            // built, but nothing starts and no transition plays.
            if (context is Activity) {
                // With a requestCode, the result comes back to this calling Activity's
                // onActivityResult.
                if (requestCode != null) {
                    context.startActivityForResult(starter, requestCode)
                } else {
                    context.startActivity(starter)
                }
                when (animationType) {
                    NavigationAnimation.SLIDE -> {
                        context.openWithAnimation()
                    }
                    NavigationAnimation.SLIDE_UP -> {
                        context.openWithSlideUpAnimation()
                    }
                    else -> {}
                }
            }
        }

        fun start(
            fragment: Fragment?, data: Bundle? = null,
            requestCode: Int? = null,
            animationType: NavigationAnimation = NavigationAnimation.SLIDE
        ) {
            // With a null or detached fragment nothing is launched and no animation runs.
            val activity = fragment?.activity ?: return
            val starter = Intent(activity, P1818StatusActivity::class.java)
            starter.putExtra("animation", animationType)
            if (data != null) starter.putExtras(data)
            // Launching through the fragment sends a requested result to the fragment's
            // onActivityResult rather than its activity's.
            if (requestCode != null) {
                fragment?.startActivityForResult(starter, requestCode)
            } else {
                fragment?.startActivity(starter)
            }
            when (animationType) {
                NavigationAnimation.SLIDE -> {
                    fragment?.activity?.openWithAnimation()
                }
                NavigationAnimation.SLIDE_UP -> {
                    fragment?.activity?.openWithSlideUpAnimation()
                }
                else -> {}
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)

        // A missing "SCREEN" extra is passed on as an empty name; the whole extras Bundle,
        // including "animation", goes to the opened screen.
        val action = intent.getStringExtra("SCREEN")
        val hasDelay = intent.getBooleanExtra("with_delay", false)

        FragmentNavigator.openFragment(
            activity = this,
            screen = action ?: "",
            data = intent.extras,
            animation = NavigationAnimation.NONE,
            withDelay = hasDelay
        )
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }

    override fun onBackPressed() {
        // super runs first, so the back press is handled before the closing transition is chosen.
        // The cast relies on the "animation" extra that both start methods write, and any value
        // other than SLIDE or SLIDE_UP adds no transition.
        super.onBackPressed()
        when (intent.getSerializableExtra("animation") as NavigationAnimation) {
            NavigationAnimation.SLIDE -> {
                closeWithAnimation()
            }
            NavigationAnimation.SLIDE_UP -> {
                closeWithSlideDownAnimation()
            }
            else -> {}
        }
    }
}
