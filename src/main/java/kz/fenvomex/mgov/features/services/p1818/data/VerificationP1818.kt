/*
 * One verification parameter entry; id, title, value and type may each be null.
 */
package kz.fenvomex.mgov.features.services.p1818.data

data class VerificationP1818(
    val id: String?,
    val title: String?,
    val value: String?,
    val type: String?,
)
