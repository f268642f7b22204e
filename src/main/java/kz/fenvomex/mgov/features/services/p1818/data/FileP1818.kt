/*
 * Same shape as CategoryP1818, but payload holds FileP1818Payload entries.
 */
package kz.fenvomex.mgov.features.services.p1818.data

data class FileP1818(
    val id: String?,
    val title: String?,
    val value: String?,
    val type: String?,
    val payload: List<FileP1818Payload>?
)
