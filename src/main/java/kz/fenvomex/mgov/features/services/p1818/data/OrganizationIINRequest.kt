/*
 * Carries the single nullable bin value for an organization request.
 */
package kz.fenvomex.mgov.features.services.p1818.data

data class OrganizationIINRequest(
    val bin: String?
)
