/*
 * Hosts one screen of the p6132 service and handles how that screen is launched and closed.
 * start() builds the intent with an "animation" extra plus any caller bundle, and onCreate()
 * passes the "SCREEN" and "with_delay" extras to FragmentNavigator to open the screen.
 * onBackPressed() reads the same "animation" extra to choose the matching close transition.
 * Fragments reach serviceViewModel through this activity, so a fragment that casts its host to
 * this class works only while hosted here.
 */
package kz.fenvomex.mgov.features.services.p6132.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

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
import kz.fenvomex.mgov.features.services.p6132.presentation.viewmodel.P6132ViewModel

class P6132Activity : BaseActivity(), HasAndroidInjector {


    @Inject lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built lazily on first access from the injected factory and scoped to this activity, so every
     * fragment it hosts shares one instance; it must not be read before viewModelFactory is
     * injected.
     */
    val serviceViewModel: P6132ViewModel by lazy { ViewModelProvider(this@P6132Activity, viewModelFactory).get(P6132ViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)

        // A missing "SCREEN" extra becomes an empty string before it reaches the navigator;
        // "with_delay" defaults to false.
        val screenName = intent.getStringExtra("SCREEN")
        val withDelay = intent.getBooleanExtra("with_delay", false)

        FragmentNavigator.openFragment(
            this,
            screenName ?: "",
            intent.extras,
            animation = NavigationAnimation.NONE,
            withDelay = withDelay
        )
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }








    override fun onBackPressed() {
        super.onBackPressed()
        // The value is the one start() stored, so the close transition mirrors the open one: SLIDE
        // pairs with closeWithAnimation and SLIDE_UP with closeWithSlideDownAnimation, while any
        // other value closes with no extra animation.
        val animationType = intent.getSerializableExtra("animation") as NavigationAnimation
        when(animationType) {
            NavigationAnimation.SLIDE -> closeWithAnimation()
            NavigationAnimation.SLIDE_UP -> closeWithSlideDownAnimation()
            else -> {}
        }
    }

    companion object {
        fun start(
            context: Context?,
            data: Bundle? = null,
            requestCode: Int? = null,
            animationType: NavigationAnimation = NavigationAnimation.SLIDE
        ) {
            // A null context returns before anything is built.
            val intent = Intent(context ?: return, P6132Activity::class.java)
            intent.putExtra("animation", animationType)
            // The caller's bundle is merged after "animation", so an "animation" key inside data
            // replaces the animationType argument.
            data?.let { intent.putExtras(it) }
            // Only an Activity context starts anything; with any other context the intent is built
            // and dropped. A null requestCode uses startActivity, and any other value uses
            // startActivityForResult.
            if (context is Activity) {
                if (requestCode == null) context.startActivity(intent)
                else context.startActivityForResult(intent, requestCode)
                when(animationType) {
                    NavigationAnimation.SLIDE -> context.openWithAnimation()
                    NavigationAnimation.SLIDE_UP -> context.openWithSlideUpAnimation()
                    else -> {}
                }
            }
        }

        fun start(
            fragment: Fragment?,
            data: Bundle? = null,
            requestCode: Int? = null,
            animationType: NavigationAnimation = NavigationAnimation.SLIDE
        ) {
            // Returns early when the fragment or its activity is null. Launching through the
            // fragment sends any result to the fragment, not to its activity.
            val intent = Intent(fragment?.activity ?: return, P6132Activity::class.java)
            intent.putExtra("animation", animationType)
            data?.let { intent.putExtras(it) }
            if (requestCode == null) fragment?.startActivity(intent)
            else fragment?.startActivityForResult(intent, requestCode)
            when(animationType) {
                NavigationAnimation.SLIDE -> fragment?.activity?.openWithAnimation()
                NavigationAnimation.SLIDE_UP -> fragment?.activity?.openWithSlideUpAnimation()
                else -> {}
            }
        }
    }
}
