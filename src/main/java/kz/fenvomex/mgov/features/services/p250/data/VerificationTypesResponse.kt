/*
 * Outer response shape that wraps a VerificationTypeEntity under data.
 */
package kz.fenvomex.mgov.features.services.p250.data

data class VerificationTypesResponse (
    val data: VerificationTypeEntity
)
