/*
 * Holds the list of ReasonP1818 parameter entries.
 */
package kz.fenvomex.mgov.features.services.p1818.data

data class ReasonData(
    val params: List<ReasonP1818>
)
