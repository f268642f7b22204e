/*
 * Lets a fragment configure a builder in a lambda and shows the sheet through its child fragment
 * manager, tagged with the sheet's class name.
 */
package kz.fenvomex.mgov.features.services.p250.presentation.bottom_dialog

import androidx.fragment.app.Fragment

fun Fragment.bottomChoiceDialog(block: BottomChoiceDialogBuilder.() -> Unit) {
    BottomChoiceDialogBuilder().apply(block).build().show(childFragmentManager, ChoiceBottomFragment::class.simpleName)
}
