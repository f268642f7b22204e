/*
 * Ties a shown Dialog to a LifecycleOwner. Dismissing the dialog in any way runs dismissCallback
 * and unregisters the observer. A lifecycle event after ON_RESUME dismisses the dialog.
 */
package kz.valrinix.aitupay.common.uikit.util

import android.app.Dialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Automatic dismiss dialog in case of lifecycle owner is not in RESUMED state.
 */
class DialogLifecycleObserver(
    private val lifecycleOwner: LifecycleOwner,
    private val dialog: Dialog,
    private val dismissCallback: (() -> Unit)?
) : LifecycleEventObserver {

    init {
        lifecycleOwner.lifecycle.apply {
            addObserver(this@DialogLifecycleObserver)
            // This replaces any dismiss listener already set on the dialog, and it also runs when
            // onStateChanged dismisses the dialog.
            dialog.setOnDismissListener {
                dismissCallback?.invoke()
                removeObserver(this@DialogLifecycleObserver)
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Enum order makes ON_PAUSE, ON_STOP, ON_DESTROY and ON_ANY pass this check.
        if (event > Lifecycle.Event.ON_RESUME) {
            dialog.dismiss()
            lifecycleOwner.lifecycle.removeObserver(this)
        }
    }
}
