/*
 * One relationship entry; every field, including the nested payload list, may be null.
 */
package kz.fenvomex.mgov.features.services.p1818.data

data class RelationShipP1818(
    val id: String?,
    val title: String?,
    val value: String?,
    val type: String?,
    val payload: List<RelationShipPayload>?
)
