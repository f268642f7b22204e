/*
 * Hosts a single screen fragment. start() builds the Intent, stores the animation under
 * "animation", copies caller extras, launches the activity and plays the open transition. onCreate
 * reads "SCREEN" and "with_delay" and asks FragmentNavigator to open that screen with all extras.
 * onBackPressed reads "animation" back to pick the matching close transition, so it expects the
 * extra that start() sets.
 */
package kz.fenvomex.mgov.features.dynamic_services.presentation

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

class DynamicContainerActivity : BaseActivity(), HasAndroidInjector {

    /**
     * Returned by androidInjector(), letting Dagger-Android inject fragments attached to this
     * activity.
     */
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to this activity, so it survives configuration changes. lazy defers creation until
     * setData() in onCreate, once the factory is injected.
     */
    private val serviceViewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        )[DynamicViewModel::class.java]
    }

    companion object {
        fun start(
            context: Context?,
            data: Bundle? = null,
            requestCode: Int? = null,
            animationType: NavigationAnimation = NavigationAnimation.SLIDE
        ) {
            // A null context makes this a no-op.
            val intent = Intent(context ?: return, DynamicContainerActivity::class.java)
            intent.putExtra("animation", animationType)
            // Caller extras are added after "animation", so a Bundle with its own "animation" key
            // replaces the chosen one.
            data?.let { intent.putExtras(it) }
            // Launching and the transition only happen for an Activity context.
            if (context is Activity) {
                if (requestCode == null) {
                    context.startActivity(intent)
                } else {
                    context.startActivityForResult(intent, requestCode)
                }
                // The override runs right after starting; NONE and other values keep the default
                // transition.
                when (animationType) {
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
            // A null or detached fragment (no activity) returns without launching.
            val intent = Intent(fragment?.activity ?: return, DynamicContainerActivity::class.java)
            intent.putExtra("animation", animationType)
            data?.let { intent.putExtras(it) }
            // Starting through the fragment routes any result to the fragment rather than its
            // activity.
            if (requestCode == null) fragment?.startActivity(intent)
            else fragment?.startActivityForResult(intent, requestCode)
            when (animationType) {
                NavigationAnimation.SLIDE -> fragment?.activity?.openWithAnimation()
                NavigationAnimation.SLIDE_UP -> fragment?.activity?.openWithSlideUpAnimation()
                else -> {}
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        // A missing "SCREEN" is passed on as an empty code.
        val fragmentCode = intent.getStringExtra("SCREEN")
        val delay = intent.getBooleanExtra("with_delay", false)
        FragmentNavigator.openFragment(
            this,
            fragmentCode ?: "",
            intent.extras,
            null,
            NavigationAnimation.NONE,
            delay
        )

        setData()
    }

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    override fun onBackPressed() {
        super.onBackPressed()
        // super runs first, then the close transition is chosen from the same extra start() wrote.
        when (intent.getSerializableExtra("animation") as NavigationAnimation) {
            NavigationAnimation.SLIDE -> this.closeWithAnimation()
            NavigationAnimation.SLIDE_UP -> this.closeWithSlideDownAnimation()
            else -> {}
        }
    }

    private fun setData() {
        serviceViewModel.liveData.observe(this) {

        }
    }
}
