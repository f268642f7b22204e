/*
 * Shows an error text as a long Snackbar, red text on a light error background, over the owner's
 * current view. If that view is null, nothing is shown and the text is dropped.
 */
package kz.fenvomex.mgov.features.dynamic_services.presentation

import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import kz.fenvomex.mgov.R

internal class DynamicViewErrorSnackbar(
    private val owner: DynamicViewFragment
) : (String) -> Unit {
    override fun invoke(description: String) {
        owner.currentView?.let {
            val snackbar = Snackbar.make(it, description, Snackbar.LENGTH_LONG)
            // Both colours are read from the owner's context at show time, not cached.
            snackbar.setTextColor(ContextCompat.getColor(owner.requireContext(), R.color.redTextColor))
            snackbar.setBackgroundTint(
                ContextCompat.getColor(
                    owner.requireContext(),
                    R.color.colorStatusErrorLight
                )
            )
            snackbar.show()
        }
    }
}
