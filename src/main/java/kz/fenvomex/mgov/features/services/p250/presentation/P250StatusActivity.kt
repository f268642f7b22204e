/*
 * Hosts this service's status screen. The start helpers store the chosen NavigationAnimation in
 * the intent. onCreate passes the intent extras to FragmentNavigator under the
 * "P250_STATUS_SCREEN" key. On back press the stored animation is read again, so each opening
 * transition gets its matching closing one. Dagger fills the dispatching injector, which
 * androidInjector returns.
 */
package kz.fenvomex.mgov.features.services.p250.presentation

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

class P250StatusActivity : BaseActivity(), HasAndroidInjector {

    /**
     * Set by Dagger; androidInjector returns it so fragments in this activity can be injected.
     */
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        // Read under the WITHOUT_DELAY key ("with_delay"), defaulting to false when absent, and
        // passed as the last argument of openFragment.
        val withDelay = intent.getBooleanExtra(
            WITHOUT_DELAY,
            false
        )
        FragmentNavigator.openFragment(
            this,
            "P250_STATUS_SCREEN",
            intent.extras,
            null,
            NavigationAnimation.NONE,
            withDelay
        )
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Both start helpers always put this extra before launching. NONE and any other value
        // finish with no extra transition.
        when (intent.getSerializableExtra("animation") as NavigationAnimation) {
            NavigationAnimation.SLIDE -> closeWithAnimation()
            NavigationAnimation.SLIDE_UP -> closeWithSlideDownAnimation()
            else -> {}
        }
    }

    companion object {
        const val USER = "user"
        const val WITHOUT_DELAY = "with_delay"

        fun start(context: Context?, data: Bundle? = null, requestCode: Int? = null, animationType: NavigationAnimation = NavigationAnimation.SLIDE) {
            // A null context ends the call with nothing launched.
            val intent = Intent(context ?: return, P250StatusActivity::class.java)
            intent.putExtra("animation", animationType)
            data?.let { intent.putExtras(it) }
            if (context is Activity) {
                // With requestCode 5 the screen opens through startActivityForResult(intent, 5);
                // with no code it uses startActivity.
                requestCode?.let { context.startActivityForResult(intent, it) } ?: context.startActivity(intent)
                when (animationType) {
                    NavigationAnimation.SLIDE -> context.openWithAnimation()
                    NavigationAnimation.SLIDE_UP -> context.openWithSlideUpAnimation()
                    else -> {}
                }
            }
        }

        fun start(fragment: Fragment?, data: Bundle? = null, requestCode: Int? = null, animationType: NavigationAnimation = NavigationAnimation.SLIDE) {
            val intent = Intent(fragment?.activity ?: return, P250StatusActivity::class.java)
            intent.putExtra("animation", animationType)
            data?.let { intent.putExtras(it) }
            // Starting from the fragment sends a request-code result back to that fragment rather
            // than to its activity.
            requestCode?.let { fragment?.startActivityForResult(intent, it) } ?: fragment?.startActivity(intent)
            when (animationType) {
                NavigationAnimation.SLIDE -> fragment?.activity?.openWithAnimation()
                NavigationAnimation.SLIDE_UP -> fragment?.activity?.openWithSlideUpAnimation()
                else -> {}
            }
        }
    }
}
