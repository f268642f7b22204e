/*
 * Shows an alert saying that permissions were refused, with a button that opens the app settings
 * through PermissionsUtil. Callers use one of the two show overloads, which put the permission
 * list, title and message into the fragment arguments. The delegated properties read these back by
 * key when the dialog is built and when it is dismissed. On dismissal, the parent fragment and the
 * host context are each given the permissions if they implement Callback.
 */
package kz.valrinix.aitupay.common.uikit.permissions

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import kotlin.reflect.KProperty
import kz.valrinix.aitupay.common.uikit.actions.TextContainer
import kz.valrinix.aitupay.mapper.common.core.ui.util.BundleExtractorDelegate
import kz.valrinix.aitupay.mapper.common.core.ui.util.withArgs
import kz.valrinix.aitupay.mapper.common.uikit.R

class PermissionDeniedDialog : DialogFragment() {

    /**
     * These resolve from the fragment arguments through the argument delegate, so they hold values
     * only when the dialog was created through show.
     */
    private val permissions by argument<List<String>>(PERMISSIONS_EXTRA)
    private val title by argument<TextContainer>(DIALOG_TITLE_EXTRA)
    private val message by argument<TextContainer>(DIALOG_MESSAGE_EXTRA)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext(), R.style.PayTheme_AlertDialog)
            .setCancelable(true)
            .setTitle(title.getString(requireContext()))
            .setMessage(message.getString(requireContext()))
            .setPositiveButton(R.string.settings) { _, _ -> PermissionsUtil.showAppSettings(requireContext()) }
            .setNegativeButton(R.string.cancel) { _, _ -> }
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Both checks run, so a parent fragment and an activity that each implement Callback both
        // receive the same list.
        parentFragment?.let { it as? Callback }?.onPermissionDeniedDismiss(permissions)
        (context as? Callback)?.onPermissionDeniedDismiss(permissions)
    }

    interface Callback {
        fun onPermissionDeniedDismiss(permissions: List<String>)
    }

    companion object {
        fun show(
            fragment: Fragment,
            permissions: List<String>,
            title: TextContainer,
            message: TextContainer
        ) = show(fragment.childFragmentManager, permissions, title, message)

        fun show(
            activity: FragmentActivity,
            permissions: List<String>,
            title: TextContainer,
            message: TextContainer
        ) = show(activity.supportFragmentManager, permissions, title, message)

        /**
         * Both public overloads end here, and the fixed tag names the fragment in the manager.
         */
        private fun show(
            fragmentManager: FragmentManager,
            permissions: List<String>,
            title: TextContainer,
            message: TextContainer
        ) {
            PermissionDeniedDialog().withArgs(
                PERMISSIONS_EXTRA to permissions,
                DIALOG_TITLE_EXTRA to title,
                DIALOG_MESSAGE_EXTRA to message
            ).show(fragmentManager, "PermissionDeniedDialog")
        }
    }
}

/** Reads a fragment argument stored under [key], or under the property name when no key is given. */
private inline fun <reified T> argument(key: String? = null, defaultValue: T? = null) =
    BundleExtractorDelegate { thisRef: Fragment, property: KProperty<*> ->
        val bundleKey = key ?: property.name
        // A missing key falls back to defaultValue, which is null unless the caller passes one.
        val value = thisRef.arguments?.get(bundleKey) ?: defaultValue
        // A stored value of another type fails here with a message naming the key, for example a
        // String stored under DIALOG_TITLE_EXTRA.
        if (value != null && value !is T) {
            throw ClassCastException("Property for $bundleKey has different class type")
        }
        value as T
    }

private const val DIALOG_TITLE_EXTRA = "DIALOG_TITLE_EXTRA"
private const val DIALOG_MESSAGE_EXTRA = "DIALOG_MESSAGE_EXTRA"
