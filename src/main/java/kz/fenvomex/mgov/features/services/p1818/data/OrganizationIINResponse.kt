/*
 * Pairs OrganizationIINData with a P1818Error, and both are declared non-null.
 */
package kz.fenvomex.mgov.features.services.p1818.data

data class OrganizationIINResponse(
    val data: OrganizationIINData,
    val error: P1818Error
)
