/*
 * Has the same four fields as FileP1818Payload plus a nullable list of those payloads, so entries
 * nest one level deep.
 */
package kz.fenvomex.mgov.features.services.p7001.data

data class FileP7001 (
        val id: String?,
        val title: String?,
        val value: String?,
        val type: String?,
        val payload: List<FileP1818Payload>?
)
