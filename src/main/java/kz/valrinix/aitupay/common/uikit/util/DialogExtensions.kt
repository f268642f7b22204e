/*
 * Shows error, info and retry bottom sheets from a Fragment or an MvpView. The message can come
 * from a string resource, a raw string or a throwable passed to getErrorMessage. The retry
 * overloads all end in showRetryDialog(String), the only one that builds an
 * ActionsBottomSheetDialog. showAutoCancel shows an AlertDialog and, when it is given a lifecycle
 * owner, hands the dialog to DialogLifecycleObserver.
 */
package kz.valrinix.aitupay.common.uikit.util

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import android.view.View

import kz.valrinix.aitupay.common.uikit.actions.Action
import kz.valrinix.aitupay.common.uikit.actions.ActionsBottomSheetDialog
import kz.valrinix.aitupay.common.uikit.actions.DrawableContainer
import kz.valrinix.aitupay.common.uikit.actions.TextContainer
import kz.valrinix.aitupay.common.uikit.error.ErrorBottomSheet
import kz.valrinix.aitupay.mapper.common.core.ui.util.requireActivity
import kz.valrinix.aitupay.mapper.common.network.getErrorMessage
import kz.valrinix.aitupay.mapper.common.ui.mvp.MvpView
import kz.valrinix.aitupay.mapper.common.uikit.R

fun Fragment.showInfoDialog(@StringRes messageRes: Int, dismissCallback: (() -> Unit)? = null) {
    ErrorBottomSheet.show(this, TextContainer.Res(messageRes), dismissCallback = dismissCallback)
}

fun Fragment.showInfoDialog(message: String, dismissCallback: (() -> Unit)? = null) {
    ErrorBottomSheet.show(this, TextContainer.Raw(message), dismissCallback = dismissCallback)
}

fun Fragment.showCommonInfoDialog(throwable: Throwable? = null) {
    // getErrorMessage is called on a nullable receiver, so the default null throwable is passed to
    // it as it is.
    ErrorBottomSheet.show(this, TextContainer.Raw(throwable.getErrorMessage(requireContext())))
}

fun Fragment.showCommonRetryDialog(
    throwable: Throwable? = null,
    retryCallback: (() -> Unit)? = null
) {
    // The explicit null cancel argument sends this call to the three-parameter overload instead of
    // back into this one.
    showCommonRetryDialog(throwable, retryCallback, null)
}

fun Fragment.showCommonRetryDialog(
    throwable: Throwable? = null,
    retryCallback: (() -> Unit)? = null,
    cancelCallback: (() -> Unit)? = null
) {
    showRetryDialog(throwable.getErrorMessage(requireContext()), retryCallback, cancelCallback)
}

fun Fragment.showRetryDialog(
    @StringRes messageRes: Int,
    retryCallback: (() -> Unit)?,
    cancelCallback: (() -> Unit)? = null
) {
    // The resource is resolved to a string first, so both retry variants share the String overload
    // below.
    showRetryDialog(getString(messageRes), retryCallback, cancelCallback)
}

fun Fragment.showRetryDialog(
    message: String,
    retryCallback: (() -> Unit)?,
    cancelCallback: (() -> Unit)? = null
) {
    // The retry text, its icon and the title icon all use colorSecondary from the theme; a null
    // retryCallback still shows the button, and a tap only calls the safe invoke, which does
    // nothing.
    ActionsBottomSheetDialog.show(
        fragment = this,
        action = Action.Normal(
            text = TextContainer.Res(R.string.retry, colorFromTheme(R.attr.colorSecondary)),
            startIcon = DrawableContainer(R.drawable.ic_repeat, colorFromTheme(R.attr.colorSecondary)),
            onClickListener = { retryCallback?.invoke() }
        ),
        titleIcon = DrawableContainer(R.drawable.ic_cloud_off, colorFromTheme(R.attr.colorSecondary)),
        description = TextContainer.Raw(message),
        onCancelled = cancelCallback
    )
}

fun MvpView.showErrorMessage(@StringRes resId: Int) {
    // Neither branch handles other MvpView types, so an implementation that is neither a Fragment
    // nor a View shows nothing.
    when (this) {
        is Fragment -> showInfoDialog(resId)
        is View -> ErrorBottomSheet.show(requireActivity(), TextContainer.Res(resId))
    }
}

fun MvpView.showErrorMessage(throwable: Throwable? = null) {
    when (this) {
        is Fragment -> showCommonInfoDialog(throwable)
        is View -> {
            // The activity is used both to host the sheet and as the context for resolving the
            // throwable's message.
            val activity = requireActivity()
            ErrorBottomSheet.show(activity, TextContainer.Raw(throwable.getErrorMessage(activity)))
        }
    }
}

fun AlertDialog.Builder.showAutoCancel(
    lifecycleOwner: LifecycleOwner?,
    dismissCallback: (() -> Unit)? = null
) {
    // Without an owner the dialog is never dismissed automatically, and dismissCallback is not
    // used.
    if (lifecycleOwner == null) {
        this.show()
    } else {
        // The observer registers itself in its constructor, so the instance does not need to be
        // kept.
        DialogLifecycleObserver(lifecycleOwner, this.show(), dismissCallback)
    }
}
