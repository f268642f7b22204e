/*
 * Extension helpers that build and show alert dialogs from any Context. showDialog takes a builder
 * lambda, and positiveButton and negativeButton are meant to be called inside it. Every other
 * helper fills a fixed builder chain (title, message, cancel rules, one or two buttons) and shows
 * the dialog at once. Button labels come from arguments or string resources, and listeners receive
 * the clicked button or item index as which.
 */
package kz.fenvomex.mgov.core.utils

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import kz.fenvomex.mgov.R

/**
 * Inline with a receiver lambda, so callers configure the framework AlertDialog.Builder directly;
 * the lambda's result is ignored, which lets it end with any builder call. The cancel flags are
 * set on the created dialog after the lambda runs, so they override any setCancelable made inside
 * it. By default Back closes the dialog but a tap outside does not.
 */
inline fun Context.showDialog(
    cancelable: Boolean = true,
    cancelableTouchOutside: Boolean = false,
    builderFunction: AlertDialog.Builder.() -> Any
) {
    val builder = AlertDialog.Builder(this)
    builder.builderFunction()
    val dialog = builder.create()
    dialog.setCancelable(cancelable)
    dialog.setCanceledOnTouchOutside(cancelableTouchOutside)
    dialog.show()
}

/**
 * The default text is read through the builder's own context. The wrapper drops the
 * DialogInterface, so handleClick only gets which, the positive-button constant, and the default
 * lambda adds nothing to the dialog's usual close on click.
 */
fun AlertDialog.Builder.positiveButton(
    text: String = context.getString(R.string.ok),
    handleClick: (which: Int) -> Unit = {}
) {
    this.setPositiveButton(text) { _, which ->
        handleClick(which)
    }
}

/**
 * Same wrapping as positiveButton, for the negative slot, with a cancel label by default.
 */
fun AlertDialog.Builder.negativeButton(
    text: String = context.getString(R.string.button_white_cancel),
    handleClick: (which: Int) -> Unit = {}
) {
    this.setNegativeButton(text) { _, which ->
        handleClick(which)
    }
}

/**
 * Not cancelable, so Back and outside taps are ignored, and the OK button, placed in the negative
 * slot, is the only way to close it.
 */
fun Context.showDialogMessage(message: String) {
    val dialog = androidx.appcompat.app.AlertDialog.Builder(this)
        .setMessage(message)
        .setCancelable(false)
        .setNegativeButton(this.getString(R.string.ok)) { dialogInterface, _ -> dialogInterface.cancel() }
        .create()
    dialog.show()
}

/**
 * action runs only when OK is tapped; with cancel disabled there is no other way to close the
 * dialog.
 */
fun Context.showDialogMessage(message: String, action: () -> Unit) {
    val dialog = androidx.appcompat.app.AlertDialog.Builder(this)
        .setMessage(message)
        .setCancelable(false)
        .setNegativeButton(this.getString(R.string.ok)) { _, _ -> action() }
        .create()
    dialog.show()
}

/**
 * Unlike the message-only variants, this dialog can be closed with Back.
 */
fun Context.showDialogTitleAndMessage(title: String, message: String) {
    val dialog = androidx.appcompat.app.AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(true)
        .setNegativeButton(this.getString(R.string.ok)) { dialogInterface, _ -> dialogInterface.cancel() }
        .create()
    dialog.show()
}

/**
 * Plain form for callers that pass the context explicitly. The JvmName is needed because the
 * extension above compiles to a static method with the same parameter types (Context, String,
 * String), and the two would clash on the JVM.
 */
@JvmName("showDialogTitleAndMessageIn")
fun showDialogTitleAndMessage(context: Context, title: String, message: String) =
    context.showDialogTitleAndMessage(title, message)

fun Context.showDialogMessageWithListener(message: String, listener: DialogInterface.OnClickListener) {
    val dialog = androidx.appcompat.app.AlertDialog.Builder(this)
        .setMessage(message)
        .setCancelable(false)
        .setNegativeButton(this.getString(R.string.ok), listener)
        .create()
    dialog.show()
}

fun Context.showDialogMessageWithTitleAndListener(
    title: String, message: String, listener: DialogInterface.OnClickListener
) {
    val dialog = androidx.appcompat.app.AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(false)
        .setNegativeButton(this.getString(R.string.ok), listener).create()
    dialog.show()
}

