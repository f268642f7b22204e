/*
 * One status entry with all-nullable fields and an optional nested StatusP1818Payload list;
 * serializing it needs the list instance to be serializable.
 */
package kz.fenvomex.mgov.features.services.p1818.data

import java.io.Serializable

data class StatusP1818(
    val id: String?,
    val title: String?,
    val value: String?,
    val type: String?,
    val payload: List<StatusP1818Payload>?
) : Serializable
