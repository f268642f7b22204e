/*
 * Lets a fragment handle a back press and report the outcome as a Boolean.
 */
package kz.fenvomex.mgov.features.all_services.presentations

interface FragmentBackPressed {
    fun onBackPressed(): Boolean
}
