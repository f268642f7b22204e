/*
 * Work type request whose only field is a nullable type string.
 */
package kz.fenvomex.mgov.features.services.p1818.data

data class WorkTypeRequest(
    val type: String?
)
