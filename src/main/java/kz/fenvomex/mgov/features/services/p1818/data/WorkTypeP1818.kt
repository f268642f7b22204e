/*
 * One work type entry, optionally carrying a nested list of WorkTypePayload options.
 */
package kz.fenvomex.mgov.features.services.p1818.data

data class WorkTypeP1818(
    val id: String?,
    val title: String?,
    val value: String?,
    val type: String?,
    val payload: List<WorkTypePayload>?
)
