/*
 * Hosts the file browser and picks its opening and closing transitions. On create it inflates a
 * layout and places a FileExplorerFragment, built from the launching intent's extras, into
 * fileContainer. The two start helpers, one taking a Context and one taking a Fragment, build the
 * intent, store the chosen NavigationAnimation under "animation" and copy in any caller bundle.
 * They then launch the activity, with or without a request code, and play the matching opening
 * transition. On back, the same "animation" extra is read to choose the closing transition, so the
 * activity is meant to be started through these helpers.
 */
package kz.fenvomex.mgov.features.file_explorer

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
import kz.fenvomex.mgov.common.navigator.NavigationAnimation
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.core.extensions.closeWithAnimation
import kz.fenvomex.mgov.core.extensions.closeWithSlideDownAnimation
import kz.fenvomex.mgov.core.extensions.openWithAnimation
import kz.fenvomex.mgov.core.extensions.openWithSlideUpAnimation

class FileExplorerActivity : BaseActivity(), HasAndroidInjector {

    /**
     * Filled by Dagger and returned from androidInjector, so fragments hosted here are injected
     * through this activity.
     */
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_file_explorer)

        // When the intent has no extras the fragment gets null arguments and lists the root.
        // Otherwise every extra, "animation" included, becomes the fragment's arguments.
        showFragment(
            fragment = FileExplorerFragment.newInstance(intent.extras),
            container = R.id.fileContainer,
            animation = NavigationAnimation.NONE
        )
    }

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector


    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the default back handling: SLIDE and SLIDE_UP play the reverse of their
        // opening transitions, and NONE closes without one.
        when (intent.getSerializableExtra("animation") as NavigationAnimation) {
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
            // A null context returns before anything is built. The caller's bundle is put after
            // the animation extra, so an "animation" key in that bundle replaces it.
            val intent = Intent(context ?: return, FileExplorerActivity::class.java).apply {
                putExtra("animation", animationType)
                data?.let {
                    putExtras(it)
                }
            }

            // Only an Activity context launches. Any other Context builds the intent and returns
            // without starting anything.
            if (context is Activity) {
                if (requestCode == null) {
                    context.startActivity(
                        intent
                    )
                } else {
                    context.startActivityForResult(
                        intent,
                        requestCode
                    )
                }
                // Runs after the launch call, so the transition applies to the activity switch
                // that was just started.
                when (animationType) {
                    NavigationAnimation.SLIDE -> {
                        context.openWithAnimation()
                    }

                    NavigationAnimation.SLIDE_UP -> {
                        context.openWithSlideUpAnimation()
                    }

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
            // With a null fragment or detached activity, nothing is started.
            val intent = Intent(fragment?.activity ?: return, FileExplorerActivity::class.java).apply {
                putExtra("animation", animationType)
                data?.let {
                    putExtras(it)
                }
            }

            // Launching through the fragment sends any result to that fragment. The transitions
            // below run on its host activity.
            if (requestCode == null) fragment?.startActivity(intent) else fragment?.startActivityForResult(
                intent,
                requestCode
            )

            when (animationType) {
                NavigationAnimation.SLIDE -> {
                    fragment?.activity?.openWithAnimation()
                }

                NavigationAnimation.SLIDE_UP -> {
                    fragment?.activity?.openWithSlideUpAnimation()
                }

                else -> {}
            }

        }

    }
}
