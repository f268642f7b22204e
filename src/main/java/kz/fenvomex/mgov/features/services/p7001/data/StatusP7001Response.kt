/*
 * Pairs the status data with an error object; both are required, non-null constructor arguments.
 */
package kz.fenvomex.mgov.features.services.p7001.data

import java.io.Serializable

data class StatusP7001Response(
    val data: StatusP7001Data,
    val error: P7001Error
): Serializable
