/*
 * Wraps a read-only list of HomeInformationP1818 entries under params.
 */
package kz.fenvomex.mgov.features.services.p1818.data

data class HomeInformationData(
        val params: List<HomeInformationP1818>
)
