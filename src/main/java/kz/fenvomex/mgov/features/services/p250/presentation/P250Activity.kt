/*
 * Hosts the p250 screens. onCreate sets a container layout and opens the fragment registered as
 * P250_MAIN_SCREEN with no animation, passing on the extras of the intent that launched it. start
 * builds and fires that intent. androidInjector exposes the Dagger injector so fragments inside
 * this activity can be injected.
 */
package kz.fenvomex.mgov.features.services.p250.presentation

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
import kz.fenvomex.mgov.core.extensions.openWithAnimation
import kz.fenvomex.mgov.core.extensions.openWithSlideUpAnimation

class P250Activity : BaseActivity(),
    HasAndroidInjector {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        FragmentNavigator.openFragment(
            this,
            "P250_MAIN_SCREEN",
            data = intent.extras,
            animation = NavigationAnimation.NONE
        )
    }

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    companion object {

        const val P250_USER = "p250_user"

        fun start(
            context: Context?,
            data: Bundle? = null,
            requestCode: Int? = null,
            animationType: NavigationAnimation = NavigationAnimation.SLIDE
        ) {
            val intent = Intent(context, P250Activity::class.java)
            // The chosen animation travels as the "animation" extra. Caller data is added after
            // it, so a data bundle with the same key replaces it.
            intent.putExtra("animation", animationType)
            if (data != null) {
                intent.putExtras(data)
            }
            // A null or non-Activity context starts nothing. A non-null requestCode uses
            // startActivityForResult, so the caller gets a result back.
            if (context is Activity) {
                if (requestCode == null) {
                    context.startActivity(intent)
                } else {
                    context.startActivityForResult(intent, requestCode)
                }
                // The transition is applied right after the start call. Any value other than SLIDE
                // or SLIDE_UP leaves the system default.
                when (animationType) {
                    NavigationAnimation.SLIDE -> context.openWithAnimation()
                    NavigationAnimation.SLIDE_UP -> context.openWithSlideUpAnimation()
                    else -> {}
                }
            }
        }
    }
}
