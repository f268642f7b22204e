/*
 * Serves as a (Date) -> Unit callback that assigns each received date to the fragment view model's
 * additionalDeclByNotificationDate value.
 */
package kz.fenvomex.mgov.features.services.p250.presentation_new.views

import java.util.Date

internal class AdditionalDeclByNotificationDateHandler(private val fragment: P250MainScreenFragmentNew) :
    (Date) -> Unit {
    override fun invoke(it: Date) {
        fragment.viewModel.additionalDeclByNotificationDate.value = it
    }
}
