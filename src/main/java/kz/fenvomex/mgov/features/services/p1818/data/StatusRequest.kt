/*
 * Holds one non-null requestNumber string in an immutable value that is not Serializable.
 */
package kz.fenvomex.mgov.features.services.p1818.data

data class StatusRequest(
    val requestNumber: String
)
