/*
 * Returns from the screen by calling the host activity's onBackPressed, ignoring which dialog
 * button fired.
 */
package kz.fenvomex.mgov.features.dynamic_services.presentation

import kz.fenvomex.mgov.common.presentation.base.BaseActivity

class ShowErrorBackAction(private val fragment: DynamicViewFragment): ((Int) -> Unit) {
    /**
     * Needs the fragment to be attached to a BaseActivity for the cast to succeed.
     */
    override fun invoke(which: Int) {
        (fragment.activity as BaseActivity).onBackPressed()
    }
}
