/*
 * Opens a screen inside a single container activity, choosing it by name from the intent extras
 * and showing its fragment in the base container. Both start overloads build the same intent: the
 * animation under ANIMATION, then the caller's bundle merged over it, then optional flags. Each
 * overload then launches the intent, with or without a request code, and plays the matching
 * transition. A returned result whose "status" extra is "success" makes the activity call
 * disableRate on the WebServicesFragment shown in its container.
 */
package kz.fenvomex.mgov.common.presentation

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
import kz.fenvomex.mgov.core.extensions.openWithAnimation
import kz.fenvomex.mgov.core.extensions.openWithSlideUpAnimation
import kz.fenvomex.mgov.features.service_catalog.presentation.web.WebServicesFragment

class WebViewContainerActivity : BaseActivity(), HasAndroidInjector {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    companion object {
        // Returns without doing anything when context is null. The launch and the transition run
        // only when context is an Activity; for any other context the intent is built and then
        // dropped.
        fun start(
            context: Context?, bundle: Bundle? = null, requestCode: Int? = null,
            animationType: NavigationAnimation = NavigationAnimation.SLIDE, flag: Int? = null
        ) {
            val intent = Intent(context ?: return, WebViewContainerActivity::class.java).apply {
                putExtra(ANIMATION, animationType)
                // The bundle is merged after the animation extra, so a bundle key named ANIMATION
                // replaces it. setFlags below replaces every flag on the intent rather than adding
                // to them.
                if (bundle != null) putExtras(bundle)
                if (flag != null) setFlags(flag)
            }

            (context as? Activity)?.apply {
                // A null requestCode starts the activity with no result expected; any other value
                // makes the result come back to the calling activity's onActivityResult.
                if (requestCode == null) startActivity(intent) else startActivityForResult(
                    intent,
                    requestCode
                )

                when (animationType) {
                    NavigationAnimation.SLIDE
                    -> openWithAnimation()

                    NavigationAnimation.SLIDE_UP -> openWithSlideUpAnimation()
                    else -> {}
                }
            }
        }

        // Builds the intent from the fragment's host activity and returns early when the fragment
        // is null or not attached.
        fun start(
            fragment: Fragment?, bundle: Bundle? = null, requestCode: Int? = null,
            animationType: NavigationAnimation = NavigationAnimation.SLIDE, flag: Int? = null
        ) {
            val intent = Intent(fragment?.activity ?: return, WebViewContainerActivity::class.java).apply {
                putExtra(ANIMATION, animationType)
                if (bundle != null) putExtras(bundle)
                if (flag != null) setFlags(flag)
            }
            // The fragment's own startActivityForResult is used, so the result is delivered to
            // that fragment rather than to the host activity.
            if (requestCode == null) fragment?.startActivity(intent) else fragment?.startActivityForResult(
                intent, requestCode
            )

            // SLIDE and SLIDE_UP play their transition on the host activity; any other value plays
            // none.
            when (animationType) {
                NavigationAnimation.SLIDE
                -> fragment?.activity?.openWithAnimation()

                NavigationAnimation.SLIDE_UP -> fragment?.activity?.openWithSlideUpAnimation()
                else -> {}
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)

        // A missing "SCREEN" extra is passed on as an empty string. All the extras go to the
        // fragment as its data, and the fragment opens with no animation of its own.
        val screen = intent.getStringExtra("SCREEN")
        FragmentNavigator.openFragment(
            activity = this,
            screen = screen.orEmpty(),
            data = intent.extras,
            animation = NavigationAnimation.NONE
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The check needs both a non-null result intent and a "status" extra equal to "success";
        // the request and result codes are not checked.
        if (data?.getStringExtra("status") == "success") {
            val fragment = supportFragmentManager.findFragmentById(R.id.base_container)

            if (fragment is WebServicesFragment) {
                fragment.disableRate()
            }
        }
    }

    /**
     * Dagger's Android support asks the host for this injector when it injects the components
     * under this activity.
     */
    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector
}
