/*
 * Hosts a service flow in a container activity that opens its first screen by name. Callers launch
 * it through one of the two start helpers, which store the chosen navigation animation in the
 * intent and merge in any extra bundle. onCreate passes the "SCREEN" name and the whole extras
 * bundle to FragmentNavigator. onBackPressed reads the stored animation back to pick the matching
 * close transition. Dagger must inject both lateinit fields before serviceViewModel is first read.
 */
package kz.fenvomex.mgov.features.services.reg01.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import java.io.Serializable
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.navigator.FragmentNavigator
import kz.fenvomex.mgov.common.navigator.NavigationAnimation
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.core.extensions.closeWithAnimation
import kz.fenvomex.mgov.core.extensions.closeWithSlideDownAnimation
import kz.fenvomex.mgov.core.extensions.openWithAnimation
import kz.fenvomex.mgov.core.extensions.openWithSlideUpAnimation

class Reg01Activity : BaseActivity(), HasAndroidInjector {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created on first access, which is setData at the end of onCreate; the provider scopes it to
     * this activity, so it survives configuration changes.
     */
    val serviceViewModel: Reg01ViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[Reg01ViewModel::class.java]
    }

    companion object {
        fun start(
            context: Context?,
            data: Bundle? = null,
            requestCode: Int? = null,
            animationType: NavigationAnimation = NavigationAnimation.SLIDE
        ) {
            // A null context makes start return without launching anything.
            val intent = Intent(context ?: return, Reg01Activity::class.java)
            // Stored before data is merged, so a bundle that also holds "animation" overwrites
            // this value.
            intent.putExtra("animation", animationType as Serializable)
            data?.let {
                intent.putExtras(it)
            }
            // Only an Activity context launches the intent; for any other context the method
            // builds it and returns.
            if (context is Activity) {
                if (requestCode == null) context.startActivity(intent)
                else context.startActivityForResult(intent, requestCode)

                // NONE and any other value leave the default system transition.
                when (animationType) {
                    NavigationAnimation.SLIDE -> context.openWithAnimation()
                    NavigationAnimation.SLIDE_UP -> context.openWithSlideUpAnimation()
                    else -> {
                    }
                }
            }
        }

        fun start(
            fragment: Fragment?,
            data: Bundle? = null,
            requestCode: Int? = null,
            animationType: NavigationAnimation = NavigationAnimation.SLIDE
        ) {
            // A null or detached fragment (no activity) returns early.
            val intent = Intent(fragment?.activity ?: return, Reg01Activity::class.java)
            intent.putExtra("animation", animationType as Serializable)
            data?.let {
                intent.putExtras(it)
            }

            // Launching from the fragment delivers any result to the fragment's onActivityResult,
            // not the host activity's.
            if (requestCode == null) fragment?.startActivity(intent)
            else fragment?.startActivityForResult(intent, requestCode)

            when (animationType) {
                NavigationAnimation.SLIDE -> fragment?.activity?.openWithAnimation()
                NavigationAnimation.SLIDE_UP -> fragment?.activity?.openWithSlideUpAnimation()
                else -> {
                }//No op
            }
        }
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        val data = intent.extras

        // A missing screen name is passed on as an empty string.
        val screen = intent.getStringExtra("SCREEN")
        val withDelay = intent.getBooleanExtra("with_delay", false)

        FragmentNavigator.openFragment(
            this,
            screen ?: "",
            data,
            animation = NavigationAnimation.NONE,
            withDelay = withDelay
        )
        setData()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Expects the "animation" extra written by start; the non-null cast throws if it is
        // absent.
        when (intent.getSerializableExtra("animation") as NavigationAnimation) {
            NavigationAnimation.SLIDE -> {
                closeWithAnimation()
            }
            NavigationAnimation.SLIDE_UP -> {
                closeWithSlideDownAnimation()
            }
            else -> {
            }
        }
    }

    private fun setData() {
        // Observing with this activity as owner delivers liveData only while the activity is at
        // least started.
        serviceViewModel.liveData.observe(this, {
        })
    }
}
