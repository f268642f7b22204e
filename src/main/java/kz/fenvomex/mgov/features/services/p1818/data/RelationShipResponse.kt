/*
 * Pairs a non-null RelationShipData with a P1818Error that may be null.
 */
package kz.fenvomex.mgov.features.services.p1818.data

data class RelationShipResponse(
    val data: RelationShipData,
    val error: P1818Error?
)
