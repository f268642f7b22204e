/*
 * Verification response; unlike the subcategory and work type responses, its error field is
 * non-null.
 */
package kz.fenvomex.mgov.features.services.p1818.data

data class VerificationResponse(
    val data: VerificationData,
    val error: P1818Error
)
