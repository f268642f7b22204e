/*
 * Hosts a container screen whose fragment is named by the "SCREEN" extra and opened through
 * FragmentNavigator without animation. The two start helpers build the launch intent, store the
 * chosen animation under "animation" and merge in the caller's extras. They then launch the
 * activity and play the matching open transition. onBackPressed reads the same extra to play the
 * matching close transition. Dagger fills the injector and the ViewModel factory, and the
 * P18PositionViewModel is built lazily from that factory.
 */
package kz.fenvomex.mgov.features.services.p1818.presentation.view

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
import kz.fenvomex.mgov.common.navigator.NavigationAnimation.SLIDE
import kz.fenvomex.mgov.common.navigator.NavigationAnimation.SLIDE_UP
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.core.extensions.closeWithAnimation
import kz.fenvomex.mgov.core.extensions.closeWithSlideDownAnimation
import kz.fenvomex.mgov.core.extensions.openWithAnimation
import kz.fenvomex.mgov.core.extensions.openWithSlideUpAnimation
import kz.fenvomex.mgov.features.services.p18position.P18PositionViewModel

class P1818Activity: BaseActivity(), HasAndroidInjector {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built on first access, which has to come after viewModelFactory is injected; reading a
     * lateinit property before it is set throws.
     */
    val serviceViewModel: P18PositionViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(P18PositionViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_container)

        // A missing SCREEN extra becomes an empty screen name. All intent extras are forwarded, so
        // the opened fragment receives the caller's data bundle. with_delay defaults to false.
        val screen = intent.getStringExtra("SCREEN")
        val withDelay = intent.getBooleanExtra("with_delay", false)
        FragmentNavigator.openFragment(this, screen ?: "", intent.extras, animation = NavigationAnimation.NONE, withDelay = withDelay)

    }

    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }

    override fun onBackPressed() {
        super.onBackPressed()

        // Mirrors the transition chosen in start: SLIDE closes with the regular animation,
        // SLIDE_UP closes sliding down, and any other value adds nothing.
        when (intent.getSerializableExtra("animation") as NavigationAnimation) {
            SLIDE -> this.closeWithAnimation()
            SLIDE_UP -> this.closeWithSlideDownAnimation()
            else -> { }
        }
    }

    companion object {

        const val USER = "user"

        /**
         * Returns at once when context is null. Only an Activity context starts anything; with any
         * other context the intent is built and then dropped. A null requestCode uses
         * startActivity, and any other value waits for a result.
         */
        fun start(context: Context?, data: Bundle? = null, requestCode: Int? = null, animationType: NavigationAnimation = SLIDE) {
            var intent = Intent(context ?: return, P1818Activity::class.java)
            // The animation is stored before data is merged, so a data bundle holding its own
            // "animation" key replaces the chosen type.
            intent.putExtra("animation", animationType)
            if (data != null) {
                intent.putExtras(data)
            }

            if (context is Activity) {
                if (requestCode == null) {
                    context.startActivity(intent)
                } else {
                    context.startActivityForResult(intent, requestCode)
                }

                // The open transition is chosen from the same animationType that was written into
                // the intent.
                when (animationType) {
                    SLIDE -> context.openWithAnimation()
                    SLIDE_UP -> context.openWithSlideUpAnimation()
                    else -> {}
                }
            }
        }

        /**
         * Builds the intent from the fragment's host activity and returns when the fragment or its
         * activity is null. Launching through the fragment sends any result to that fragment
         * rather than to the activity.
         */
        fun start(fragment: Fragment?, data: Bundle? = null, requestCode: Int? = null, animationType: NavigationAnimation = SLIDE) {
            var intent = Intent(fragment?.activity ?: return, P1818Activity::class.java)
            intent.putExtra("animation", animationType)
            if (data != null) {
                intent.putExtras(data)
            }

            if (requestCode == null) {
                fragment?.startActivity(intent)
            } else {
                fragment?.startActivityForResult(intent, requestCode)
            }

            when (animationType) {
                SLIDE -> fragment?.activity?.openWithAnimation()
                SLIDE_UP -> fragment?.activity?.openWithSlideUpAnimation()
                else -> {}
            }
        }
    }
}
