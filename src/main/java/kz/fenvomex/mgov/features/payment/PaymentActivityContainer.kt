/*
 * Hosts payment screens: onCreate opens the screen named in the launching intent through
 * FragmentNavigator, and onActivityResult hands results for request code 7222 back to this
 * activity's caller. start builds the intent, copies in the caller's bundle, launches the activity
 * with or without a request code and applies the slide-up animation.
 */
package kz.fenvomex.mgov.features.payment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.navigator.FragmentNavigator
import kz.fenvomex.mgov.common.navigator.NavigationAnimation
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.openWithSlideUpAnimation

class PaymentActivityContainer : BaseActivity(), Injectable {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_payment_container)

		// A missing SCREEN extra becomes an empty screen name below, and all intent extras are
		// forwarded as the screen's data.
		val fragmentName = intent.getStringExtra("SCREEN")
		val isDelay = intent.getBooleanExtra("with_delay", false)

		FragmentNavigator.openFragment(
			activity = this,
			screen = fragmentName ?: "",
			data = intent.extras,
			animation = NavigationAnimation.NONE,
			withDelay = isDelay
		)
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// 7222 is the code PaymentFragmentEpay.openStatusPage passes to
		// WebViewContainerActivity.start. The data is relayed as RESULT_OK whatever resultCode
		// arrived, and then this container closes.
		if (requestCode == 7222) {
			setResult(Activity.RESULT_OK, data)
			finish()
		}

	}

	companion object {

		fun start(context: Context?, bundle: Bundle? = null, requestCode: Int? = null, isLogout: Boolean = false) {
			// A null context returns before anything is launched. Otherwise the context must be an
			// Activity for the casts below.
			val intent = Intent(context ?: return, PaymentActivityContainer::class.java)

			bundle?.let(intent::putExtras)

			if (requestCode == null) {
				(context as Activity).startActivity(intent)
			} else {
				(context as Activity).startActivityForResult(intent, requestCode)
			}

			// set animation
			(context as Activity).openWithSlideUpAnimation()
		}

	}

}
