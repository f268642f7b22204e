/*
 * Hosts the reg01 screens: on creation it inflates a container and asks Navigator to show the
 * screen named by the "SCREEN" extra, passing every extra along. It builds Reg01ViewModel with the
 * injected factory and scopes it to itself, which is the instance the fragments fetch. The
 * companion helpers put the "animation" extra and the caller's bundle into the intent, start the
 * activity, with a result if requestCode is given, and then pick an enter transition by the
 * animation's ordinal. onBackPressed reads the same extra to pick the matching exit transition.
 */
package kz.fenvomex.mgov.features.services.reg01

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import dagger.android.DispatchingAndroidInjector

import javax.inject.Inject

import kz.fenvomex.mgov.R

import unnamed.BaseActivity
import unnamed.ChangeObserver
import unnamed.Injector
import unnamed.InjectorOwner
import unnamed.NavigationAnimation
import kz.fenvomex.mgov.features.services.reg01.Navigator
import unnamed.Reg01ViewModel
import unnamed.ViewModelResolver
import unnamed.ViewModelResolvers
import unnamed.playEnterTransition
import unnamed.playExitTransition
import unnamed.playSecondaryEnterTransition
import unnamed.playSecondaryExitTransition

class Reg01Activity : BaseActivity(), InjectorOwner {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): Injector<Any> = dispatchingAndroidInjector

    @Inject
    lateinit var viewModelFactory: ViewModelResolver.Factory

    /**
     * Reads viewModelFactory on first access, so that field must already be injected when onCreate
     * reaches the observe call.
     */
    private val viewModel: Reg01ViewModel by lazy {
        ViewModelResolvers.create(this, viewModelFactory).get(Reg01ViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.reg01_activity)

        val screen = intent.getStringExtra("SCREEN")
        val withDelay = intent.getBooleanExtra("with_delay", false)
        Navigator.navigate(
            this,
            screen,
            intent.extras,
            animation = NavigationAnimation.NONE,
            withDelay = withDelay
        )
        // This first read creates the view model with the factory while the activity is being
        // created.
        viewModel.state.observe(this, ChangeObserver { })
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Expects the extra put by start or startFromFragment; ordinal 1 or 2 selects a
        // transition, and any other ordinal plays none.
        val animation = intent.getSerializableExtra("animation") as NavigationAnimation
        when (animation.ordinal) {
            1 -> playExitTransition()
            2 -> playSecondaryExitTransition()
        }
    }

    companion object {
        fun start(
            context: Context?,
            data: Bundle? = null,
            requestCode: Int? = null,
            animationType: NavigationAnimation = NavigationAnimation.SLIDE
        ) {
            val intent = Intent(context, Reg01Activity::class.java).apply {
                putExtra("animation", animationType)
                data?.let {
                    // Added after "animation", so a caller bundle holding the same key replaces
                    // the chosen animation.
                    putExtras(it)
                }
            }
            // With a non-Activity or null context, nothing is started and no transition plays.
            if (context is Activity) {
                when (requestCode) {
                    null -> context.startActivity(intent)
                    else -> context.startActivityForResult(intent, requestCode)
                }
                when (animationType.ordinal) {
                    1 -> context.playEnterTransition()
                    2 -> context.playSecondaryEnterTransition()
                }
            }
        }

        fun startFromFragment(
            fragment: Fragment?,
            data: Bundle? = null,
            requestCode: Int? = null,
            animationType: NavigationAnimation = NavigationAnimation.SLIDE
        ) {
            val intent = Intent(fragment?.activity, Reg01Activity::class.java).apply {
                putExtra("animation", animationType)
                data?.let {
                    putExtras(it)
                }
            }
            when (requestCode) {
                // Starting through the fragment sends any result back to that fragment.
                null -> fragment?.startActivity(intent)
                else -> fragment?.startActivityForResult(intent, requestCode)
            }
            // The transition is played on the fragment's activity; if the fragment or its activity
            // is null, no transition plays.
            when (animationType.ordinal) {
                1 -> fragment?.activity?.playEnterTransition()
                2 -> fragment?.activity?.playSecondaryEnterTransition()
            }
        }
    }
}
