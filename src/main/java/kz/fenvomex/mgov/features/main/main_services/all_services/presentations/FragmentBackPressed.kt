/*
 * Contract for a fragment that handles a back press and reports a Boolean result.
 */
package kz.fenvomex.mgov.features.main.main_services.all_services.presentations

interface FragmentBackPressed {
    fun onBackPressed(): Boolean
}
