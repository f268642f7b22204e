/*
 * Verification request whose only field is an IIN that may be null.
 */
package kz.fenvomex.mgov.features.services.p1818.data

data class VerificationRequest(
    val iin: String?
)
