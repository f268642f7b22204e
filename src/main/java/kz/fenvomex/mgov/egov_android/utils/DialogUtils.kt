/*
 * Wraps AlertDialog building in Context and Builder extension functions so a caller can show a
 * dialog in one call. showDialog uses the platform android.app.AlertDialog and takes a builder
 * lambda, inside which positiveButton and negativeButton add buttons with default texts from
 * string resources. The other functions use the appcompat AlertDialog with a fixed layout of
 * title, message and buttons. Each function creates and shows its dialog at once and keeps no
 * reference to it, so callers react only through the listeners or lambdas they pass.
 */
package kz.fenvomex.mgov.egov_android.utils

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import kz.fenvomex.mgov.R

/**
 * The lambda runs on the builder before create(), so any buttons it adds appear in the dialog; its
 * return value is ignored.
 */
fun Context.showDialog(
    cancelable: Boolean = true,
    cancelableTouchOutside: Boolean = false,
    builderFunction: AlertDialog.Builder.() -> Any
) {
    val builder = AlertDialog.Builder(this)
    builderFunction(builder)
    val dialog = builder.create()
    dialog.apply {
        // These flags are set after the lambda, so they override any setCancelable it made; by
        // default the back key closes the dialog but a tap outside does not.
        setCancelable(cancelable)
        setCanceledOnTouchOutside(cancelableTouchOutside)
        show()
    }
}

fun AlertDialog.Builder.positiveButton(
    text: String = context.getString(R.string.ok),
    handleClick: (which: Int) -> Unit = {}
) {
    // Only the button index, DialogInterface.BUTTON_POSITIVE, reaches handleClick; the dialog
    // still closes on click with the default empty handler.
    setPositiveButton(text) { _, which -> handleClick(which) }
}

fun AlertDialog.Builder.negativeButton(
    text: String = context.getString(R.string.button_white_cancel),
    handleClick: (which: Int) -> Unit = {}
) {
    // Works like positiveButton, but handleClick receives DialogInterface.BUTTON_NEGATIVE.
    setNegativeButton(text) { _, which -> handleClick(which) }
}

/**
 * The dialog is not cancelable, so the single OK button, placed in the negative slot, is the only
 * way to close it.
 */
fun Context.showDialogMessage(message: String) {
    val dialog = androidx.appcompat.app.AlertDialog.Builder(this)
        .setMessage(message)
        .setCancelable(false)
        .setNegativeButton(getString(R.string.ok)) { dialog, _ ->
            dialog.cancel()
        }
        .create()
    dialog.show()
}

/**
 * The dialog cannot be cancelled with back, so the user can only leave it through OK, which runs
 * the action.
 */
fun Context.showDialogMessage(message: String, action: () -> Unit) {
    val dialog = androidx.appcompat.app.AlertDialog.Builder(this)
        .setMessage(message)
        .setCancelable(false)
        .setNegativeButton(getString(R.string.ok)) { _, _ ->
            action()
        }
        .create()
    dialog.show()
}

/**
 * Unlike showDialogMessage, this dialog can be cancelled with the back key, so OK is not the only
 * way out.
 */
fun Context.showDialogTitleAndMessage(title: String, message: String) {
    val dialog = androidx.appcompat.app.AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(true)
        .setNegativeButton(getString(R.string.ok)) { dialog, _ ->
            dialog.cancel()
        }
        .create()
    dialog.show()
}

fun Context.showDialogMessageWithListener(message: String, listener: DialogInterface.OnClickListener) {
    val dialog = androidx.appcompat.app.AlertDialog.Builder(this)
        .setMessage(message)
        .setCancelable(false)
        .setNegativeButton(getString(R.string.ok), listener)
        .create()
    dialog.show()
}

fun Context.showDialogMessageWithTitleAndListener(
    title: String,
    message: String,
    listener: DialogInterface.OnClickListener
) {
    val dialog = androidx.appcompat.app.AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(false)
        .setNegativeButton(getString(R.string.ok), listener)
        .create()
    dialog.show()
}

