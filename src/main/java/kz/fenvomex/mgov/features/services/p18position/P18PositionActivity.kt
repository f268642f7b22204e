/*
 * Hosts one fragment chosen by the launching intent and plays matching open and close transitions.
 * The companion start functions build the intent, put the chosen NavigationAnimation under
 * "animation", copy in any extra bundle, and launch from an activity or a fragment, with or
 * without a request code. onCreate passes the intent extras to FragmentNavigator, so the fragment
 * receives the same data. onBackPressed reads the "animation" extra back to play the reverse
 * transition. serviceViewModel is lazy, so viewModelFactory must be injected before its first
 * access.
 */
package kz.fenvomex.mgov.features.services.p18position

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

class P18PositionActivity : BaseActivity(), HasAndroidInjector {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The view model is scoped to this activity, so any code that requests this class through this
     * activity gets the same instance.
     */
    val serviceViewModel: P18PositionViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[P18PositionViewModel::class.java]
    }

    /**
     * Child fragments obtain their Dagger injector from this activity through this method.
     */
    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_container)

        // SCREEN picks which fragment FragmentNavigator opens; with_delay is passed through and is
        // false when absent.
        val screenToOpen = intent.getStringExtra("SCREEN") ?: ""
        val withDelay = intent.getBooleanExtra("with_delay", false)

        // The fragment opens without its own animation, and the whole extras bundle, including any
        // data passed to start, goes to openFragment.
        FragmentNavigator.openFragment(
            this,
            screenToOpen,
            intent.extras,
            null,
            NavigationAnimation.NONE,
            withDelay = withDelay
        )
    }

    @Suppress("DeprecatedCallableAddReplaceWith")
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The close transition runs after super: SLIDE closes sideways and SLIDE_UP slides down,
        // mirroring the opening chosen in start.
        super.onBackPressed()

        val animation = intent.getSerializableExtra("animation") as NavigationAnimation

        when (animation) {
            NavigationAnimation.SLIDE -> closeWithAnimation()
            NavigationAnimation.SLIDE_UP -> closeWithSlideDownAnimation()
            else -> {}
        }
    }

    companion object {
        const val USER = "user"
        const val RESULT = "result"

        /**
         * A null context returns at once, before any intent is built.
         */
        fun start(
            context: Context?,
            data: Bundle? = null,
            requestCode: Int? = null,
            animationType: NavigationAnimation = NavigationAnimation.SLIDE
        ) {
            context ?: return
            val intent = Intent(context, P18PositionActivity::class.java)
            // The animation is put before the caller's bundle, so a bundle carrying its own
            // "animation" key replaces this value.
            intent.putExtra("animation", animationType)

            if (data != null) {
                intent.putExtras(data)
            }

            if (context is Activity) {
                if (requestCode == null) {
                    context.startActivity(intent)
                } else {
                    // requestCode chooses between a plain launch and one whose result is delivered
                    // back to this activity.
                    context.startActivityForResult(intent, requestCode)
                }

                // The opening transition is applied right after the start call so it covers this
                // launch.
                when (animationType) {
                    NavigationAnimation.SLIDE -> context.openWithAnimation()
                    NavigationAnimation.SLIDE_UP -> context.openWithSlideUpAnimation()
                    else -> {}
                }
            }
        }

        /**
         * Works like the context variant, but launches through the fragment, so a result for
         * requestCode returns to the fragment rather than to its activity.
         */
        fun start(
            fragment: Fragment?,
            data: Bundle? = null,
            requestCode: Int? = null,
            animationType: NavigationAnimation = NavigationAnimation.SLIDE
        ) {
            // With a null or detached fragment there is no context and nothing is started.
            val activity = fragment?.activity ?: return
            val intent = Intent(activity, P18PositionActivity::class.java)
            intent.putExtra("animation", animationType)

            if (data != null) {
                intent.putExtras(data)
            }

            if (requestCode == null) {
                fragment?.startActivity(intent)
            } else {
                fragment?.startActivityForResult(intent, requestCode)
            }

            // The opening transition runs whichever start call was made.
            when (animationType) {
                NavigationAnimation.SLIDE -> fragment?.activity?.openWithAnimation()
                NavigationAnimation.SLIDE_UP -> fragment?.activity?.openWithSlideUpAnimation()
                else -> {}
            }
        }
    }
}
