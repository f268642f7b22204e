/*
 * Hosts one fragment, chosen by the "SCREEN" extra, inside a container layout and is launched
 * through start. The caller's bundle becomes the intent extras, and FragmentNavigator gets those
 * same extras as the fragment's data.
 */
package kz.fenvomex.mgov.features.profile.presentation.my_cards.add_new_card

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.navigator.FragmentNavigator
import kz.fenvomex.mgov.common.navigator.NavigationAnimation
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.openWithAnimation

class AddCardActivityContainer : BaseActivity(), Injectable {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.add_card_activity_container)

        // A missing "SCREEN" extra is passed to the navigator as an empty string; with_delay
        // defaults to false.
        val screenBundleKey: String? = intent.getStringExtra("SCREEN")
        val withDelay = intent.getBooleanExtra("with_delay", false)
        FragmentNavigator.openFragment(
            activity = this,
            screen = screenBundleKey ?: "",
            data = intent.extras,
            animation = NavigationAnimation.NONE,
            withDelay = withDelay
        )
    }

    companion object {
        fun start(context: Context, bundle: Bundle? = null, requestCode: Int? = null, isLogout: Boolean = false) {
            val intent = Intent(context, AddCardActivityContainer::class.java)
            if (bundle != null)
                intent.putExtras(bundle)
            // With a requestCode the caller receives a result through startActivityForResult;
            // without one it is a plain start. context must be an Activity, otherwise the cast
            // throws ClassCastException.
            requestCode?.let {
                (context as Activity).startActivityForResult(intent, requestCode)
            } ?: (context as Activity).startActivity(intent)
            (context as Activity).openWithAnimation()
        }
    }
}
