/*
 * Wraps the RelationShipP1818 entries; the list itself is never null.
 */
package kz.fenvomex.mgov.features.services.p1818.data

data class RelationShipData(
    val params: List<RelationShipP1818>
)
