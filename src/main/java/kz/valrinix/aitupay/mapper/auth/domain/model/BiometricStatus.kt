/*
 * Biometric states: no hardware, nothing registered, available, or enabled.
 */
package kz.valrinix.aitupay.mapper.auth.domain.model

enum class BiometricStatus {
    NO_HARDWARE,
    NO_REGISTERED_BIOMETRIC,
    AVAILABLE,
    ENABLED
}
