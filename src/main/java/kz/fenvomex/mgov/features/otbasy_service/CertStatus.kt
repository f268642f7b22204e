/*
 * Lists the possible outcomes of a certificate check, from valid to invalid.
 */
package kz.fenvomex.mgov.features.otbasy_service

enum class CertStatus {
    VALID, REVOKED, EXPIRED, NOT_BEGIN, UNKNOWN_VERIFICATION_CENTER, INVALID
}
