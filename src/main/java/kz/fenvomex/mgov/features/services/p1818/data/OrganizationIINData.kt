/*
 * Holds the parameter list that OrganizationIINResponse carries as its data.
 */
package kz.fenvomex.mgov.features.services.p1818.data

data class OrganizationIINData(
    val params: List<OrganizationIINP1818>
)
