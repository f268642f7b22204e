/*
 * Hosts the p310 service flow in a single container activity. Callers launch it through either
 * companion start overload, which stores the chosen NavigationAnimation under the "animation"
 * extra and adds any caller bundle. onCreate then has FragmentNavigator pick the first screen from
 * the "SCREEN" extra. onBackPressed reads the same "animation" extra back to play the matching
 * close transition. The class also hands Dagger's injector to the fragments it hosts.
 */
package kz.fenvomex.mgov.features.services.p310.presentation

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

class P310Activity : BaseActivity(), HasAndroidInjector {

    /**
     * Filled by Dagger before use, and returned by androidInjector so fragments hosted here are
     * injected through this activity.
     */
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector() = dispatchingAndroidInjector as AndroidInjector<Any>

    companion object {
        const val P310_USER = "p310_user"

        // Launches from a Context, and a null context returns before any intent is built. A
        // requestCode routes the start through startActivityForResult so the caller gets a result
        // back. The open transition is then played on the calling activity, and values other than
        // SLIDE and SLIDE_UP play nothing.
        fun start(
            context: Context?,
            data: Bundle? = null,
            requestCode: Int? = null,
            animationType: NavigationAnimation = NavigationAnimation.SLIDE
        ) {
            val intent = Intent(context ?: return, P310Activity::class.java).apply {
                putExtra("animation", animationType)
                // Caller extras are merged after the animation key, so a bundle that also holds
                // "animation" replaces the chosen value.
                data?.let {
                    putExtras(it)
                }
            }

            if (context is Activity) {
                if (requestCode == null) {
                    context.startActivity(intent)
                } else {
                    context.startActivityForResult(intent, requestCode)
                }

                when (animationType) {
                    NavigationAnimation.SLIDE -> context.openWithAnimation()
                    NavigationAnimation.SLIDE_UP -> context.openWithSlideUpAnimation()
                    else -> {
                    }
                }
            }
        }

        // Works like the Context overload but starts from the fragment, so a result arrives in
        // that fragment's onActivityResult. It returns early when the fragment or its activity is
        // null.
        fun start(
            fragment: Fragment?,
            data: Bundle? = null,
            requestCode: Int? = null,
            animationType: NavigationAnimation = NavigationAnimation.SLIDE
        ) {
            val intent = Intent(fragment?.activity ?: return, P310Activity::class.java).apply {
                putExtra("animation", animationType)
                data?.let {
                    putExtras(it)
                }
            }

            if (requestCode == null) {
                fragment?.startActivity(intent)
            } else {
                fragment?.startActivityForResult(intent, requestCode)
            }

            when (animationType) {
                NavigationAnimation.SLIDE -> fragment?.activity?.openWithAnimation()
                NavigationAnimation.SLIDE_UP -> fragment?.activity?.openWithSlideUpAnimation()
                else -> {
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)

        // The SCREEN extra names the first fragment, and when it is absent an empty name is passed
        // on. The whole extras bundle is forwarded so that screen receives the caller's data, and
        // NONE is used because the activity transition already animates the entry.
        val sc = intent.getStringExtra("SCREEN")
        val delay = intent.getBooleanExtra("with_delay", false)

        FragmentNavigator.openFragment(
            this,
            sc.orEmpty(),
            intent.extras,
            animation = NavigationAnimation.NONE,
            withDelay = delay
        )
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Reverses the transition chosen in start, so a launch with SLIDE_UP closes with a slide
        // down.
        when (intent.getSerializableExtra("animation") as NavigationAnimation) {
            NavigationAnimation.SLIDE -> closeWithAnimation()
            NavigationAnimation.SLIDE_UP -> closeWithSlideDownAnimation()
            else -> {
            }
        }
    }
}