/**
 * Renamed to avoid the same JVM signature clash as above.
 */
@JvmName("showDialogMessageWithTitleAndListenerIn")
fun showDialogMessageWithTitleAndListener(
    context: Context, title: String, message: String, listener: DialogInterface.OnClickListener
) = context.showDialogMessageWithTitleAndListener(title, message, listener)

/**
 * Both buttons go to caller listeners, and the dialog is not cancelable, so the user must pick
 * one.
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
        .setPositiveButton(txtOk, positiveListener).create()
    dialog.show()
}

/**
 * Title-only overload. It is cancelable and its Cancel button simply cancels, so listener only
 * hears the OK button.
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
        .setNegativeButton(txtCancel) { dialogInterface, _ -> dialogInterface?.cancel() }
        .setPositiveButton(txtOk, listener)
        .create()
    dialog.show()
}

/**
 * view supplies the content shown with the fixed title and message, and the listener must read
 * whatever it needs from that view.
 */
fun Context.showCertificateDialog(
    view: View,
    listener: DialogInterface.OnClickListener
) {
    val dialog = androidx.appcompat.app.AlertDialog.Builder(this)
        .setView(view)
        .setTitle(R.string.certificate_password_dialog_title)
        .setMessage(R.string.certificate_password)
        .setCancelable(true)
        .setNegativeButton(R.string.cancel) { dialogInterface, _ -> dialogInterface?.cancel() }
        .setPositiveButton(R.string.ok, listener)
        .create()
    dialog.show()
}

/**
 * arrayItemsId is an array resource. Tapping a row passes its zero-based index to listener as
 * which, and the list then closes.
 */
fun Context.showDialogWithList(arrayItemsId: Int, listener: DialogInterface.OnClickListener) {
    val builder = androidx.appcompat.app.AlertDialog.Builder(this)
    builder.setItems(arrayItemsId, listener).create()
    builder.show()
}

/**
 * Same as above, but the items are passed in directly.
 */
fun Context.showDialogWithListArray(items: Array<CharSequence>, listener: DialogInterface.OnClickListener) {
    val builder = androidx.appcompat.app.AlertDialog.Builder(this)
    builder.setItems(items, listener).create()
    builder.show()
}

fun Context.showDialogForTouchIdPermission(
    title: String,
    message: String,
    acceptListener: DialogInterface.OnClickListener,
    denyListener: DialogInterface.OnClickListener
) {
    val builder = androidx.appcompat.app.AlertDialog.Builder(this)
    builder
        .setTitle(title)
        .setMessage(message)
        .setCancelable(true)
        .setPositiveButton(this.getString(R.string.yes), acceptListener)
        .setNegativeButton(this.getString(R.string.no), denyListener)
        .create()
        .show()
}

/**
 * Cancel here only closes the dialog; edsListener is reached only through the activate button.
 */
fun Context.showEdsNeedDialog(
    title: String,
    message: String,
    edsListener: DialogInterface.OnClickListener
) {
    val builder = androidx.appcompat.app.AlertDialog.Builder(this)
    builder
        .setTitle(title)
        .setMessage(message)
        .setCancelable(true)
        .setPositiveButton(this.getString(R.string.button_eds_activate), edsListener)
        .setNegativeButton(
            this.getString(R.string.button_cancel),
            { dialogInterface, _ -> dialogInterface?.cancel() }
        )
        .create()
        .show()
}

/**
 * Differs from showDialogForTouchIdPermission in that No only cancels the dialog instead of
 * calling a caller listener.
 */
fun Context.showDialogForTouchIdPermissionV2(
    title: String,
    message: String,
    acceptListener: DialogInterface.OnClickListener
) {
    val builder = androidx.appcompat.app.AlertDialog.Builder(this)
    builder
        .setTitle(title)
        .setMessage(message)
        .setCancelable(true)
        .setPositiveButton(this.getString(R.string.yes), acceptListener)
        .setNegativeButton(
            this.getString(R.string.no),
            { dialogInterface, _ -> dialogInterface?.cancel() }
        )
        .create()
        .show()
}
