/*
 * Holds one reason parameter entry with a nullable list of ReasonPayload children.
 */
package kz.fenvomex.mgov.features.services.p1818.data

data class ReasonP1818(
    val id: String?,
    val title: String?,
    val value: String?,
    val type: String?,
    val payload: List<ReasonPayload>?
)
