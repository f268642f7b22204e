/*
 * Shows a success text as a long Snackbar, green text on a light success background, over the
 * owner's current view. It then turns off rating on the owner and hides its evaluation button.
 */
package kz.fenvomex.mgov.features.dynamic_services.presentation

import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import kz.fenvomex.mgov.R

internal class DynamicViewSuccessSnackbar(
    private val owner: DynamicViewFragment
) : (String) -> Unit {
    override fun invoke(description: String) {
        owner.currentView?.let {
            val snackbar = Snackbar.make(it, description, Snackbar.LENGTH_LONG)
            snackbar.setTextColor(ContextCompat.getColor(owner.requireContext(), R.color.statusGreenColor))
            snackbar.setBackgroundTint(
                ContextCompat.getColor(
                    owner.requireContext(),
                    R.color.colorStatusSuccessLight
                )
            )
            snackbar.show()
        }
        // This step and the next run even when currentView is null and no Snackbar appeared.
        owner.canRate = false
        // INVISIBLE keeps the button's layout space; a null button is skipped.
        owner.btnServiceEvaluation?.visibility = View.INVISIBLE
    }
}
