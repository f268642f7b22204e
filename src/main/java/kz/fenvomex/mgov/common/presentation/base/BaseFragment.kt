/*
 * Base fragment that gives screens a loading dialog, a login prompt and a white status bar, plus
 * typed access to the host activity and the application. The loading dialog exists only between
 * onViewCreated and onDestroyView. onDestroyView closes both dialogs before the view is torn down.
 */
package kz.fenvomex.mgov.common.presentation.base

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import kz.fenvomex.mgov.MGovApp
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.widgets.LoadingDialog

abstract class BaseFragment : Fragment {

    private var loadingDialog: LoadingDialog? = null
    private var authDialog: AlertDialog? = null


    constructor() : super()
    constructor(layout: Int) : super(layout)

    /**
     * Null when the fragment is detached or when its host is not a BaseActivity.
     */
    fun getBaseActivity() = context as? BaseActivity

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new dialog is made for each view creation. Until the first one exists, showProgress
        // and dismissProgress do nothing.
        loadingDialog =
            LoadingDialog(context)
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached to an
     * activity.
     */
    fun getMGovApplication() = requireActivity().application as MGovApp

    /**
     * The same application, for the callers that read it as a property.
     */
    val mGovApplication: MGovApp
        @JvmName("mGovApplication") get() = getMGovApplication()

    fun showProgress() {
        loadingDialog?.showLoading()
    }

    protected fun dismissProgress(withAnimation: Boolean = false) {
        loadingDialog?.hideLoading(withAnimation)
    }

    protected fun setWhiteToolBar() {
        requireActivity().window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // On API 30 and above, the mask and the value are the same flag, so only light status
            // bars are switched on and the other appearance bits are left as they are.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val appearance = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                insetsController?.setSystemBarsAppearance(appearance, appearance)
            } else {
                //Fallback for versions before Android 11
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
            statusBarColor = Color.WHITE
        }
    }

    /**
     * Does nothing without a context. The positive button closes the dialog and then runs
     * function; the negative button only closes it.
     */
    protected fun showAuthDialog(function: () -> Unit) {
        context?.let { context ->
            authDialog = AlertDialog.Builder(context)
                .setTitle(R.string.authorization_required_title)
                .setMessage(R.string.authorization_required_desc)
                .setPositiveButton(R.string.authorization_title) { dialog, _ ->
                    dialog.dismiss()
                    function()
                }
                .setNegativeButton(R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                }.create()
            if (authDialog?.isShowing == false) authDialog?.show()
        }
    }

    override fun onDestroyView() {
        // Both dialogs are closed before super.onDestroyView, so neither stays on screen after the
        // view is gone.
        dismissProgress()
        authDialog?.dismiss()
        super.onDestroyView()
    }
}
