/*
 * Wraps the non-null list of status parameters for a request; that list may still be empty.
 */
package kz.fenvomex.mgov.features.services.p7001.data

import java.io.Serializable

data class StatusP7001Data(
    val params: List<StatusP7001>
): Serializable
