/*
 * Callback that stores the chosen BaseDictionary entry, unchanged, as the fragment view model's
 * selectedDeclType value.
 */
package kz.fenvomex.mgov.features.services.p250.presentation_new.views

import kz.fenvomex.mgov.core.model.BaseDictionary

internal class SelectedDeclTypeHandler(private val fragment: P250MainScreenFragmentNew) :
    (BaseDictionary) -> Unit {
    override fun invoke(it: BaseDictionary) {
        fragment.viewModel.selectedDeclType.value = it
    }
}
