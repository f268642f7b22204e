/*
 * Gives the pin fragments a shared exit. When arguments carry "user_need_auth" = true, it returns
 * RESULT_OK to the caller and closes. Otherwise it opens the menu and clears the task. The flag is
 * refreshed each time arguments are assigned, including by PinCodeActivity.showFragment.
 */
package kz.fenvomex.mgov.features.auth.presentation.pin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import kz.fenvomex.mgov.core.extensions.closeWithSlideDownAnimation
import kz.fenvomex.mgov.features.auth.presentation.AuthFragment
import kz.fenvomex.mgov.features.menu.presentation.MenuActivity

abstract class BasePinCodeFragment : AuthFragment() {

  override fun setArguments(args: Bundle?) {
    super.setArguments(args)
    // Null arguments or a missing key give false.
    userNeedAuth = args?.getBoolean("user_need_auth", false) == true
  }

  override fun startMenuActivity() {
    if (userNeedAuth) {
      with(activity as PinCodeActivity) {
        setResult(Activity.RESULT_OK, Intent().also {
          // FLAG_ACTIVITY_FORWARD_RESULT is set on the returned intent.
          it.flags = Intent.FLAG_ACTIVITY_FORWARD_RESULT
        })
        finish()
        closeWithSlideDownAnimation()
      }
    } else {
      MenuActivity.start(requireContext())
      activity?.finishAffinity()
    }
    (activity as PinCodeActivity).closeWithAnimation()
  }
}
