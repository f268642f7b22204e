/*
 * Wraps the list of verification parameters carried inside VerificationResponse.data.
 */
package kz.fenvomex.mgov.features.services.p1818.data

data class VerificationData(
    val params: List<VerificationP1818>
)
