/*
 * Holds one nested entry of a status parameter; all four fields are nullable, and it cannot nest
 * further.
 */
package kz.fenvomex.mgov.features.services.p7001.data

import java.io.Serializable

data class StatusP7001Payload(
    val id: String?,
    val title: String?,
    val value: String?,
    val type: String?
): Serializable
