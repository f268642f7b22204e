/*
 * Hosts the status screen the same way P7001Activity does: the SCREEN extra picks the fragment
 * shown in the container layout, and the animation stored by start drives the exit transition in
 * onBackPressed. A second start overload launches from a Fragment, so that fragment, not its
 * activity, starts the intent and receives any result.
 */
package kz.fenvomex.mgov.features.services.p7001.presentation.view.activity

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
import kz.fenvomex.mgov.common.navigator.NavigationAnimation.NONE
import kz.fenvomex.mgov.common.navigator.NavigationAnimation.SLIDE
import kz.fenvomex.mgov.common.navigator.NavigationAnimation.SLIDE_UP
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.core.extensions.closeWithAnimation
import kz.fenvomex.mgov.core.extensions.closeWithSlideDownAnimation
import kz.fenvomex.mgov.core.extensions.openWithAnimation
import kz.fenvomex.mgov.core.extensions.openWithSlideUpAnimation

class P7001StatusActivity : BaseActivity(), HasAndroidInjector {

    @Inject lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)

        val screen = intent.getStringExtra("SCREEN")
        val withDelay = intent.getBooleanExtra("with_delay", false)

        // All extras, including requestNumber when set by the caller, are handed to the opened
        // fragment as its arguments.
        FragmentNavigator.openFragment(this, screen ?: "", intent.extras, null, NONE, withDelay)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The non-null cast requires the animation extra that both start overloads write.
        when (intent.getSerializableExtra("animation") as NavigationAnimation) {
            SLIDE -> closeWithAnimation()
            SLIDE_UP -> closeWithSlideDownAnimation()
            else -> {}
        }
    }

    companion object {

        const val USER = "user"

        fun start(context: Context?, data: Bundle? = null, requestCode: Int? = null, animationType: NavigationAnimation = SLIDE) = with(Intent(context, P7001StatusActivity::class.java)) {
            putExtra("animation", animationType)

            // putExtras runs after the animation extra, so an "animation" key in data wins in the
            // intent.
            if (data != null) putExtras(data)

            // Without an Activity context nothing is started, and the intent is discarded.
            if(context is Activity) {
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

        /**
         * With a requestCode the result is delivered to this fragment's onActivityResult. Unlike
         * the Context overload, launching does not depend on an Activity check.
         */
        fun start(fragment: Fragment?, data: Bundle? = null, requestCode: Int? = null, animationType: NavigationAnimation = SLIDE) = with(Intent(fragment?.activity, P7001StatusActivity::class.java)) {
            putExtra("animation", animationType)
            if(data != null)
                putExtras(data)
            requestCode?.let {
                fragment?.startActivityForResult(this, it)
            } ?: run {
                fragment?.startActivity(this)
            }

            // Transitions are applied on the fragment's host activity, the screen being covered.
            when(animationType) {
                SLIDE -> fragment?.activity?.openWithAnimation()
                SLIDE_UP -> fragment?.activity?.openWithSlideUpAnimation()
                else -> {}
            }
        }
    }
}
