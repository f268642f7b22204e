/*
 * Callbacks for opening the service catalog, the profile, or situations for a URL.
 */
package kz.fenvomex.mgov.features.menu.presentation

interface ShowAllServices {
    fun showServiceCatalog()
    fun openProfile()
    fun showSituations(url: String)
}
