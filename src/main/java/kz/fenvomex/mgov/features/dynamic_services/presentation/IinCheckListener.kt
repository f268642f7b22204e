/*
 * Takes the result of the bottom IIN check and shows the returned name and IIN on the CheckView.
 * The IIN is also put into the fragment's needValues under the element's parameter id.
 */
package kz.fenvomex.mgov.features.dynamic_services.presentation

import kz.fenvomex.mgov.common.widgets.BottomIinFragment
import kz.fenvomex.mgov.common.widgets.CheckView
import kz.fenvomex.mgov.features.dynamic_services.data.Element

class IinCheckListener(
    private val checkView: CheckView,
    private val fragment: DynamicViewFragment,
    private val element: Element
    ): BottomIinFragment.BottomIinListener{
    override fun checked(iin: String, fullName: String) {
        // A blank name leaves the current title in place.
        if (fullName.isNotBlank()) checkView.setTitle(fullName)
        // A blank IIN leaves the description, checkView.iin and the stored value unchanged, so an
        // earlier IIN survives.
        if (iin.isNotBlank()) {
            checkView.setDescription(iin)
            checkView.iin = iin

            fragment.needValues[element.parameterId] = iin
        }
    }

}
