/*
 * Work type response holding WorkData plus a P1818Error that may be null.
 */
package kz.fenvomex.mgov.features.services.p1818.data

data class WorkTypeResponse(
    val data: WorkData,
    val error: P1818Error?
)
