/*
 * Holds one organization parameter entry; all four fields are nullable, so readers must handle
 * absent values.
 */
package kz.fenvomex.mgov.features.services.p1818.data

data class OrganizationIINP1818(
    val id: String?,
    val title: String?,
    val value: String?,
    val type: String?
)
