/*
 * Hosts one screen chosen at runtime, handing the screen name and all intent extras to
 * FragmentNavigator, and acts as the Dagger injector for the fragments it holds. The two start
 * overloads build the same launch intent, one from a Context and one from a Fragment. Each copies
 * the caller's bundle and an animation type into the intent, starts it with or without a request
 * code, and then plays the matching transition on the calling activity. start never sets the
 * screen name itself, so callers must put a "SCREEN" string into the bundle.
 */
package kz.fenvomex.mgov.common.presentation.base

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
import kz.fenvomex.mgov.core.extensions.openWithAnimation
import kz.fenvomex.mgov.core.extensions.openWithSlideUpAnimation

class ServicesContainerActivity: BaseActivity(), HasAndroidInjector {
    /**
     * Dagger fills this field, and androidInjector hands it out so fragments opened in this
     * activity can be injected from it.
     */
    @Inject lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        // If the caller's bundle had no "SCREEN" entry this is null, and FragmentNavigator then
        // receives an empty string.
        val screen = intent.getStringExtra("SCREEN")
        // The whole extras bundle goes to the navigator, including the "animation" entry added by
        // start, so the opened screen sees every value the caller passed.
        FragmentNavigator.openFragment(activity = this, screen = screen ?: "", data = intent.extras, animation = NavigationAnimation.NONE)
    }

    companion object {
        fun start(
            context: Context,
            bundle: Bundle? = null,
            requestCode: Int? = null,
            animationType: NavigationAnimation = NavigationAnimation.SLIDE,
            flag: Int? = null
        ) {
            // "animation" is written before putExtras, so a caller bundle that holds its own
            // "animation" key overrides animationType.
            val intent = Intent(context, ServicesContainerActivity::class.java).apply {
                putExtra("animation", animationType)
                if (bundle != null) {
                    putExtras(bundle)
                }
                if (flag != null) {
                    // Assigning flags replaces any flags instead of OR-ing them, so callers must
                    // pass every needed flag combined into one value.
                    this.flags = flag
                }
            }

            // A non-Activity context such as an application context starts nothing at all, because
            // both the launch and the transition are inside this check.
            if (context is Activity) {
                if (requestCode == null) {
                    context.startActivity(intent)
                } else {
                    context.startActivityForResult(intent, requestCode)
                }
                // The transition runs on the caller right after the launch call, which is when an
                // activity's pending transition takes effect.
                when (animationType) {
                    NavigationAnimation.SLIDE -> context.openWithAnimation()
                    NavigationAnimation.SLIDE_UP -> context.openWithSlideUpAnimation()
                    else -> {
                        // without animation
                    }
                }
            }
        }

        fun start(
            fragment: Fragment?,
            bundle: Bundle? = null,
            requestCode: Int? = null,
            animationType: NavigationAnimation = NavigationAnimation.SLIDE,
            flag: Int? = null
        ) {
            // A null fragment, or one with no activity attached, makes the method return here
            // without launching anything.
            val intent = Intent(fragment?.activity ?: return, ServicesContainerActivity::class.java).apply {
                putExtra("animation", animationType)
                if (bundle != null) {
                    putExtras(bundle)
                }
                if (flag != null) {
                    this.flags = flag
                }
            }

            if (requestCode == null) {
                fragment?.startActivity(intent)
            } else {
                // Launching through the fragment sends the result to that fragment's
                // onActivityResult rather than only to its activity.
                fragment?.startActivityForResult(intent, requestCode)
            }
            when (animationType) {
                NavigationAnimation.SLIDE -> fragment?.activity?.openWithAnimation()
                NavigationAnimation.SLIDE_UP -> fragment?.activity?.openWithSlideUpAnimation()
                else -> {
                    // without animation
                }
            }
        }
    }
}
