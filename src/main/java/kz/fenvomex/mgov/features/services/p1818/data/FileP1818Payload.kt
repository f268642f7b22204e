/*
 * Serializable record of four nullable strings: id, title, value and type.
 */
package kz.fenvomex.mgov.features.services.p1818.data

import java.io.Serializable

data class FileP1818Payload(
        val id: String?,
        val title: String?,
        val value: String?,
        val type: String?
): Serializable
