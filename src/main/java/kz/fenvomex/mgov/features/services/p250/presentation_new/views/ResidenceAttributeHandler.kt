/*
 * Turns a picked BaseDictionary entry into a boolean stored as the view model's residenceAttribute
 * value.
 */
package kz.fenvomex.mgov.features.services.p250.presentation_new.views

import kz.fenvomex.mgov.core.model.BaseDictionary

internal class ResidenceAttributeHandler(private val fragment: P250MainScreenFragmentNew) :
    (BaseDictionary) -> Unit {
    override fun invoke(residenceAttribute: BaseDictionary) {
        // Only an entry with id 1 gives true; any other id gives false.
        fragment.viewModel.residenceAttribute.value = residenceAttribute.id == 1
    }
}
