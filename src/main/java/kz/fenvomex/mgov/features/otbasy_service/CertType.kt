/*
 * Distinguishes two kinds of digital signature certificate: UL and FL.
 */
package kz.fenvomex.mgov.features.otbasy_service

enum class CertType {
    UL_DIGITAL_SIGNATURE, FL_DIGITAL_SIGNATURE
}
