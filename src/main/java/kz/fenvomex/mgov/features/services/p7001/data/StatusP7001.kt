/*
 * Describes one status parameter by id, title, value and type, with an optional list of payload
 * entries that share those four fields.
 */
package kz.fenvomex.mgov.features.services.p7001.data

import java.io.Serializable

data class StatusP7001(
    val id: String?,
    val title: String?,
    val value: String?,
    val type: String?,
    val payload: List<StatusP7001Payload>?
): Serializable