/**
 * The dialog is not cancelable, so it stays open until the user presses txtCancel (negative) or
 * txtOk (positive).
 */
fun Context.showDialogMessageWithListenerAndCancel(
    title: String,
    message: String,
    txtCancel: String,
    txtOk: String,
    positiveListener: DialogInterface.OnClickListener,
    negativeListener: DialogInterface.OnClickListener
) {
    val dialog = androidx.appcompat.app.AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(false)
        .setNegativeButton(txtCancel, negativeListener)
        .setPositiveButton(txtOk, positiveListener)
        .create()
    dialog.show()
}

/**
 * In this title-only overload, cancel and back just close the dialog; only the positive button
 * calls the listener.
 */
fun Context.showDialogMessageWithListenerAndCancel(
    title: String,
    txtCancel: String,
    txtOk: String,
    listener: DialogInterface.OnClickListener
) {
    val dialog = androidx.appcompat.app.AlertDialog.Builder(this)
        .setTitle(title)
        .setCancelable(true)
        .setNegativeButton(txtCancel) { dialog, _ ->
            dialog?.cancel()
        }
        .setPositiveButton(txtOk, listener)
        .create()
    dialog.show()
}

/**
 * The view becomes the dialog's content, so the listener must read any input from that view
 * itself.
 */
fun Context.showCertificateDialog(view: View, listener: DialogInterface.OnClickListener) {
    val dialog = androidx.appcompat.app.AlertDialog.Builder(this)
        .setView(view)
        .setTitle(R.string.certificate_password_dialog_title)
        .setMessage(R.string.certificate_password)
        .setCancelable(true)
        .setNegativeButton(R.string.cancel) { dialog, _ ->
            dialog?.cancel()
        }
        .setPositiveButton(R.string.ok, listener)
        .create()
    dialog.show()
}

/**
 * Tapping an item from the array resource calls the listener with that item's index as which.
 */
fun Context.showDialogWithList(arrayItemsId: Int, listener: DialogInterface.OnClickListener) {
    val builder = androidx.appcompat.app.AlertDialog.Builder(this)
    builder.setItems(arrayItemsId, listener).create()
    builder.show()
}

fun Context.showDialogWithListArray(items: Array<CharSequence>, listener: DialogInterface.OnClickListener) {
    val builder = androidx.appcompat.app.AlertDialog.Builder(this)
    builder.setItems(items, listener).create()
    builder.show()
}

/**
 * Yes and no each have their own listener; cancelling with back calls neither.
 */
fun Context.showDialogForTouchIdPermission(title: String, message: String, acceptListener: DialogInterface.OnClickListener, denyListener: DialogInterface.OnClickListener) {
    androidx.appcompat.app.AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(true)
        .setPositiveButton(getString(R.string.yes), acceptListener)
        .setNegativeButton(getString(R.string.no), denyListener)
        .create()
        .show()
}

/**
 * Only the activate button reaches edsListener; cancel just closes the dialog.
 */
fun Context.showEdsNeedDialog(title: String, message: String, edsListener: DialogInterface.OnClickListener) {
    androidx.appcompat.app.AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(true)
        .setPositiveButton(getString(R.string.button_eds_activate), edsListener)
        .setNegativeButton(getString(R.string.button_cancel)) { dialog, _ ->
            dialog?.cancel()
        }
        .create()
        .show()
}

/**
 * In this variant, no simply closes the dialog without calling a listener.
 */
fun Context.showDialogForTouchIdPermissionV2(title: String, message: String, acceptListener: DialogInterface.OnClickListener) {
    androidx.appcompat.app.AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(true)
            .setPositiveButton(getString(R.string.yes), acceptListener)
            .setNegativeButton(getString(R.string.no)) { dialog, _ ->
                dialog?.cancel()
            }
            .create()
            .show()
}
