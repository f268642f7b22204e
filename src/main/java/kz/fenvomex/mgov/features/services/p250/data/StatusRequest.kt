/*
 * Holds only a request number, the same field SignedXmlResponse carries.
 */
package kz.fenvomex.mgov.features.services.p250.data

data class StatusRequest(
    val requestNumber: String
)
