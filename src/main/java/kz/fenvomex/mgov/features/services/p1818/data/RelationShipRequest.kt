/*
 * Holds one type value that may be null, shaped like ReasonRequest but a separate type.
 */
package kz.fenvomex.mgov.features.services.p1818.data

data class RelationShipRequest(
    val type: String?
)
