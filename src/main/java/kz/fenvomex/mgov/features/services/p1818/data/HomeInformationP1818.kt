/*
 * Entry of four nullable strings plus an optional list of HomeInformationPayload items.
 */
package kz.fenvomex.mgov.features.services.p1818.data

data class HomeInformationP1818(
        val id: String?,
        val title: String?,
        val value: String?,
        val type: String?,
        val payload: List<HomeInformationPayload>?
)
