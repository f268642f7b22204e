/*
 * Holds the work type entries returned inside WorkTypeResponse.data as params.
 */
package kz.fenvomex.mgov.features.services.p1818.data

data class WorkData(
    val params: List<WorkTypeP1818>
)
