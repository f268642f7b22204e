/*
 * Shows at most one non-cancelable spinner dialog at a time and dismisses it, either at once or
 * after fading it out.
 */
package kz.fenvomex.mgov.common.widgets

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ProgressBar

/**
 * A modal spinner shown while a request runs. A null context makes it do nothing.
 */
class LoadingDialog(private val context: Context?) {

    private var dialog: Dialog? = null

    fun showLoading() {
        val context = context ?: return
        // A second call while the spinner shows keeps the current dialog instead of stacking
        // another.
        if (dialog?.isShowing == true) return
        dialog = Dialog(context).apply {
            setCancelable(false)
            setContentView(ProgressBar(context))
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            show()
        }
    }

    fun hideLoading(withAnimation: Boolean = false) {
        val dialog = dialog ?: return
        // The field is cleared before the dismissal, so a showLoading call during a fade builds a
        // fresh dialog.
        this.dialog = null
        val content = dialog.window?.decorView
        if (withAnimation && content != null && dialog.isShowing) {
            // The dialog is dismissed only once the fade to transparent ends.
            content.animate().alpha(0f).withEndAction { dismiss(dialog) }.start()
        } else {
            dismiss(dialog)
        }
    }

    private fun dismiss(dialog: Dialog) {
        if (dialog.isShowing) dialog.dismiss()
    }
}
