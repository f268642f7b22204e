/*
 * Fills in an AlertDialog builder for an error: the localized common error title, the given
 * message and a positive button that leaves the screen.
 */
package kz.fenvomex.mgov.features.dynamic_services.presentation

import android.app.AlertDialog

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.utils.positiveButton

class ShowErrorDialogAction(private val fragment: DynamicViewFragment, private val msg: String): (AlertDialog.Builder) -> Unit {
    override fun invoke(builder: AlertDialog.Builder) {
        // The title comes from fragment resources, so the fragment must be attached when the
        // builder is configured.
        builder.setTitle(fragment.getString(R.string.common_error))
        builder.setMessage(msg)
        // Button keeps its default caption; pressing it leaves the screen
        builder.positiveButton { ShowErrorBackAction(fragment).invoke(it) }
    }
}
