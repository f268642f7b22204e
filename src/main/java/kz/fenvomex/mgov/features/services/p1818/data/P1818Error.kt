/*
 * Holds the error shape that both OrganizationIINResponse and PersonGbdflResponse use, with a
 * nullable title and description.
 */
package kz.fenvomex.mgov.features.services.p1818.data

data class P1818Error(
    val title: String?,
    val description: String?
)
