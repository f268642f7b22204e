/*
 * Carries a single request number string; data-class equality compares that value.
 */
package kz.fenvomex.mgov.features.services.p250.data

data class SignedXmlResponse(
    val requestNumber: String
)
