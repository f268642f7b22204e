/*
 * Nested item whose id, title and value may be null, but type never is.
 */
package kz.fenvomex.mgov.features.services.p1818.data

data class HomeInformationPayload(
        val id: String?,
        val title: String?,
        val value: String?,
        val type: String
)
