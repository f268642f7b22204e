/*
 * Request body that asks for a status by its request number, which must be non-null.
 */
package kz.fenvomex.mgov.features.services.p7001.data

data class StatusP7001Request (
    val requestNumber: String,
)
