/*
 * Hosts the tax statement flow and, on its first creation only, adds the first-step fragment with
 * a service code into the container. The companion `start` helper builds the launch intent and
 * clears the shared `TaxDeclarationPostData`, and it does the clearing before starting, so every
 * new flow begins empty. It then launches the activity from an Activity context and plays the
 * requested transition. Fragments hosted here get their dependencies through the injector this
 * activity exposes.
 */
package kz.fenvomex.mgov.features.services.p2019.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.navigator.NavigationAnimation
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.core.extensions.openWithAnimation
import kz.fenvomex.mgov.core.extensions.openWithSlideUpAnimation
import kz.fenvomex.mgov.features.services.p2019.domain.TaxDeclarationPostData
import kz.fenvomex.mgov.features.services.p2019.presentation.firststep.TaxStatementFirstStepFragment

class TaxFinesOffsetAndRefundActivity : BaseActivity(), HasAndroidInjector {

    /**
     * Returned by androidInjector, so fragments inside this activity are injected through it.
     */
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tax_fines_offset_and_refund)

        // After recreation the fragment manager restores the fragments itself, so adding the first
        // step again would stack a duplicate screen.
        if (savedInstanceState != null) return
        // When the caller sent no service code, "P20.19" is used, and the value is handed to the
        // first step unchanged.
        val serviceCode = intent.getStringExtra("service_code") ?: "P20.19"
        navigateToFirstStep(serviceCode)
    }

    private fun navigateToFirstStep(serviceCode: String) {
        val screenTag = "P2019_FIRST_SCREEN"
        // The lambda defers building the fragment until the tag check below passes, so no instance
        // is created for an existing screen.
        val makeFragment = {
            val bundle = Bundle().also { it.putString("service_code", serviceCode) }
            TaxStatementFirstStepFragment.newInstance(bundle)
        }

        val fragmentManager = supportFragmentManager
        // A second guard: if a fragment with this tag is already attached, nothing is added.
        if (fragmentManager.findFragmentByTag(screenTag) != null) return

        fragmentManager.beginTransaction()
            .add(R.id.activity_tax_fines_fragment_container, makeFragment(), screenTag)
            .commit()
    }

    companion object {

        /**
         * Every argument but `context` is optional; with all defaults this is a plain start with
         * the slide transition.
         */
        fun start(
            context: Context?,
            bundle: Bundle? = null,
            requestCode: Int? = null,
            animationType: NavigationAnimation = NavigationAnimation.SLIDE,
            flag: Int? = null
        ) {
            val intent = Intent(context, TaxFinesOffsetAndRefundActivity::class.java)
            intent.putExtra("animation", animationType)
            // Caller extras are merged after "animation", so a bundle key named "animation" would
            // replace the chosen transition.
            bundle?.let { intent.putExtras(it) }
            flag?.let { intent.flags = it }
            // This runs before the context check, so the data is cleared even when nothing is
            // launched.
            TaxDeclarationPostData.clearData()
            // Only an Activity context starts the screen; any other context type leaves the intent
            // unused.
            if (context is Activity) {
                // A non-null `requestCode` starts for a result, so with 5 the result comes back to
                // the caller's onActivityResult with code 5; null falls through to a plain start.
                requestCode?.let { context.startActivityForResult(intent, it) }
                    ?: context.startActivity(intent)

                // The transition is applied after starting; animation types other than SLIDE and
                // SLIDE_UP keep the system default.
                when (animationType) {
                    NavigationAnimation.SLIDE -> context.openWithAnimation()
                    NavigationAnimation.SLIDE_UP -> context.openWithSlideUpAnimation()
                    else -> {
                        // no op
                    }
                }
            }
        }
    }
}
