/*
 * Pairs a required ReasonData with a P1818Error that may be null.
 */
package kz.fenvomex.mgov.features.services.p1818.data

data class ReasonsResponse(
    val data: ReasonData,
    val error: P1818Error?
)
