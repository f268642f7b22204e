/*
 * An immutable, Serializable id, title, value and type record whose fields are all nullable and
 * have no defaults.
 */
package kz.fenvomex.mgov.features.services.p7001.data

import java.io.Serializable

data class FileP1818Payload (
    val id: String?,
    val title: String?,
    val value: String?,
    val type: String?

) : Serializable
