/*
 * Base class for auth screens that finish the flow. It records whether the caller only needs an
 * auth result, and it routes the user on accordingly. When userNeedAuth is set, startMenuActivity
 * returns RESULT_OK to the launching activity; otherwise it opens the menu and clears the task.
 */
package kz.fenvomex.mgov.features.auth.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.features.menu.presentation.MenuActivity

abstract class AuthFragment : BaseFragment() {

    protected var userNeedAuth = false
    open var fromLanguage = false

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        // Captured whenever arguments are set. A null bundle or a missing key gives false, which
        // leads to the menu route.
        userNeedAuth = args?.getBoolean("user_need_auth") ?: false
    }

    protected open fun openFileChooser(resultCode: Int) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        val chooser = Intent.createChooser(intent, "Choose a file")
        // resultCode is used as the request code, so the picked file comes back through this
        // fragment's onActivityResult with that code.
        startActivityForResult(chooser, resultCode)
    }


    protected open fun startMenuActivity() {
        if (userNeedAuth) {
            (activity as AuthActivity).apply {
                setResult(Activity.RESULT_OK)
                finish()
            }
        } else {
            MenuActivity.start(requireContext())
            activity?.finishAffinity()
        }
        (activity as AuthActivity).closeWithAnimation()
    }
}
